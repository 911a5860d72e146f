/*
 * Tests for the problems section: the list, the answer screen PantallaResolverProblemas, the
 * worked example with its comprehension questions, and the phases screen. Progress starts from the
 * Ajustes built at the top of each test. It is expected to reach the "problema" key in
 * "preferenciasMat" only when a problem is solved for the first time. Screens driven by timers are
 * advanced by sleeping in real time and then draining the main looper.
 */
package com.talberex.problemas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talberex.ajustes.Ajustes;
import com.talberex.principal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Lista de problemas, ejemplo resuelto (comprensión y fases) y resolución de los problemas. */
@RunWith(RobolectricTestRunner.class)
public class ProblemasTest {

	private SharedPreferences preferencias() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("preferenciasMat", 0);
	}

	/**
	 * Returns the class name of the next started Intent and removes it from the queue. If nothing
	 * was started it fails with a NullPointerException.
	 */
	private String abierta(Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * Waits 1.1 s of wall time so the screen's timers have fired, then idles the main looper so
	 * anything they posted to it runs.
	 */
	private void esperarTemporizador() throws InterruptedException {
		Thread.sleep(1100);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Abre el problema n y contesta; devuelve la pantalla tras pulsar Comprobar. */
	private PantallaResolverProblemas contestar(int n, String a, String b) {
		// The problem number travels as the int extra "ejercicio", as the list screen sends it.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), PantallaResolverProblemas.class).putExtra("ejercicio", n);
		PantallaResolverProblemas p = Robolectric.buildActivity(PantallaResolverProblemas.class, i).setup().get();
		((EditText) p.findViewById(R.id.respuestaprimera)).setText(a);
		((EditText) p.findViewById(R.id.respuestasegunda)).setText(b);
		p.findViewById(R.id.comprobacion).performClick();
		return p;
	}

	@Test
	public void laListaMarcaConEstrellaLosResueltosYBloqueaLosSiguientes() {
		new Ajustes(0, 0, 1, false, 3, 3);
		PantallaProblemas lista = Robolectric.buildActivity(PantallaProblemas.class).setup().get();
		int[] ids = {R.id.problema1, R.id.problema2, R.id.problema3, R.id.problema4, R.id.problema5};
		for (int k = 0; k < 5; k++) {
			Button b = lista.findViewById(ids[k]);
			// Index 2 of getCompoundDrawables is the right-hand drawable. With these Ajustes
			// values, problems 1 and 2 carry it and only problems 1 to 3 are clickable.
			assertEquals("problema " + (k + 1), k < 2, b.getCompoundDrawables()[2] != null);
			assertEquals("problema " + (k + 1), k < 3, b.isClickable());
		}
		// An unlocked problem opens the answer screen with its own number as the extra.
		lista.findViewById(R.id.problema3).performClick();
		Intent i = shadowOf(lista).getNextStartedActivity();
		assertEquals(PantallaResolverProblemas.class.getName(), i.getComponent().getClassName());
		assertEquals(3, i.getIntExtra("ejercicio", 0));
		lista.findViewById(R.id.ejemplo).performClick();
		assertEquals(PantallaEjemploProblemas.class.getName(), abierta(lista));
		// Back stores 3 under "pantalla" and finishes the list.
		lista.findViewById(R.id.back).performClick();
		assertEquals(3, preferencias().getInt("pantalla", 0));
		assertTrue(lista.isFinishing());
	}

	@Test
	public void resolverElProblema1DesbloqueaElSegundoAunqueSeVisitenLosAutores() {
		new Ajustes(0, 0, 1, false, 1, 3);
		Intent i = new Intent(RuntimeEnvironment.getApplication(), PantallaResolverProblemas.class).putExtra("ejercicio", 1);
		ActivityController<PantallaResolverProblemas> c = Robolectric.buildActivity(PantallaResolverProblemas.class, i).setup();
		PantallaResolverProblemas p = c.get();
		// Problem 1's question must have been filled in, which is checked by its "V = " part.
		assertTrue(((TextView) p.findViewById(R.id.preguntaproblema)).getText().toString().contains("V = "));
		((EditText) p.findViewById(R.id.respuestaprimera)).setText("14340");
		// Las respuestas escritas sobreviven a la pantalla de autores y a salir con Inicio.
		p.findViewById(R.id.preferences).performClick();
		// pause then resume simulates leaving with Home. The typed answers must survive it, even
		// after the preferences button.
		c.pause().resume();
		((EditText) p.findViewById(R.id.respuestasegunda)).setText("2946000");
		c.pause().resume();
		// A correct first solve shows aciertodesbloqueo, raises the progress to 2, persists it and
		// finishes the screen.
		p.findViewById(R.id.comprobacion).performClick();
		assertEquals(p.getString(R.string.aciertodesbloqueo), ShadowToast.getTextOfLatestToast());
		assertEquals(2, Ajustes.getproblema());
		assertEquals(2, preferencias().getInt("problema", 0));
		assertTrue(p.isFinishing());
	}

	@Test
	public void unFalloUnCampoVacioOUnRepetidoNoDesbloqueanNada() {
		new Ajustes(0, 0, 1, false, 2, 3);
		// Tocar de nuevo un campo a medio escribir no comprueba nada.
		PantallaResolverProblemas escribiendo = contestar(2, "25", "");
		ShadowToast.reset();
		// Clicking an answer field with only the first answer typed shows no toast and keeps the
		// screen open.
		escribiendo.findViewById(R.id.respuestaprimera).performClick();
		assertNull(ShadowToast.getLatestToast());
		assertFalse(escribiendo.isFinishing());
		// A wrong pair shows fallo and keeps the screen open for another try.
		assertFalse(contestar(2, "25.4", "30.6").isFinishing());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.fallo), ShadowToast.getTextOfLatestToast());
		// A missing second answer is reported with errorintroducirsolucion rather than judged as a
		// failure.
		contestar(2, "25.4", "");
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.errorintroducirsolucion), ShadowToast.getTextOfLatestToast());
		// Solving problem 1 again while progress is 2 shows aciertorepetido. Progress stays at 2
		// and "problema" is never written.
		contestar(1, "14340", "2946000");
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.aciertorepetido), ShadowToast.getTextOfLatestToast());
		assertEquals(2, Ajustes.getproblema());
		assertFalse(preferencias().contains("problema"));
		// El quinto, resuelto por primera vez, da el mensaje final.
		new Ajustes(0, 0, 1, false, 5, 3);
		// The fifth problem solved for the first time shows aciertotodos and stores 6.
		contestar(5, "2525", "349000");
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.aciertotodos), ShadowToast.getTextOfLatestToast());
		assertEquals(6, preferencias().getInt("problema", 0));
	}

	@Test
	public void elEjemploLlegaALasFasesTrasDosAciertos() throws Exception {
		PantallaEjemploProblemas ejemplo = Robolectric.buildActivity(PantallaEjemploProblemas.class).setup().get();
		// Sin ninguna aplicación que abra enlaces, tampoco el botón de la tienda hace caer la pantalla.
		shadowOf(ejemplo.getApplication()).checkActivities(true);
		// With checkActivities(true), startActivity throws when no activity resolves the Intent.
		// The dialog's positive button must survive that and leave no recorded Intent.
		ejemplo.findViewById(R.id.ImageButton1).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(ejemplo).getNextStartedActivity());
		// Switched back off so the next in-app startActivity is recorded normally.
		shadowOf(ejemplo.getApplication()).checkActivities(false);
		ejemplo.findViewById(R.id.siguiente).performClick();
		Intent i = shadowOf(ejemplo).getNextStartedActivity();
		String enunciado = i.getStringExtra("enunciado");
		// The statement handed on must carry both the example's "A(x) = " text and the
		// preguntaproblemaresuelto2 question.
		assertTrue(enunciado.contains("A(x) = ") && enunciado.contains(ejemplo.getString(R.string.preguntaproblemaresuelto2)));

		PantallaProblemasComprension c = Robolectric.buildActivity(PantallaProblemasComprension.class, i).setup().get();
		// Answer radio1 leads, after the timer, to a dialog that repeats the statement; aceptar
		// closes it.
		c.findViewById(R.id.radio1).performClick();
		esperarTemporizador();
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals(enunciado, ((TextView) d.findViewById(R.id.textView4)).getText().toString());
		d.findViewById(R.id.aceptar).performClick();
		assertFalse(d.isShowing());
		// Answer radio4 moves the screen on to the preguntaresuelto2 question.
		c.findViewById(R.id.radio4).performClick();
		esperarTemporizador();
		assertEquals(c.getString(R.string.preguntaresuelto2), ((TextView) c.findViewById(R.id.enunciado)).getText().toString());
		// Answer radio3 opens the phases screen through startActivityForResult.
		c.findViewById(R.id.radio3).performClick();
		esperarTemporizador();
		ShadowActivity.IntentForResult fases = shadowOf(c).getNextStartedActivityForResult();
		assertEquals(PantallaProblemas3Fases.class.getName(), fases.intent.getComponent().getClassName());
		// Se abre pidiendo resultado, así que al terminar las fases se cierra también esta pantalla.
		assertTrue(fases.requestCode >= 0);
		// Any result, even RESULT_CANCELED with no data, must finish the comprehension screen.
		shadowOf(c).receiveResult(fases.intent, Activity.RESULT_CANCELED, null);
		assertTrue(c.isFinishing());
	}

	@Test
	public void lasFasesAvanzanHastaFinalizarYRetrocedenConAtras() {
		PantallaProblemas3Fases f = Robolectric.buildActivity(PantallaProblemas3Fases.class).setup().get();
		TextView titulo = f.findViewById(R.id.comprension);
		Button boton = f.findViewById(R.id.button1);
		// The phases screen opens at the titulofase2 title.
		assertEquals(f.getString(R.string.titulofase2), titulo.getText().toString());
		// The first click moves to phase 3, whose top bar shows the "A(x)·A(y) = " product.
		boton.performClick();
		assertEquals(f.getString(R.string.titulofase3), titulo.getText().toString());
		assertTrue(((TextView) f.findViewById(R.id.barrasuperior)).getText().toString().contains("A(x)\u00B7A(y) = "));
		// The second click reaches the last state, where the button reads finalizar.
		boton.performClick();
		assertEquals(f.getString(R.string.finalizar), boton.getText().toString());
		// Back there steps back to phase 3 and restores the fasesiguiente label instead of
		// closing.
		f.onBackPressed();
		assertEquals(f.getString(R.string.titulofase3), titulo.getText().toString());
		assertEquals(f.getString(R.string.fasesiguiente), boton.getText().toString());
		assertFalse(f.isFinishing());
		// Two more clicks reach the last state again and then finish, opening PantallaProblemas.
		boton.performClick();
		boton.performClick();
		assertEquals(PantallaProblemas.class.getName(), abierta(f));
		assertTrue(f.isFinishing());
	}
}
