package com.talberex.principal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Arranque de la aplicación bajo Robolectric (no es una prueba: Surefire no la elige por su
 * nombre). Abre PantallaInicial, espera sus 2 s, sigue el Intent que lanza e imprime la pantalla
 * a la que llega con sus textos visibles.
 * Uso: mvn -B test -Dtest=Arranque -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

	@Test
	public void arrancar() throws Exception {
		ActivityController<PantallaInicial> inicio = Robolectric.buildActivity(PantallaInicial.class).setup();
		// Sleeps real time past the splash's 2 s delay, then runs what the splash posted to the
		// main looper. Idling without the sleep would find nothing due yet, and no Intent would be
		// started.
		Thread.sleep(2500);
		shadowOf(Looper.getMainLooper()).idle();
		Intent siguiente = shadowOf(inicio.get()).getNextStartedActivity();
		if (siguiente == null) {
			System.out.println("PantallaInicial no ha abierto ninguna pantalla");
			return;
		}
		// Builds whatever screen the splash chose from the class name in the Intent. An Intent
		// without a component would throw here.
		Activity pantalla = Robolectric.buildActivity(
				Class.forName(siguiente.getComponent().getClassName()).asSubclass(Activity.class), siguiente)
				.setup().get();
		System.out.println("Pantalla: " + pantalla.getClass().getName());
		imprimirTextos(pantalla.getWindow().getDecorView());
	}

	/**
	 * Walks the view tree depth-first. An invisible view skips its whole subtree, and TextViews
	 * with empty text are not printed.
	 */
	private static void imprimirTextos(View vista) {
		if (vista.getVisibility() != View.VISIBLE) return;
		if (vista instanceof TextView && ((TextView) vista).getText().length() > 0)
			System.out.println("  " + ((TextView) vista).getText());
		if (vista instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++)
				imprimirTextos(((ViewGroup) vista).getChildAt(i));
	}
}
