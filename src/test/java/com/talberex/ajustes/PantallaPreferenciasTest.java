/*
 * Tests the settings screen and the credits screen under Robolectric. Each test builds Ajustes
 * with the same six arguments before starting PantallaPreferencias, so all three begin from the
 * same values. The checks cover three paths: a preference change that reaches both the
 * "preferenciasMat" file and the Ajustes getters, a list item that opens PantallaAutores, and the
 * web button with its store dialog.
 */
package com.talberex.ajustes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.widget.ListView;
import android.widget.TextView;

import com.talberex.principal.BuildConfig;
import com.talberex.principal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Ajustes y pantalla de créditos. */
@RunWith(RobolectricTestRunner.class)
public class PantallaPreferenciasTest {

	@Test
	public void losCambiosLleganAlFicheroYAAjustes() {
		new Ajustes(0, 0, 1, true, 1, 0);
		PantallaPreferencias ajustes = Robolectric.buildActivity(PantallaPreferencias.class).setup().get();
		SharedPreferences preferencias = ajustes.getSharedPreferences("preferenciasMat", 0);

		Preference pasoapaso = ajustes.findPreference("pasoapaso");
		// The listener must return true. The default of 1 in getInt makes the next check fail if
		// nothing was written, since "0" has to be stored as 0.
		assertTrue(pasoapaso.getOnPreferenceChangeListener().onPreferenceChange(pasoapaso, "0"));
		assertEquals(0, preferencias.getInt("pasoapaso", 1));
		assertEquals(0, Ajustes.getvelocidad());

		// A click on list position 0 must store "inicial" as false; the default of true tells a
		// write apart from a missing key.
		ajustes.getListView().performItemClick(null, 0, 0);
		assertFalse(preferencias.getBoolean("inicial", true));
		assertFalse(Ajustes.getinicio());
	}

	@Test
	public void acercaDeAbreLosCreditos() {
		new Ajustes(0, 0, 1, true, 1, 0);
		PantallaPreferencias ajustes = Robolectric.buildActivity(PantallaPreferencias.class).setup().get();
		ListView lista = ajustes.getListView();
		// Position 2 of the list is the about entry, which must start PantallaAutores.
		lista.performItemClick(null, 2, 2);
		assertEquals(PantallaAutores.class.getName(),
				shadowOf(ajustes).getNextStartedActivity().getComponent().getClassName());

		PantallaAutores autores = Robolectric.buildActivity(PantallaAutores.class).setup().get();
		String creditos = ((TextView) autores.findViewById(R.id.textocreditos)).getText().toString();
		// PantallaAutores builds this text as the credits string, a space and
		// BuildConfig.VERSION_NAME, so it must end with the version name.
		assertTrue(creditos.endsWith(BuildConfig.VERSION_NAME));
		autores.findViewById(R.id.back).performClick();
		assertTrue(autores.isFinishing());
	}

	@Test
	public void elBotonWebAbreLaPaginaYSiNadieLaAbreOfreceLaTienda() {
		new Ajustes(0, 0, 1, true, 1, 0);
		PantallaPreferencias ajustes = Robolectric.buildActivity(PantallaPreferencias.class).setup().get();
		ajustes.findViewById(R.id.ImageButton1).performClick();
		Intent web = shadowOf(ajustes).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://www.editorial.example", web.getDataString());

		// From here on, startActivity throws when no activity can take the intent, which sends the
		// second click into the catch branch that shows the dialog.
		shadowOf(ajustes.getApplication()).checkActivities(true);
		ajustes.findViewById(R.id.ImageButton1).performClick();
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(ajustes.getString(R.string.webaplicacion), shadowOf(dialogo).getTitle());
		assertEquals(ajustes.getString(R.string.appweb), shadowOf(dialogo).getMessage());
	}
}
