/*
 * Tests the self-assessment screen under Robolectric: ten questions with their score, the review
 * mode, the reset, leaving the screen, and one generated exercise. The helpers read what is on
 * screen. Text is read as strings, and answer button backgrounds are read as the drawable resource
 * they were loaded from. Several tests answer, then wait past the delayed move to the next
 * question, and check whether that move ran.
 */
package com.talberex.autoevaluacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.talberex.principal.R;
import com.talberex.problemas.PantallaProblemas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Autoevaluación: diez preguntas, nota, revisión, reinicio y salida. */
@RunWith(RobolectricTestRunner.class)
public class PantallaAutoevaluacionTest {

	private static final int[] BOTONES = {R.id.botona, R.id.botonb, R.id.botonc, R.id.botond};

	private static String texto(PantallaAutoevaluacion p, int id) {
		return ((TextView) p.findViewById(id)).getText().toString();
	}

	/**
	 * getCreatedFromResId gives the resource id the background was loaded from, so it can be
	 * compared with R.drawable.acierto, fallo or respuestas.
	 */
	private static int fondo(PantallaAutoevaluacion p, int id) {
		return shadowOf(p.findViewById(id).getBackground()).getCreatedFromResId();
	}

	/**
	 * Gives a wrong button for any correct one: b when the answer is a, otherwise a.
	 */
	private static int otroBoton(int correcta) {
		return correcta == R.id.botona ? R.id.botonb : R.id.botona;
	}

	/**
	 * Sleeps a little over two seconds and then runs what is queued on the main looper, so a step
	 * posted after an answer gets its chance to run.
	 */
	private static void esperarSiguiente() throws InterruptedException {
		Thread.sleep(2100);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void diezRespuestasDanLaNotaYLaRevisionMuestraLasElegidas() throws Exception {
		PantallaAutoevaluacion p = Robolectric.buildActivity(PantallaAutoevaluacion.class).setup().get();
		assertEquals(Typeface.MONOSPACE, ((TextView) p.findViewById(R.id.enunciado)).getTypeface());
		int[] correctas = new int[10];
		String[] enunciados = new String[10];
		// Se aciertan las siete primeras y se fallan las tres últimas.
		for (int k = 1; k <= 10; k++) {
			assertEquals(p.getString(R.string.pregunta) + " " + k + ":", texto(p, R.id.pregunta));
			int variante = p.e.getNumeropregunta();
			// Question k must use one of two variants, for example k = 3 allows 5 or 6.
			assertTrue(variante == 2 * k - 1 || variante == 2 * k);
			correctas[k - 1] = p.e.getCorrecta();
			enunciados[k - 1] = texto(p, R.id.enunciado);
			int elegida = k <= 7 ? correctas[k - 1] : otroBoton(correctas[k - 1]);
			p.findViewById(elegida).performClick();
			assertEquals(R.drawable.acierto, fondo(p, correctas[k - 1]));
			if (k > 7)
				assertEquals(R.drawable.fallo, fondo(p, elegida));
			esperarSiguiente();
		}
		assertEquals("7", texto(p, R.id.acertadas));
		assertEquals("3", texto(p, R.id.falladas));
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(p.getString(R.string.calificacion) + " 7", shadowOf(dialogo).getMessage().toString());

		// The negative button of the score dialog starts the review, which must show each question
		// again with the answer that was chosen.
		dialogo.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		for (int k = 1; k <= 10; k++) {
			if (k > 1)
				p.findViewById(R.id.siguiente).performClick();
			assertEquals(p.getString(R.string.pregunta) + " " + k + ":", texto(p, R.id.pregunta));
			assertEquals(enunciados[k - 1], texto(p, R.id.enunciado));
			// In review the counters are cumulative up to question k: at k = 9 they read 7 right
			// and 2 wrong.
			assertEquals(Integer.toString(Math.min(k, 7)), texto(p, R.id.acertadas));
			assertEquals(Integer.toString(Math.max(k - 7, 0)), texto(p, R.id.falladas));
			for (int boton : BOTONES) {
				int esperado = boton == correctas[k - 1] ? R.drawable.acierto
						: k > 7 && boton == otroBoton(correctas[k - 1]) ? R.drawable.fallo : R.drawable.respuestas;
				assertEquals(esperado, fondo(p, boton));
			}
			assertEquals(k == 1 ? View.INVISIBLE : View.VISIBLE, p.findViewById(R.id.atras).getVisibility());
			assertEquals(k == 10 ? View.INVISIBLE : View.VISIBLE, p.findViewById(R.id.siguiente).getVisibility());
		}
		// From question 10, atras must go back to question 9 (index 8) and show siguiente again.
		p.findViewById(R.id.atras).performClick();
		assertEquals(enunciados[8], texto(p, R.id.enunciado));
		assertEquals(View.VISIBLE, p.findViewById(R.id.siguiente).getVisibility());
	}

	@Test
	public void reiniciarPoneLosContadoresACeroYAnulaElPaso() throws Exception {
		PantallaAutoevaluacion p = Robolectric.buildActivity(PantallaAutoevaluacion.class).setup().get();
		p.findViewById(otroBoton(p.e.getCorrecta())).performClick();
		assertEquals("1", texto(p, R.id.falladas));

		// The preferences button restarts the test: both counters go to 0 and every answer button
		// gets the neutral background.
		p.findViewById(R.id.preferences).performClick();
		assertEquals("0", texto(p, R.id.acertadas));
		assertEquals("0", texto(p, R.id.falladas));
		for (int boton : BOTONES)
			assertEquals(R.drawable.respuestas, fondo(p, boton));
		String enunciado = texto(p, R.id.enunciado);
		// El paso pendiente de la respuesta anterior no debe saltar a la pregunta 2.
		esperarSiguiente();
		assertEquals(p.getString(R.string.pregunta) + " 1:", texto(p, R.id.pregunta));
		assertEquals(enunciado, texto(p, R.id.enunciado));
	}

	@Test
	public void atrasGuardaLaSeccionYLasPestanasLlevanAOtra() throws Exception {
		PantallaAutoevaluacion p = Robolectric.buildActivity(PantallaAutoevaluacion.class).setup().get();
		p.findViewById(R.id.back).performClick();
		// Back must store section 2 under "pantalla"; the default of -1 tells a missing write
		// apart.
		assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("preferenciasMat", 0).getInt("pantalla", -1));
		assertTrue(p.isFinishing());

		// Salir justo después de responder anula el paso pendiente a la siguiente pregunta.
		PantallaAutoevaluacion atras = Robolectric.buildActivity(PantallaAutoevaluacion.class).setup().get();
		atras.findViewById(R.id.botona).performClick();
		atras.findViewById(R.id.back).performClick();
		p = Robolectric.buildActivity(PantallaAutoevaluacion.class).setup().get();
		p.findViewById(R.id.botona).performClick();
		((TabHost) p.findViewById(R.id.tabhost)).setCurrentTab(3);
		assertEquals(PantallaProblemas.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
		assertTrue(p.isFinishing());
		esperarSiguiente();
		// Both screens were left right after an answer, and both must still show question 1 once
		// the wait is over.
		assertEquals(p.getString(R.string.pregunta) + " 1:", texto(atras, R.id.pregunta));
		assertEquals(p.getString(R.string.pregunta) + " 1:", texto(p, R.id.pregunta));
	}

	@Test
	public void laOpcionBDeLaVariante15ResuelveElSistema() {
		EjerciciosAutoevaluacion e = new EjerciciosAutoevaluacion();
		e.RellenarPregunta(15, false, RuntimeEnvironment.getApplication());
		assertEquals(R.id.botonb, e.getCorrecta());
		// Las dos matrices dadas deben salir de la opción b: A = [[2,1],[1,0]], B = [[1,0],[1,2]].
		int[][] a = {{2, 1}, {1, 0}}, b = {{1, 0}, {1, 2}}, suma = new int[2][2], resta = new int[2][2];
		for (int i = 0; i < 2; i++)
			for (int j = 0; j < 2; j++) {
				suma[i][j] = 3 * a[i][j] + 2 * b[i][j];
				resta[i][j] = 2 * a[i][j] - 3 * b[i][j];
			}
		assertTrue(e.getEnunciado().contains(e.ImprimirMatriz(suma, 2, 2, "3A+2B = ")));
		assertTrue(e.getEnunciado().contains(e.ImprimirMatriz(resta, 2, 2, "2A-3B = ")));
	}
}
