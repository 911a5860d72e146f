/*
 * Splash screen that reads the saved settings from the "preferenciasMat" preferences and hands
 * them to a new Ajustes, then opens the next screen after two seconds. A Timer fires on its own
 * thread and calls AbrirActivity, which switches to the UI thread, stops the timer and starts
 * either the introduction or one of four screens picked by Ajustes.getpantalla(), then finishes.
 * The timer field is shared by onCreate, AbrirActivity and onBackPressed. onPause and onDestroy
 * empty the RLmarco view tree, and onResume inflates the layout again.
 */
package com.talberex.principal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.talberex.ajustes.Ajustes;
import com.talberex.autoevaluacion.PantallaAutoevaluacion;
import com.talberex.problemas.PantallaProblemas;
import com.talberex.teoria.PantallaTeoria;

import java.util.Timer;
import java.util.TimerTask;

public class PantallaInicial extends Activity {

	private Timer timer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If inflating the layout throws, the code forces garbage collection and finalization and
		// tries once more; a second failure is not caught.
		try {
			setContentView(R.layout.inicioprograma);
		} catch (Exception e) {
			System.gc();
			System.runFinalization();
			System.gc();
			setContentView(R.layout.inicioprograma);
		}

		// Obtenemos las preferencias de la aplicación
		SharedPreferences preferencias = this.getSharedPreferences("preferenciasMat",
				Context.MODE_PRIVATE);
		// Defaults apply when a key has never been written: "inicial" true, "pasoapaso" and
		// "problema" 1, the rest 0.
		int PuntoRepresentacion = preferencias.getInt("puntorepresentacion", 0);
		int Longitud = preferencias.getInt("longitud", 0);
		int PasoaPaso = preferencias.getInt("pasoapaso", 1);
		boolean Inicial = preferencias.getBoolean("inicial", true);
		final int problema = preferencias.getInt("problema", 1);
		int pantalla = preferencias.getInt("pantalla",0);
		@SuppressWarnings("unused")
		Ajustes ajustes = new Ajustes(PuntoRepresentacion, Longitud, PasoaPaso, Inicial,problema,pantalla);
		
		// Abrimos la pantalla principal pasados 2 segundos
		timer = new Timer();
		// TimerTask.run executes on the Timer's background thread, which is why AbrirActivity
		// posts its work with runOnUiThread before starting activities.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				AbrirActivity();
			}
		}, 2000);

	}

	public void AbrirActivity() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Cancelling and purging here stops the timer's thread once its single task has
				// run.
				timer.cancel();
				timer.purge();
				if (Ajustes.getinicio()) {
					Intent intencion = new Intent(getApplicationContext(),PantallaIntroduccion.class);
					startActivity(intencion);
				} else {
					Intent intencion;
					// 0 opens theory, 2 self-evaluation, 3 problems; 1 and any other value fall to
					// the equation-entry screen.
					switch (Ajustes.getpantalla()) {
					case 0:
						intencion = new Intent(getApplicationContext(), PantallaTeoria.class);
						startActivity(intencion);
						break;
					case 2:
						intencion = new Intent(getApplicationContext(), PantallaAutoevaluacion.class);
						startActivity(intencion);
						break;
					case 3:
						intencion = new Intent(getApplicationContext(), PantallaProblemas.class);
						startActivity(intencion);
						break;
					default:
						intencion = new Intent(getApplicationContext(), PantallaIntroducirEcuacion.class);
						startActivity(intencion);
						break;
					}
				}
				// Finishing removes the splash from the back stack, so Back on the next screen
				// does not return here.
				finish();
			}

		});
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	protected void onResume() {
		super.onResume();
		// onPause empties RLmarco, so the splash is inflated again when it comes back.
		setContentView(R.layout.inicioprograma);
	}

	protected void onPause() {
		super.onPause();
		unbindDrawables(findViewById(R.id.RLmarco));
		System.gc();
	}

	protected void onDestroy() {
		super.onDestroy();
		unbindDrawables(findViewById(R.id.RLmarco));
		System.gc();
	}

	/**
	 * Works depth-first: it visits the children before calling removeAllViews, because removing
	 * them first would make getChildCount return 0 and skip them. Clearing each background's
	 * callback releases the drawable's link to its view.
	 */
	private void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup){
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
			unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}

	/**
	 * A Back press within the two seconds cancels the pending task, so AbrirActivity never runs
	 * and the app simply closes.
	 */
	@Override 
	public void onBackPressed() { 
		// Paramos temporizador
		timer.cancel();	
		timer.purge();
		// Salimos 
		finish();
	}
}
