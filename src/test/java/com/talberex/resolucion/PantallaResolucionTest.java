/*
 * Tests for the resolution screen and for the Funciones methods that produce its text. intent
 * packs numbers and matrix rows the way the entry screen sends them. resolver opens the screen
 * with a chosen step speed, gives it window focus, drains the looper and returns its text.
 * comprobar checks the title and the final matrix, or the final rank. Funciones is also called
 * directly to check the rank explanation for several shapes, and the inverse or the reason it
 * doesn't exist.
 */
package com.talberex.resolucion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.talberex.ajustes.Ajustes;
import com.talberex.principal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class PantallaResolucionTest {

	private final Context contexto = RuntimeEnvironment.getApplication();
	private final Funciones funciones = new Funciones(contexto);
	private ActivityController<PantallaResolucion> controlador;

	/** El Intent que arma la pantalla de práctica: números por su clave y cada fila de una matriz como clave+i. */
	private Intent intent(int valor, Object... datos) {
		// datos alternates key and value. An Integer becomes one int extra, and an int[][] becomes
		// one int[] extra per row, named key plus index. For example, "matriz" with {{1,2},{3,4}}
		// gives matriz0 and matriz1.
		Intent intent = new Intent(contexto, PantallaResolucion.class).putExtra("valor", valor);
		for (int k = 0; k < datos.length; k += 2) {
			if (datos[k + 1] instanceof Integer) intent.putExtra((String) datos[k], (int) (Integer) datos[k + 1]);
			else for (int i = 0; i < ((int[][]) datos[k + 1]).length; i++) intent.putExtra(datos[k] + "" + i, ((int[][]) datos[k + 1])[i]);
		}
		return intent;
	}

	/** Abre la resolución con pasoapaso = velocidad, le da el foco y devuelve el texto que muestra. */
	private String resolver(int velocidad, Intent intent) {
		// Speed 1 shows the whole solution at once, while speed 0 writes it gradually, as the
		// step-by-step test relies on.
		new Ajustes(0, 0, velocidad, false, 1, 0);
		controlador = Robolectric.buildActivity(PantallaResolucion.class, intent).setup();
		controlador.windowFocusChanged(true);
		shadowOf(Looper.getMainLooper()).idle();
		return texto(R.id.textView3);
	}

	private String texto(int id) {
		return ((TextView) controlador.get().findViewById(id)).getText().toString();
	}

	/** Los números de la última matriz dibujada, separados por un espacio. */
	private static String ultimaMatriz(String texto) {
		// Takes the text from the last '┌' to the last '└', which is the last drawn matrix. It
		// drops the "A-1" label and turns every run of characters other than digits, minus and
		// slash into one space. A frame around rows "-2 1" and "3/2 -1/2" thus gives "-2 1 3/2
		// -1/2".
		return texto.substring(texto.lastIndexOf('\u250C'), texto.lastIndexOf('\u2514')).replace("A-1", "").replaceAll("[^-0-9/]+", " ").trim();
	}

	/** Resuelve la operación de una vez y compara el título y la matriz final (o, si acaba en ".", el rango). */
	private void comprobar(int titulo, String resultado, int valor, Object... datos) {
		String texto = resolver(1, intent(valor, datos)).trim();
		assertEquals(contexto.getString(titulo), texto(R.id.barrasuperior));
		// A result ending in "." is a rank and is compared with the last word of the text, e.g.
		// "2.". Any other result is compared with the last matrix.
		assertEquals(resultado, resultado.endsWith(".") ? texto.substring(texto.lastIndexOf(' ') + 1) : ultimaMatriz(texto));
	}

	@Test
	public void traspuesta() {
		// The 2x3 matrix transposed is 3x2, read by rows as 1 4 2 5 3 6.
		comprobar(R.string.traspuesta, "1 4 2 5 3 6", 1, "filas", 2, "columnas", 3, "matriz", new int[][] {{1, 2, 3}, {4, 5, 6}});
	}

	@Test
	public void inversa() {
		// The determinant is 1·4-2·3 = -2, so the inverse is {{4,-2},{-3,1}}/-2 =
		// {{-2,1},{3/2,-1/2}}.
		comprobar(R.string.inversa, "-2 1 3/2 -1/2", 2, "dim", 2, "matriz", new int[][] {{1, 2}, {3, 4}});
	}

	@Test
	public void rango() {
		// Row 2 minus twice row 1 is {0,0,1}, which is nonzero, so the rank is 2.
		comprobar(R.string.rango, "2.", 3, "filas", 2, "columnas", 3, "matriz", new int[][] {{1, 2, 3}, {2, 4, 7}});
	}

	@Test
	public void division() {
		// Dividing by 4 gives reduced fractions: 2/4 = 1/2, 3/4, -4/4 = -1 and 6/4 = 3/2.
		comprobar(R.string.division, "1/2 3/4 -1 3/2", 4, "filas", 2, "columnas", 2, "matriz", new int[][] {{2, 3}, {-4, 6}}, "cociente", 4);
	}

	@Test
	public void suma() {
		comprobar(R.string.suma, "4 2", 5, "filas", 1, "columnas", 2, "matriza", new int[][] {{1, -2}}, "matrizb", new int[][] {{3, 4}});
	}

	@Test
	public void resta() {
		// 1-3 = -2 and -2-4 = -6.
		comprobar(R.string.resta, "-2 -6", 6, "filas", 1, "columnas", 2, "matriza", new int[][] {{1, -2}}, "matrizb", new int[][] {{3, 4}});
	}

	@Test
	public void producto() {
		// Each row of A times the column {1,0,-1}: 1-3 = -2 and 4-6 = -2.
		comprobar(R.string.producto, "-2 -2", 7, "fila", 2, "cola", 3, "colb", 1,
				"matriza", new int[][] {{1, 2, 3}, {4, 5, 6}}, "matrizb", new int[][] {{1}, {0}, {-1}});
	}

	@Test
	public void productoPorUnNumero() {
		comprobar(R.string.productoescalar, "3 -6 0 27", 8, "filas", 2, "columnas", 2, "matriz", new int[][] {{1, -2}, {0, 9}}, "producto", 3);
	}

	@Test
	public void pasoAPasoEscribeLaSolucionLetraALetraYAtrasLaPara() throws InterruptedException {
		Intent intent = intent(5, "filas", 1, "columnas", 2, "matriza", new int[][] {{1, -2}}, "matrizb", new int[][] {{3, 4}});
		// The same Intent is opened at both speeds. The partial text after 450 ms must be longer
		// than at start, shorter than half the full text, and a prefix of it.
		String entera = resolver(1, intent);
		String inicio = resolver(0, intent);
		Thread.sleep(450);
		shadowOf(Looper.getMainLooper()).idle();
		String escrito = texto(R.id.textView3);
		assertTrue(escrito, escrito.length() > inicio.length() && escrito.length() < entera.length() / 2 && entera.startsWith(escrito));
		// Back must finish the screen even while it is still writing.
		controlador.get().findViewById(R.id.back).performClick();
		assertTrue(controlador.get().isFinishing());
	}

	@Test
	@Config(qualifiers = "w10dp-ldpi")
	public void enUnaPantallaEstrechaLasPalabrasLargasSePartenSinPerderLetras() {
		int[][] a = {{1, 2}, {3, 4}};
		// The qualifiers make the screen 10 dp wide. Ignoring whitespace, the shown text must
		// equal CalcularInversaGauss's output, so line breaking may only add whitespace.
		String texto = resolver(1, intent(2, "dim", 2, "matriz", a));
		assertEquals(funciones.CalcularInversaGauss(a, 2).replaceAll("\\s", ""), texto.replaceAll("\\s", ""));
	}

	@Test
	public void rangoDeMatricesDeCadaTipo() {
		int[][][] casos = {{{0, 0}}, {{1, 1, 0}, {0, 0, 1}, {0, 0, 1}, {0, 0, 1}}, {{1, 2, 3, 4}, {2, 4, 6, 8}, {0, 1, 0, 1}},
				{{1, 1, 0, 0}, {0, 0, 1, 0}, {0, 0, 0, 1}, {0, 0, 1, 1}}, {{0, -1}, {-1, 1}, {1, -1}}, {{0, 1}, {0, 2}},
				{{0, 0, 0}, {0, 2, 4}, {0, 1, 2}}, {{1, 2, 3}, {4, 5, 6}, {7, 8, 9}}, {{1, 2, 3}, {4, 5, 7}}};
		String[] textos = new String[casos.length];
		for (int k = 0; k < casos.length; k++) {
			textos[k] = funciones.CalcularRango(casos[k], casos[k].length, casos[k][0].length);
			// Character k of "022321122" is the expected rank of case k. For example, {{0,0}} has
			// rank 0, and {{1,2,3},{4,5,6},{7,8,9}} has rank 2 because row 3 is twice row 2 minus
			// row 1.
			assertTrue(textos[k], textos[k].endsWith("rg(A) = " + "022321122".charAt(k) + "."));
		}
		// The explanations must name the step: column 2 as a combination in case 1, the row
		// operations in case 4, and the rango21 and rango31 texts with 1 and 2 in cases 5 and 6.
		assertTrue(textos[1].contains(contexto.getString(R.string.columnacombinacion1) + " 2" + contexto.getString(R.string.columnacombinacion2)));
		assertTrue(textos[4].contains("F1 = F1 - F2:") && textos[4].contains("F2 = -F2:"));
		assertTrue(textos[5].contains(contexto.getString(R.string.rango21) + " 1" + contexto.getString(R.string.rango211)));
		assertTrue(textos[6].contains(contexto.getString(R.string.rango31) + " 2" + contexto.getString(R.string.rango311)));
	}

	@Test
	public void inversaOPorQueNoExiste() {
		// A 4x4 inverse compared exactly, entry by entry, as reduced fractions.
		assertEquals("-68/1699 -66/1699 -181/1699 54/1699 -107/1699 146/1699 40/1699 35/1699 137/3398 83/3398 -105/1699 241/3398 "
				+ "339/6796 379/6796 -111/3398 -619/6796",
				ultimaMatriz(funciones.CalcularInversaGauss(new int[][] {{-6, -6, 7, 2}, {-2, 7, 4, 4}, {-7, 0, -2, -4}, {-2, 1, 7, -6}}, 4)));
		String texto = funciones.CalcularInversaGauss(new int[][] {{0, 1}, {-1, 0}}, 2);
		// El primer paso suma a F1 la fila F2 dividida entre -1
		assertTrue(texto.indexOf("F1 = F1 - F2:") < texto.indexOf("F2 = F2 + F1:") && ultimaMatriz(texto).equals("0 -1 1 0"));
		texto = funciones.CalcularInversaGauss(new int[][] {{-1}}, 1);
		// A 1x1 matrix is handled by scaling the row, and the inverse of -1 is -1.
		assertTrue(texto.contains("F1 = -F1:") && ultimaMatriz(texto).equals("-1"));

		String fila = contexto.getString(R.string.noinversafila), columna = contexto.getString(R.string.noinversacolumna), y = " 1 y 2";
		// Each singular matrix is paired with the expected end of the text. The first four visibly
		// have a zero row, a zero column, proportional rows 1 and 2, or proportional columns 1 and
		// 2, so the text ends with "*" and the reason. The last two show their zero row or column
		// only after elimination, so the reason follows the last matrix's '┘' and a blank line.
		Object[][] singulares = {
				{new int[][] {{1, 2}, {0, 0}}, "*" + fila},
				{new int[][] {{1, 0}, {2, 0}}, "*" + columna},
				{new int[][] {{1, 2}, {2, 4}}, "*" + contexto.getString(R.string.noinversafilaproporcion1) + y + contexto.getString(R.string.noinversafilaproporcion2)},
				{new int[][] {{1, 2, 0}, {2, 4, 1}, {3, 6, 5}}, "*" + contexto.getString(R.string.noinversacolumnaproporcion1) + y + contexto.getString(R.string.noinversacolumnaproporcion2)},
				// Singulares que solo se descubren al hacer ceros
				{new int[][] {{1, 0, 1}, {0, 1, 1}, {1, 1, 2}}, "\u2518\n\n" + fila},
				{new int[][] {{2, 0, 2, 1}, {0, 2, 2, 1}, {1, 1, 2, 0}, {0, 1, 1, 0}}, "\u2518\n\n" + columna}};
		for (Object[] caso : singulares) {
			texto = funciones.CalcularInversaGauss((int[][]) caso[0], ((int[][]) caso[0]).length);
			assertTrue(texto, texto.endsWith((String) caso[1]));
		}
	}
}
