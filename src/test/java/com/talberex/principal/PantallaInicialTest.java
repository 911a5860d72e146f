/*
 * Robolectric tests for the splash screen and the introduction screen. Each test builds an
 * activity and drives it with clicks, a back press, or a real-time wait followed by draining the
 * main looper. It then checks the next started Intent, the "preferenciasMat" shared preferences
 * and the values read back through Ajustes. Tests that depend on Ajustes construct one first, so
 * earlier tests can't leak their values into them.
 */
package com.talberex.principal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;

import com.talberex.ajustes.Ajustes;
import com.talberex.problemas.PantallaProblemas;
import com.talberex.teoria.PantallaTeoria;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Arranque (splash) y pantalla de introducción. */
@RunWith(RobolectricTestRunner.class)
public class PantallaInicialTest {

	/**
	 * This is the same file name and mode 0 that the screens are expected to write, so the
	 * assertions read exactly what the app stored.
	 */
	private SharedPreferences preferencias() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("preferenciasMat", 0);
	}

	/**
	 * Sleeps 2.3 s of wall time so the splash delay has passed, then idles the main looper so the
	 * posted work runs. The splash must be finishing by then, and the class name of the Intent it
	 * started is returned.
	 */
	private String abiertaTrasSplash() throws InterruptedException {
		PantallaInicial splash = Robolectric.buildActivity(PantallaInicial.class).setup().get();
		Thread.sleep(2300);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void elSplashAbreLaIntroduccionYLuegoLaSeccionGuardada() throws Exception {
		// With no stored preferences, the first launch goes to the introduction and marks Ajustes
		// as first start.
		assertEquals(PantallaIntroduccion.class.getName(), abiertaTrasSplash());
		assertTrue(Ajustes.getinicio());

		// commit is used rather than apply so the values are on disk before the second splash
		// reads them. "inicial" false with "pantalla" 3 must route straight to the problems
		// screen.
		preferencias().edit().putBoolean("inicial", false).putInt("pantalla", 3).commit();
		assertEquals(PantallaProblemas.class.getName(), abiertaTrasSplash());
	}

	@Test
	public void atrasDuranteElSplashCancelaLaApertura() throws Exception {
		PantallaInicial splash = Robolectric.buildActivity(PantallaInicial.class).setup().get();
		// Back before the delay ends must cancel the pending launch, so after the same wait and
		// idle no Intent is recorded.
		splash.onBackPressed();
		Thread.sleep(2300);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void laFlechaGuardaInicialSoloConLaCasillaMarcada() {
		new Ajustes(0, 0, 1, true, 1, 0);
		PantallaIntroduccion intro = Robolectric.buildActivity(PantallaIntroduccion.class).setup().get();
		// With the "repetir" box unmarked, the arrow leaves "inicial" true. The default true also
		// lets an unwritten key pass, and with these Ajustes values the arrow opens
		// PantallaTeoria.
		intro.findViewById(R.id.flecha).performClick();
		assertTrue(preferencias().getBoolean("inicial", true));
		assertTrue(Ajustes.getinicio());
		assertEquals(PantallaTeoria.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());

		// Saving screen 1 makes the next arrow open PantallaIntroducirEcuacion instead of the
		// theory screen.
		Ajustes.setpantalla(1);
		intro = Robolectric.buildActivity(PantallaIntroduccion.class).setup().get();
		CheckBox casilla = intro.findViewById(R.id.repetir);
		// Marking the box makes the arrow store "inicial" false, show the mostrarpantallainicial
		// toast and finish the introduction.
		casilla.performClick();
		assertTrue(casilla.isChecked());
		intro.findViewById(R.id.flecha).performClick();
		assertFalse(preferencias().getBoolean("inicial", true));
		assertFalse(Ajustes.getinicio());
		assertEquals(intro.getString(R.string.mostrarpantallainicial), ShadowToast.getTextOfLatestToast());
		Activity actividad = intro;
		assertEquals(PantallaIntroducirEcuacion.class.getName(), shadowOf(actividad).getNextStartedActivity().getComponent().getClassName());
		assertTrue(intro.isFinishing());
	}
}
