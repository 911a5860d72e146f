/*
 * Tests for the theory screen: it opens on tab 0 with the theory text visible, each other tab
 * opens its own section and finishes this screen, and back stores screen 0.
 */
package com.talberex.teoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.TabHost;
import android.widget.TextView;

import com.talberex.autoevaluacion.PantallaAutoevaluacion;
import com.talberex.principal.PantallaIntroducirEcuacion;
import com.talberex.principal.R;
import com.talberex.problemas.PantallaProblemas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PantallaTeoriaTest {

	/**
	 * A fresh activity per call, since one that has finished can't be reused for the next tab.
	 */
	private PantallaTeoria abrir() {
		return Robolectric.buildActivity(PantallaTeoria.class).setup().get();
	}

	// Se abre con la pestaña 0 actual y la teoría a la vista; cada otra pestaña abre su sección y cierra esta.
	@Test
	public void pestanasYTexto() {
		PantallaTeoria pantalla = abrir();
		TabHost tabs = (TabHost) pantalla.findViewById(R.id.tabhost);
		assertEquals(0, tabs.getCurrentTab());
		assertFalse(pantalla.isFinishing());
		TextView texto = (TextView) pantalla.findViewById(R.id.textoteoria);
		assertTrue(texto.isShown());
		String teoria = texto.getText().toString();
		// The start and a later phrase of the text prove that the whole theory string was loaded
		// into the view.
		assertTrue(teoria.startsWith("1. DEFINICIÓN Y ORDEN\nUna matriz"));
		assertTrue(teoria.contains("(regla de Sarrus)"));

		Class<?>[] secciones = {PantallaIntroducirEcuacion.class, PantallaAutoevaluacion.class, PantallaProblemas.class};
		for (int i = 1; i <= 3; i++) {
			// Tab 1 reuses the first screen, and tabs 2 and 3 need a new one because the previous
			// one finished.
			if (i > 1) pantalla = abrir();
			((TabHost) pantalla.findViewById(R.id.tabhost)).setCurrentTab(i);
			assertEquals(secciones[i - 1].getName(), shadowOf(pantalla).getNextStartedActivity().getComponent().getClassName());
			assertTrue(pantalla.isFinishing());
		}
	}

	// El botón back guarda pantalla=0 y cierra la pantalla.
	@Test
	public void atrasGuardaPantalla0() {
		SharedPreferences preferencias = RuntimeEnvironment.getApplication().getSharedPreferences("preferenciasMat", 0);
		// 3 is stored first, so the 0 read afterwards must have been written by back and can't
		// come from an empty default.
		preferencias.edit().putInt("pantalla", 3).commit();
		PantallaTeoria pantalla = abrir();
		pantalla.findViewById(R.id.back).performClick();
		// The default -1 makes an unwritten key fail instead of passing as 0.
		assertEquals(0, preferencias.getInt("pantalla", -1));
		assertTrue(pantalla.isFinishing());
	}
}
