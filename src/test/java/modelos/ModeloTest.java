/*
 * Checks Modelo against the file ./models/J58.model: learning must create it and applying must
 * return a tab-separated table, while without the file applying returns an error message instead.
 */
package modelos;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import org.junit.Test;

public class ModeloTest {

    private final File modelo = new File("./models/J58.model");

    @Test
    public void aprendeYAplicaElModelo() {
        // Deleting first makes the exists check prove that this learning run wrote the file.
        modelo.delete();
        new Modelo().aprenderModelo();
        assertTrue(modelo.exists());
        String[] lineas = new Modelo().aplicarModelo().split("\n");
        assertEquals("Instance\tAttributes\t\tActual Class\tPredicted Class", lineas[0]);
        // Seven lines: the header, one unchecked line, then five instances, each predicted as its
        // actual class.
        assertEquals(7, lineas.length);
        assertEquals("1\t\tx,t,a,d,e\t\te\t\te", lineas[2]);
        assertEquals("2\t\tf,f,f,g,p\t\tp\t\tp", lineas[3]);
        assertEquals("3\t\tb,f,n,m,e\t\te\t\te", lineas[4]);
        assertEquals("4\t\tk,t,p,u,p\t\tp\t\tp", lineas[5]);
        assertEquals("5\t\ts,f,y,l,p\t\tp\t\tp", lineas[6]);
    }

    @Test
    public void sinModeloDevuelveElError() {
        modelo.delete();
        assertEquals("Error al intentar leer el modelo", new Modelo().aplicarModelo());
    }
}
