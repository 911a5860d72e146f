/*
 * Tests for the equation-entry screen. The resolver helper selects an operation in the spinner,
 * fills all six text fields, clicks resolve, and returns the Intent that was started, or null when
 * a validation toast appeared instead. Valid input must become PantallaResolucion extras whose
 * keys depend on the operation. Invalid input must start nothing and show the matching string
 * resource. Tab switching, the settings button and back are checked as well.
 */
package com.talberex.principal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TabHost;

import com.talberex.ajustes.PantallaPreferencias;
import com.talberex.resolucion.PantallaResolucion;
import com.talberex.teoria.PantallaTeoria;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PantallaIntroducirEcuacionTest {

	/**
	 * Built as a field, so JUnit's new instance per test method gives each test a freshly set-up
	 * activity.
	 */
	private final PantallaIntroducirEcuacion pantalla =
			Robolectric.buildActivity(PantallaIntroducirEcuacion.class).setup().get();

	/** Elige la operación (valor 1..8), escribe los campos, pulsa resolver y devuelve lo que se abre. */
	private Intent resolver(int valor, String filas, String columnas, String columnasb,
			String a, String b, String numero) {
		((Spinner) pantalla.findViewById(R.id.operacion)).setSelection(valor - 1);
		((EditText) pantalla.findViewById(R.id.filas)).setText(filas);
		((EditText) pantalla.findViewById(R.id.columnas)).setText(columnas);
		((EditText) pantalla.findViewById(R.id.columnasb)).setText(columnasb);
		((EditText) pantalla.findViewById(R.id.matriza)).setText(a);
		((EditText) pantalla.findViewById(R.id.matrizb)).setText(b);
		((EditText) pantalla.findViewById(R.id.numero)).setText(numero);
		// getNextStartedActivity removes the Intent it returns from Robolectric's queue. Each call
		// therefore sees only what this click started, and null if validation stopped it.
		pantalla.findViewById(R.id.resolver).performClick();
		return shadowOf(pantalla).getNextStartedActivity();
	}

	@Test
	public void otraPestanaAbreSuSeccionYCierraEsta() {
		TabHost tabs = (TabHost) pantalla.findViewById(R.id.tabhost);
		// The screen opens on tab 1, and selecting that tab during setup must not start any
		// screen.
		assertEquals(1, tabs.getCurrentTab());
		assertNull(shadowOf(pantalla).getNextStartedActivity());
		tabs.setCurrentTab(0);
		assertEquals(PantallaTeoria.class.getName(),
				shadowOf(pantalla).getNextStartedActivity().getComponent().getClassName());
		assertTrue(pantalla.isFinishing());
	}

	@Test
	public void ajustesAbrePreferenciasYAtrasGuardaLaPantalla() {
		// Settings opens PantallaPreferencias on top of this screen without finishing it.
		pantalla.findViewById(R.id.preferences).performClick();
		assertEquals(PantallaPreferencias.class.getName(),
				shadowOf(pantalla).getNextStartedActivity().getComponent().getClassName());
		assertTrue(!pantalla.isFinishing());
		pantalla.findViewById(R.id.back).performClick();
		// The default -1 tells an unwritten key apart from a stored value. Back must have written
		// 1 before finishing.
		assertEquals(1, RuntimeEnvironment.getApplication()
				.getSharedPreferences("preferenciasMat", 0).getInt("pantalla", -1));
		assertTrue(pantalla.isFinishing());
	}

	@Test
	public void losDatosEscritosSonLosExtrasDeLaResolucion() {
		// Producto: A 2x3 por B 3x1, escritos con espacios y saltos de línea
		Intent intent = resolver(7, "2", "3", "1", "1 -2 3\n 4 5 -6 ", "7\n8\n-9", "");
		assertEquals(PantallaResolucion.class.getName(), intent.getComponent().getClassName());
		Bundle extras = intent.getExtras();
		// The product (valor 7) sends 9 extras: valor, fila, cola, colb, the two rows of A and the
		// three rows of B. Rows are split on any whitespace, so "1 -2 3\n 4 5 -6 " gives {1,-2,3}
		// and {4,5,-6}.
		assertEquals(9, extras.size());
		assertEquals(7, extras.getInt("valor"));
		assertEquals(2, extras.getInt("fila"));
		assertEquals(3, extras.getInt("cola"));
		assertEquals(1, extras.getInt("colb"));
		assertArrayEquals(new int[] {1, -2, 3}, extras.getIntArray("matriza0"));
		assertArrayEquals(new int[] {4, 5, -6}, extras.getIntArray("matriza1"));
		assertArrayEquals(new int[] {7}, extras.getIntArray("matrizb0"));
		// B is 3x1, so each of its rows matrizb0 to matrizb2 holds one number; the last one is
		// {-9}.
		assertArrayEquals(new int[] {-9}, extras.getIntArray("matrizb2"));

		// División de una matriz 1x2 entre -3
		extras = resolver(4, "1", "2", "", "6 -9", "", "-3").getExtras();
		// Division sends 5 extras: valor, filas, columnas, the single row matriz0 and the divisor
		// cociente, which may be negative.
		assertEquals(5, extras.size());
		assertEquals(4, extras.getInt("valor"));
		assertEquals(1, extras.getInt("filas"));
		assertEquals(2, extras.getInt("columnas"));
		assertArrayEquals(new int[] {6, -9}, extras.getIntArray("matriz0"));
		assertEquals(-3, extras.getInt("cociente"));

		// Resta de dos matrices 2x1: B tiene el tamaño de A
		extras = resolver(6, "2", "1", "", "1 2", "3 4", "").getExtras();
		// Subtraction sends 7 extras: valor, filas, columnas and two rows each of A and B. B "3 4"
		// is cut with A's 2x1 shape, so matrizb1 is {4}.
		assertEquals(7, extras.size());
		assertEquals(6, extras.getInt("valor"));
		assertEquals(2, extras.getInt("filas"));
		assertEquals(1, extras.getInt("columnas"));
		assertArrayEquals(new int[] {2}, extras.getIntArray("matriza1"));
		assertArrayEquals(new int[] {4}, extras.getIntArray("matrizb1"));

		// Inversa de una 2x2: dim en vez de filas y columnas
		extras = resolver(2, "2", "2", "", "1 2 3 4", "", "").getExtras();
		// The inverse sends 4 extras: valor, dim, matriz0 and matriz1, so "1 2 3 4" as 2x2 gives
		// matriz1 {3,4}.
		assertEquals(4, extras.size());
		assertEquals(2, extras.getInt("dim"));
		assertArrayEquals(new int[] {3, 4}, extras.getIntArray("matriz1"));
	}

	@Test
	public void cadaDatoIncorrectoAvisaYNoAbreNada() {
		// Each row holds the operation, rows, columns, B columns, A text, B text, number, the name
		// of the expected string resource and, optionally, the count formatted into it. For
		// example, a 2x2 A given three numbers must report errorcantidad with 4. The sum with A as
		// 1x2 must reject a B of three numbers, giving errorcantidad with 2.
		String[][] casos = {
				// valor, filas, columnas, columnasb, A, B, número, aviso esperado (y cuántos números)
				{"3", "2", "2", "", "", "", "", "errorvacio"},
				{"3", "1", "2", "", "1 x", "", "", "errorentero"},
				{"3", "1", "2", "", "1 2.5", "", "", "errorentero"},
				{"3", "1", "2", "", "1 10", "", "", "errorrango"},
				{"3", "1", "2", "", "1 -10", "", "", "errorrango"},
				{"3", "2", "2", "", "1 2 3", "", "", "errorcantidad", "4"},
				{"5", "1", "2", "", "1 2", "1 2 3", "", "errorcantidad", "2"},
				{"7", "1", "2", "2", "1 2", "1 2", "", "errorcantidad", "4"},
				{"3", "6", "1", "", "1", "", "", "errortamano"},
				{"3", "1", "0", "", "1", "", "", "errortamano"},
				{"1", "", "1", "", "1", "", "", "errortamano"},
				{"7", "1", "1", "6", "1", "1", "", "errortamano"},
				{"2", "2", "3", "", "1 2 3 4 5 6", "", "", "errorcuadrada"},
				{"4", "1", "1", "", "1", "", "0", "errorcero"},
				{"8", "1", "1", "", "1", "", "", "errorvacio"},
		};
		for (String[] caso : casos) {
			// Cleared so a toast from an earlier case can't satisfy this one.
			ShadowToast.reset();
			// The resource name is the assertion message, so a failure names the case that started
			// a screen.
			assertNull(caso[7], resolver(Integer.parseInt(caso[0]), caso[1], caso[2], caso[3],
					caso[4], caso[5], caso[6]));
			// The resource is looked up by its name. Passing the count, or 0, to getString formats
			// the messages that take a number, and String.format ignores the extra argument for
			// those that don't.
			int aviso = pantalla.getResources().getIdentifier(caso[7], "string", pantalla.getPackageName());
			assertEquals(caso[7], pantalla.getString(aviso, caso.length > 8 ? Integer.parseInt(caso[8]) : 0),
					ShadowToast.getTextOfLatestToast());
		}
	}
}
