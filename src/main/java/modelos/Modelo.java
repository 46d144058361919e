/*
 * Trains a J48 decision tree on an ARFF training file and serializes it to a model file, then
 * reloads that file to classify an ARFF test file. The result is a text table with each instance's
 * attributes, actual class and predicted class. Both paths load data through one shared reader
 * that treats the last attribute as the class. aplicarModelo needs the model file, which
 * aprenderModelo writes.
 */
package modelos;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import weka.classifiers.Classifier;
import weka.classifiers.trees.J48;
import weka.core.Instances;
import weka.core.SerializationHelper;

public class Modelo {

    private Instances leerInstancias(String pathAndFile) {
        try (BufferedReader reader = new BufferedReader(new FileReader(pathAndFile))) {
            Instances data = new Instances(reader);
            // Uses the last column as the class, so with 23 attributes the class index is 22.
            data.setClassIndex(data.numAttributes() - 1);
            return data;
        } catch (IOException ex) {
            Logger.getLogger(Modelo.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Reached only after a logged IOException, so callers get null when the file can't be
        // read.
        return null;
    }

    public void aprenderModelo() {
        try {
            // Vamos a aprender un arbol de decision: J48()
            // Conjunto de entrenamiento
            String pathTrain = "./training_data/mushroom.arff";
            Classifier j48 = new J48();
            j48.buildClassifier(leerInstancias(pathTrain));  // Aprender el arbol

            // Guardar el modelo:
            ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream("./models/J58.model"));
            // Plain Java serialization, which SerializationHelper.read in aplicarModelo reads
            // back.
            oos.writeObject(j48);
            oos.flush();
            oos.close();
        } catch (Exception ex) {
            Logger.getLogger(Modelo.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public String aplicarModelo() {
        try {
            // Valores posibles del atributo clase:
            String valoresClase[] = {"e", "p"};
            // Clasificador ya existente:
            Classifier j48 = (Classifier) SerializationHelper.read("./models/J58.model");
            // Conjunto de test:
            String pathTest = "./test_data/test.arff";
            Instances testData = leerInstancias(pathTest);
            StringBuilder sb = new StringBuilder();
            sb.append("Instance\tAttributes\t\tActual Class\tPredicted Class\n");
            sb.append("------------------------------------------------------------------------\n");
            for (int i = 0; i < testData.numInstances(); i++) {
                // Obtener la clase real:
                // Encontrar el string del valor
                String cReal = testData.instance(i).stringValue(testData.numAttributes() - 1);
                // Clasificar la instancia de test:
                String prediccion = valoresClase[(int) j48.classifyInstance(testData.instance(i))];
                String atributos = testData.instance(i).toString();
                // Row numbers start at 1, not at the zero-based loop index.
                sb.append(i + 1).append("\t\t").append(atributos).append("\t\t").
                        append(cReal).append("\t\t").append(prediccion).
                        append("\n");

            }
            return sb.toString();

        } catch (Exception ex) {
            Logger.getLogger(Modelo.class.getName()).log(Level.SEVERE, null, ex);
            // Any failure, including a null test set from leerInstancias, returns this message
            // instead of a partial table.
            return "Error al intentar leer el modelo";
        }

    }
}
