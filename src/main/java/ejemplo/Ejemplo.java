/*
 * Runs Modelo end to end: learns the model first, then prints what applying it returns.
 */
package ejemplo;

import modelos.Modelo;

public class Ejemplo {

    public static void main(String[] args) {
        Modelo modelo = new Modelo();
        modelo.aprenderModelo();  // Aprender y guardar el arbol
        System.out.println(modelo.aplicarModelo());
    }
}
