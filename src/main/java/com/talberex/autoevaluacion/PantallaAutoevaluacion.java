/*
 * Runs a ten-question multiple-choice test on one screen of a four-tab layout; the other tabs open
 * other screens and close this one. ComenzarAutoevaluacion loads question 1. Each tap on an answer
 * button in onClick scores it, records the chosen button and the running tallies, and starts a
 * two-second Timer. That timer's task, through CambiarPregunta on the UI thread, loads the next
 * question or, after the tenth, shows the grade. From the grade dialog the test restarts or enters
 * a review, where siguiente and atras in onClick redraw stored questions from the shared counters
 * and arrays.
 */
package com.talberex.autoevaluacion;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.talberex.principal.PantallaIntroducirEcuacion;
import com.talberex.principal.R;
import com.talberex.problemas.PantallaProblemas;
import com.talberex.teoria.PantallaTeoria;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Listens for clicks itself, so the four answer buttons, the two navigation buttons and button1
 * all share the single onClick below.
 */
public class PantallaAutoevaluacion extends Activity implements View.OnClickListener {

	/**
	 * Action codes for EstablecerImagen: only DESAPARECER is tested there, and any other value
	 * shows the button.
	 */
	private static int APARECER = 1, DESAPARECER = 0;
	/**
	 * numeropregunta is the 1-based question on screen; after an answer it is raised before the
	 * timer fires, so after question 10 it holds 11, which CambiarPregunta reads as the end of the
	 * test. bien and mal are the running counts of right and wrong answers.
	 */
	private int numeropregunta, bien, mal;
	/**
	 * Slot i (0 to 9) of preguntas keeps the value e.getNumeropregunta() gave for question i+1, so
	 * review can reload it; the same slot of respuestas keeps the view id of the button tapped for
	 * it.
	 */
	private int[] preguntas, respuestas;
	/**
	 * Text snapshots of bien and mal taken right after each question is answered, shown again when
	 * that question is revisited in review.
	 */
	private String[] aciertos, fallos;
	/**
	 * A new Timer is made for each answer and cancelled once its single task has run, or earlier
	 * on restart or exit.
	 */
	private Timer timer;
	EjerciciosAutoevaluacion e;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// If inflating the layout throws, garbage collection and finalization are requested and
		// inflation is tried once more; a second failure is not caught.
		try{
			setContentView(R.layout.autoevaluacion);
		}catch(Exception e){
			System.gc();
			System.runFinalization();
			System.gc();
			setContentView(R.layout.autoevaluacion);
		}

		int orientacion = getResources().getConfiguration().orientation;
		// The screen is locked to whatever orientation it opened in, so a rotation does not rebuild
		// the activity and lose the test state.
		if (orientacion == Configuration.ORIENTATION_LANDSCAPE) {
			WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

			int rotacion = m.getDefaultDisplay().getRotation();
			// Rotation 270 maps to reverse landscape only on Gingerbread or later; every other
			// landscape case gets normal landscape, and any non-landscape start gets normal
			// portrait.
			if (rotacion == Surface.ROTATION_270 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
			else
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// The test length of ten is fixed by these sizes, with index numeropregunta - 1; they must
		// exist before ComenzarAutoevaluacion, which writes preguntas[0].
		preguntas = new int[10];
		respuestas = new int[10];
		aciertos = new String[10];
		fallos = new String[10];

		ComenzarAutoevaluacion();

		final Resources res = getResources();
		TabHost tabs = (TabHost) findViewById(R.id.tabhost);
		tabs.setup();

		// Tabs are added in the order teoria, ecuaciones, autoevaluacion, problemas, so this
		// screen is index 2, the index that setCurrentTab and onResume rely on; reordering the
		// tabs would select the wrong one.
		TabHost.TabSpec spec = tabs.newTabSpec("teoria");

		spec.setContent(R.id.tab1);
		spec.setIndicator("", ContextCompat.getDrawable(this, R.drawable.selectortabteoria));

		tabs.addTab(spec);

		spec = tabs.newTabSpec("ecuaciones");

		spec.setContent(R.id.tab2);
		spec.setIndicator("", ResourcesCompat.getDrawable(res, R.drawable.selectortabpractica, null));

		tabs.addTab(spec);

		spec = tabs.newTabSpec("autoevaluacion");

		spec.setContent(R.id.tab3);
		spec.setIndicator("", ResourcesCompat.getDrawable(res, R.drawable.selectortabtest, null));
		tabs.addTab(spec);

		spec = tabs.newTabSpec("problemas");

		spec.setContent(R.id.tab4);
		spec.setIndicator("", ResourcesCompat.getDrawable(res, R.drawable.selectortabproblemas, null));
		tabs.addTab(spec);

		// Every indicator gets the same background and unselected title colour first; only then is
		// the current tab's title set to the selected colour.
		for (int i = 0; i < tabs.getTabWidget().getChildCount(); i++) {
			tabs.getTabWidget().getChildAt(i).setBackgroundColor(getResources().getColor(R.color.tabtest));

			((TextView) tabs.getTabWidget().getChildAt(i).findViewById(android.R.id.title)).setTextColor(getResources().getColor(R.color.tabnoselected));

		}

		// The test tab is selected before the listener is attached, so this initial selection
		// starts no screen and does not finish the activity.
		tabs.setCurrentTab(2);

		((TextView) tabs.getCurrentTabView().findViewById(android.R.id.title)).setTextColor(getResources().getColor(R.color.tabselected));

		tabs.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			// Any tab change closes this screen. For the three named tabs it first starts the
			// matching screen; for any other tag it only finishes.
			public void onTabChanged(String arg0) {
				if (arg0.equals("teoria")) {
					Intent intent = new Intent(getApplicationContext(), PantallaTeoria.class);
					startActivity(intent);
				} else if (arg0.equals("ecuaciones")) {
					Intent intent = new Intent(getApplicationContext(), PantallaIntroducirEcuacion.class);
					startActivity(intent);
				} else if (arg0.equals("problemas")) {
					Intent intent = new Intent(getApplicationContext(), PantallaProblemas.class);
					startActivity(intent);
				}
				
				// Cancels the task of the last answer, if one was given, so it cannot change the
				// question or show the grade after this screen has closed.
				if (timer != null) {
					timer.cancel();
					timer.purge();
				}
				
				// The views are hidden and collection requested before finish(), as onDestroy also
				// does.
				unbindDrawables(findViewById(R.id.RLmarco));
				System.gc();
				finish();

			}
			

		});

		ImageButton botonatras = (ImageButton) findViewById(R.id.back);
		// The back image button goes through onBackPressed, so it stores the same preference and
		// cancels the timer as the system back key.
		botonatras.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				onBackPressed();
			}
		});

		ImageButton botonpreferencias = (ImageButton) findViewById(R.id.preferences);
		// Restarts the test from question 1 with the counters at zero.
		botonpreferencias.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Restarts the test from question 1 with the counters at zero. The task of the
				// last answer is cancelled, so it cannot skip the pause of the new first question.
				if (timer != null) {
					timer.cancel();
					timer.purge();
				}

				ComenzarAutoevaluacion();
			}
		});

		ImageButton botonweb = (ImageButton) findViewById(R.id.ImageButton1);
		botonweb.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try {
					// Any exception while opening the page, such as no app able to handle the
					// intent, leads to the dialog below instead of a crash.
					Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.editorial.example"));
					browser.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(browser);
				} catch (Exception e) {
					AlertDialog.Builder alerta = new AlertDialog.Builder(PantallaAutoevaluacion.this);

					alerta.setIcon(R.drawable.logo_superior);
					alerta.setTitle(getString(R.string.webaplicacion));
					alerta.setMessage(getString(R.string.appweb));
					// The dialog cannot be dismissed by back or outside touch, so one of its two
					// buttons must be pressed.
					alerta.setCancelable(false);
					alerta.setPositiveButton(getString(R.string.descargar), new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {

							Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/"));
							try {
								startActivity(i);
							} catch (ActivityNotFoundException ex) {
								// Nothing can open the store page either, so the dialog just closes.
							}

						}
					});
					alerta.setNegativeButton(getString(R.string.nodescargar), new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							// Only closes the dialog.
							return;
						}
					});
					alerta.setCancelable(false);
					alerta.show();
				}
			}
		});

		// All seven ids are handled in the shared onClick; button1 reaches a case that does
		// nothing.
		findViewById(R.id.botona).setOnClickListener(this);
		findViewById(R.id.botonb).setOnClickListener(this);
		findViewById(R.id.botonc).setOnClickListener(this);
		findViewById(R.id.botond).setOnClickListener(this);
		findViewById(R.id.atras).setOnClickListener(this);
		findViewById(R.id.siguiente).setOnClickListener(this);
		findViewById(R.id.button1).setOnClickListener(this);

	}

	/**
	 * Resets the tallies and shows question 1 live, from onCreate, the preferences button and the
	 * repeat button of the grade dialog. The arrays are not cleared: each slot is overwritten as
	 * the new round reaches it, and review only opens after all ten are answered.
	 */
	private void ComenzarAutoevaluacion() {

		bien = 0;
		mal = 0;
		((TextView) findViewById(R.id.acertadas)).setText(Integer.toString(bien));
		((TextView) findViewById(R.id.falladas)).setText(Integer.toString(mal));

		// A fresh EjerciciosAutoevaluacion per round; every later call reads question texts from
		// its getters after RellenarPregunta.
		e = new EjerciciosAutoevaluacion();

		numeropregunta = 1;
		// "Aleatoria":
		e.RellenarPregunta(1, true, this.getApplicationContext());
		TextView pregunta = ((TextView) findViewById(R.id.pregunta));
		TextView enunciado = ((TextView) findViewById(R.id.enunciado));

		Button botonRespuestaa = (Button) findViewById(R.id.botona);
		Button botonRespuestab = (Button) findViewById(R.id.botonb);
		Button botonRespuestac = (Button) findViewById(R.id.botonc);
		Button botonRespuestad = (Button) findViewById(R.id.botond);
		// Answer buttons may still be unclickable from the last answer of a previous round, so
		// they are enabled again here.
		botonRespuestaa.setClickable(true);
		botonRespuestab.setClickable(true);
		botonRespuestac.setClickable(true);
		botonRespuestad.setClickable(true);

		// Quito las imagenes para las respuestas:
		botonRespuestaa.setBackgroundResource(R.drawable.respuestas);
		botonRespuestab.setBackgroundResource(R.drawable.respuestas);
		botonRespuestac.setBackgroundResource(R.drawable.respuestas);
		botonRespuestad.setBackgroundResource(R.drawable.respuestas);

		// Botones para la navegacion:
		ImageButton siguiente = (ImageButton) findViewById(R.id.siguiente);
		ImageButton anterior = (ImageButton) findViewById(R.id.atras);
		// Ocultar los botones de navegacion mientras se responde la
		// pregunta 1:
		anterior.setVisibility(View.INVISIBLE);
		anterior.setClickable(false);
		siguiente.setVisibility(View.INVISIBLE);
		siguiente.setClickable(false);

		pregunta.setText(getString(R.string.pregunta) + " " + numeropregunta + ":");

		// Stored so that review can reload this exact question with RellenarPregunta(..., false,
		// ...).
		preguntas[0] = e.getNumeropregunta();

		enunciado.setText(e.getEnunciado());
		botonRespuestaa.setText(e.getRespuestaa());
		botonRespuestab.setText(e.getRespuestab());
		botonRespuestac.setText(e.getRespuestac());
		botonRespuestad.setText(e.getRespuestad());
		ScrollView sv = (ScrollView) findViewById(R.id.scrollView1);
		// Scrolls back to the top so a long previous statement does not leave the new one out of
		// view.
		sv.fullScroll(View.FOCUS_UP);

		EstablecerImagen(DESAPARECER);
	}

	/**
	 * Hides button1 for DESAPARECER and otherwise shows it and makes it clickable.
	 */
	private void EstablecerImagen(int accion) {
		Button aux = (Button) findViewById(R.id.button1);
		if (accion == DESAPARECER) {
			aux.setVisibility(View.GONE);

		} else {
			aux.setVisibility(View.VISIBLE);
			aux.setClickable(true);
		}
	}

	/**
	 * Each time the screen returns to the front, the test tab is selected again.
	 */
	public void onResume() {
		super.onResume();
		TabHost tabs = (TabHost) findViewById(R.id.tabhost);
		tabs.setup();
		tabs.setCurrentTab(2);
	}

	/**
	 * The four answer cases are identical apart from the pressed view, so a change to one must be
	 * copied to the other three. e.getCorrecta() is compared to a view id and passed to
	 * findViewById, so it must be the id of one of the four answer buttons.
	 */
	public void onClick(View v) {
		Button botonRespuestaa, botonRespuestab, botonRespuestac, botonRespuestad, aux;

		switch (v.getId()) {
		case R.id.botona:

			botonRespuestaa = (Button) findViewById(R.id.botona);
			botonRespuestab = (Button) findViewById(R.id.botonb);
			botonRespuestac = (Button) findViewById(R.id.botonc);
			botonRespuestad = (Button) findViewById(R.id.botond);
			aux = (Button) findViewById(R.id.button1);

			// All answers and button1 are disabled until CambiarPregunta runs, so a second tap
			// during the two-second pause cannot be scored twice.
			botonRespuestaa.setClickable(false);
			botonRespuestab.setClickable(false);
			botonRespuestac.setClickable(false);
			botonRespuestad.setClickable(false);
			aux.setClickable(false);

			// Example: on question 3 with bien 1 and mal 1, a wrong tap makes mal 2, paints the
			// tapped button as fallo and the right one as acierto, stores aciertos[2] "1" and
			// fallos[2] "2", and moves numeropregunta to 4 for the timer.
			if (v.getId() == e.getCorrecta()) {
				bien++;
				v.setBackgroundResource(R.drawable.acierto);
				((TextView) findViewById(R.id.acertadas)).setText(Integer.toString(bien));
			} else {
				mal++;
				v.setBackgroundResource(R.drawable.fallo);
				findViewById(e.getCorrecta()).setBackgroundResource(R.drawable.acierto);
				((TextView) findViewById(R.id.falladas)).setText(Integer.toString(mal));
			}

			// E AQUI CON LOS ARRAY DE RESPUESTAS Y ACIERTOS / FALLOS
			respuestas[numeropregunta - 1] = v.getId();
			aciertos[numeropregunta - 1] = Integer.toString(bien);
			fallos[numeropregunta - 1] = Integer.toString(mal);

			numeropregunta++;
			// Scheduled last, so the timer task sees the already raised question number.
			CrearTemporizador();

			break;
		// Same as the botona case.
		case R.id.botonb:

			botonRespuestaa = (Button) findViewById(R.id.botona);
			botonRespuestab = (Button) findViewById(R.id.botonb);
			botonRespuestac = (Button) findViewById(R.id.botonc);
			botonRespuestad = (Button) findViewById(R.id.botond);

			aux = (Button) findViewById(R.id.button1);

			botonRespuestaa.setClickable(false);
			botonRespuestab.setClickable(false);
			botonRespuestac.setClickable(false);
			botonRespuestad.setClickable(false);

			aux.setClickable(false);

			if (v.getId() == e.getCorrecta()) {
				bien++;
				v.setBackgroundResource(R.drawable.acierto);
				((TextView) findViewById(R.id.acertadas)).setText(Integer.toString(bien));
			} else {
				mal++;
				v.setBackgroundResource(R.drawable.fallo);
				findViewById(e.getCorrecta()).setBackgroundResource(R.drawable.acierto);
				((TextView) findViewById(R.id.falladas)).setText(Integer.toString(mal));
			}

			// E AQUI CON LOS ARRAY DE RESPUESTAS Y ACIERTOS / FALLOS
			respuestas[numeropregunta - 1] = v.getId();
			aciertos[numeropregunta - 1] = Integer.toString(bien);
			fallos[numeropregunta - 1] = Integer.toString(mal);

			// -----------------------------------------------------------
			numeropregunta++;

			CrearTemporizador();

			break;
		// Same as the botona case.
		case R.id.botonc:

			botonRespuestaa = (Button) findViewById(R.id.botona);
			botonRespuestab = (Button) findViewById(R.id.botonb);
			botonRespuestac = (Button) findViewById(R.id.botonc);
			botonRespuestad = (Button) findViewById(R.id.botond);

			aux = (Button) findViewById(R.id.button1);

			botonRespuestaa.setClickable(false);
			botonRespuestab.setClickable(false);
			botonRespuestac.setClickable(false);
			botonRespuestad.setClickable(false);
			aux.setClickable(false);

			if (v.getId() == e.getCorrecta()) {
				bien++;
				v.setBackgroundResource(R.drawable.acierto);
				((TextView) findViewById(R.id.acertadas)).setText(Integer.toString(bien));
			} else {
				mal++;
				v.setBackgroundResource(R.drawable.fallo);
				findViewById(e.getCorrecta()).setBackgroundResource(R.drawable.acierto);
				((TextView) findViewById(R.id.falladas)).setText(Integer.toString(mal));
			}

			// E AQUI CON LOS ARRAY DE RESPUESTAS Y ACIERTOS / FALLOS
			respuestas[numeropregunta - 1] = v.getId();
			aciertos[numeropregunta - 1] = Integer.toString(bien);
			fallos[numeropregunta - 1] = Integer.toString(mal);

			// -----------------------------------------------------------
			numeropregunta++;
			CrearTemporizador();

			break;
		// Same as the botona case.
		case R.id.botond:

			botonRespuestaa = (Button) findViewById(R.id.botona);
			botonRespuestab = (Button) findViewById(R.id.botonb);
			botonRespuestac = (Button) findViewById(R.id.botonc);
			botonRespuestad = (Button) findViewById(R.id.botond);

			aux = (Button) findViewById(R.id.button1);

			botonRespuestaa.setClickable(false);
			botonRespuestab.setClickable(false);
			botonRespuestac.setClickable(false);
			botonRespuestad.setClickable(false);
			aux.setClickable(false);

			if (v.getId() == e.getCorrecta()) {
				bien++;
				v.setBackgroundResource(R.drawable.acierto);
				((TextView) findViewById(R.id.acertadas)).setText(Integer.toString(bien));
			} else {
				mal++;
				v.setBackgroundResource(R.drawable.fallo);
				findViewById(e.getCorrecta()).setBackgroundResource(R.drawable.acierto);
				((TextView) findViewById(R.id.falladas)).setText(Integer.toString(mal));
			}

			// E AQUI CON LOS ARRAY DE RESPUESTAS Y ACIERTOS / FALLOS
			respuestas[numeropregunta - 1] = v.getId();
			aciertos[numeropregunta - 1] = Integer.toString(bien);
			fallos[numeropregunta - 1] = Integer.toString(mal);
			// -----------------------------------------------------------
			numeropregunta++;
			CrearTemporizador();

			break;

		// Review only: moves one question forward, up to 10. Example: from 9 it shows question 10
		// and hides siguiente; from 1 it shows question 2 and reveals atras.
		case R.id.siguiente:

			if (numeropregunta < 10) {
				numeropregunta++;
				TextView pregunta = ((TextView) findViewById(R.id.pregunta));
				TextView enunciado2 = ((TextView) findViewById(R.id.enunciado));
				((TextView) findViewById(R.id.acertadas)).setText(aciertos[numeropregunta - 1]);
				((TextView) findViewById(R.id.falladas)).setText(fallos[numeropregunta - 1]);

				botonRespuestaa = (Button) findViewById(R.id.botona);
				// Backgrounds are cleared first so marks from the previous question do not remain
				// on the buttons.
				botonRespuestaa.setBackgroundResource(R.drawable.respuestas);
				botonRespuestab = (Button) findViewById(R.id.botonb);
				botonRespuestab.setBackgroundResource(R.drawable.respuestas);
				botonRespuestac = (Button) findViewById(R.id.botonc);
				botonRespuestac.setBackgroundResource(R.drawable.respuestas);
				botonRespuestad = (Button) findViewById(R.id.botond);
				botonRespuestad.setBackgroundResource(R.drawable.respuestas);

				pregunta.setText(getString(R.string.pregunta) + " " + Integer.toString(numeropregunta) + ":");
				// The stored value is passed with false, the mode used for every reload of a saved
				// question, unlike the true used for new questions.
				e.RellenarPregunta(preguntas[numeropregunta - 1], false, this.getApplicationContext());

				Button elegida = (Button) findViewById(respuestas[numeropregunta - 1]);
				Button correcta = (Button) findViewById(e.getCorrecta());
				enunciado2.setText(e.getEnunciado());
				botonRespuestaa.setText(e.getRespuestaa());
				botonRespuestab.setText(e.getRespuestab());
				botonRespuestac.setText(e.getRespuestac());
				botonRespuestad.setText(e.getRespuestad());
				// The right button is marked first and the tapped one is overpainted as fallo only
				// if it differs, so a right answer shows acierto alone.
				correcta.setBackgroundResource(R.drawable.acierto);

				if (elegida.getId() != e.getCorrecta())
					elegida.setBackgroundResource(R.drawable.fallo);

				if (numeropregunta == 2) {
					ImageButton atras = (ImageButton) findViewById(R.id.atras);

					atras.setVisibility(View.VISIBLE);
					atras.setClickable(true);
				} else if (numeropregunta == 10) {
					ImageButton siguiente = (ImageButton) findViewById(R.id.siguiente);
					siguiente.setClickable(false);
					siguiente.setVisibility(View.INVISIBLE);
				}

				ScrollView sv = (ScrollView) findViewById(R.id.scrollView1);
				sv.fullScroll(View.FOCUS_UP);

			}

			break;
		// Review only: moves one question back, down to 1, mirroring siguiente. Example: stepping
		// from 10 to 9 shows siguiente again, and reaching 1 hides atras.
		case R.id.atras:

			if (numeropregunta > 1) {
				numeropregunta--;
				TextView pregunta = ((TextView) findViewById(R.id.pregunta));
				TextView enunciado2 = ((TextView) findViewById(R.id.enunciado));
				((TextView) findViewById(R.id.acertadas)).setText(aciertos[numeropregunta - 1]);
				((TextView) findViewById(R.id.falladas)).setText(fallos[numeropregunta - 1]);

				botonRespuestaa = (Button) findViewById(R.id.botona);
				botonRespuestaa.setBackgroundResource(R.drawable.respuestas);
				botonRespuestab = (Button) findViewById(R.id.botonb);
				botonRespuestab.setBackgroundResource(R.drawable.respuestas);
				botonRespuestac = (Button) findViewById(R.id.botonc);
				botonRespuestac.setBackgroundResource(R.drawable.respuestas);
				botonRespuestad = (Button) findViewById(R.id.botond);
				botonRespuestad.setBackgroundResource(R.drawable.respuestas);

				pregunta.setText(getString(R.string.pregunta) + " " + Integer.toString(numeropregunta) + ":");
				e.RellenarPregunta(preguntas[numeropregunta - 1], false, this.getApplicationContext());

				Button elegida = (Button) findViewById(respuestas[numeropregunta - 1]);
				Button correcta = (Button) findViewById(e.getCorrecta());
				enunciado2.setText(e.getEnunciado());
				botonRespuestaa.setText(e.getRespuestaa());
				botonRespuestab.setText(e.getRespuestab());
				botonRespuestac.setText(e.getRespuestac());
				botonRespuestad.setText(e.getRespuestad());
				correcta.setBackgroundResource(R.drawable.acierto);

				if (elegida.getId() != e.getCorrecta())
					elegida.setBackgroundResource(R.drawable.fallo);

				if (numeropregunta == 9) {
					ImageButton siguiente = (ImageButton) findViewById(R.id.siguiente);
					siguiente.setVisibility(View.VISIBLE);
					siguiente.setClickable(true);

				} else if (numeropregunta == 1) {
					ImageButton atras = (ImageButton) findViewById(R.id.atras);
					atras.setClickable(false);
					atras.setVisibility(View.INVISIBLE);
				}
				ScrollView sv = (ScrollView) findViewById(R.id.scrollView1);
				sv.fullScroll(View.FOCUS_UP);
			}
			break;
		// button1 has no action of its own.
		case R.id.button1:
			break;
		}

	}

	/**
	 * Waits two seconds so the marked answer stays visible before the next question appears. The
	 * task runs on the timer's thread, so CambiarPregunta passes all view work to the UI thread.
	 */
	public void CrearTemporizador() {
		timer = new Timer();

		// Pasamos a la siguiente pregunta al cabo de 2 segundos:
		timer.schedule(new TimerTask() {
			public void run() {
				CambiarPregunta();
			}
		}, 2000);

	}

	public void CambiarPregunta() {
		runOnUiThread(new Runnable() {
			public void run() {

				// If the test was reset to question 1 before this runs, nothing changes; otherwise
				// the single-run timer is cancelled to end its thread.
				if (numeropregunta != 1) {
					timer.cancel();
					timer.purge();

					// Values 2 to 10 load the next live question; 11, reached only after the tenth
					// answer, shows the grade.
					if (numeropregunta <= 10) {
						TextView pregunta = ((TextView) findViewById(R.id.pregunta));
						TextView enunciado2 = ((TextView) findViewById(R.id.enunciado));
						Button botonRespuestaa = (Button) findViewById(R.id.botona);
						Button botonRespuestab = (Button) findViewById(R.id.botonb);
						Button botonRespuestac = (Button) findViewById(R.id.botonc);
						Button botonRespuestad = (Button) findViewById(R.id.botond);

						pregunta.setText(getString(R.string.pregunta) + " " + Integer.toString(numeropregunta) + ":");

						// Loads a new question for this position with true, as
						// ComenzarAutoevaluacion does for position 1, and records what was loaded
						// for later review.
						e.RellenarPregunta(numeropregunta, true, getApplicationContext());

						preguntas[numeropregunta - 1] = e.getNumeropregunta();
						enunciado2.setText(e.getEnunciado());
						botonRespuestaa.setText(e.getRespuestaa());
						botonRespuestab.setText(e.getRespuestab());
						botonRespuestac.setText(e.getRespuestac());
						botonRespuestad.setText(e.getRespuestad());

						botonRespuestaa.setBackgroundResource(R.drawable.respuestas);
						// Answers become clickable again only here and in ComenzarAutoevaluacion,
						// so in review they stay disabled and nothing can be re-answered.
						botonRespuestaa.setClickable(true);
						botonRespuestab.setBackgroundResource(R.drawable.respuestas);
						botonRespuestab.setClickable(true);
						botonRespuestac.setBackgroundResource(R.drawable.respuestas);
						botonRespuestac.setClickable(true);
						botonRespuestad.setBackgroundResource(R.drawable.respuestas);
						botonRespuestad.setClickable(true);

						ScrollView sv = (ScrollView) findViewById(R.id.scrollView1);
						sv.fullScroll(View.FOCUS_UP);

					} else {
						AlertDialog.Builder alerta = new AlertDialog.Builder(PantallaAutoevaluacion.this);

						alerta.setIcon(R.drawable.logo_superior);
						alerta.setTitle(getString(R.string.autoevaluacion));
						// The grade shown is bien, the count of right answers, from 0 to 10.
						alerta.setMessage(getString(R.string.calificacion) + " " + Integer.toString(bien));

						alerta.setCancelable(false);

						alerta.setPositiveButton(getString(R.string.repetir), new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which) {

								// The timer has already been cancelled above, so restarting here
								// cannot be disturbed by a pending task.
								ComenzarAutoevaluacion();

							}
						});
						alerta.setNegativeButton(getString(R.string.verresultados), new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which) {

								// Enters review at question 1: siguiente is shown while atras
								// stays hidden from the live test, and answers stay unclickable.
								ImageButton siguiente = (ImageButton) findViewById(R.id.siguiente);
								siguiente.setClickable(true);
								siguiente.setVisibility(View.VISIBLE);
								// Reset to 1 so siguiente and atras index the arrays from the
								// first slot.
								numeropregunta = 1;

								((TextView) findViewById(R.id.acertadas)).setText(Integer.toString(bien));
								((TextView) findViewById(R.id.falladas)).setText(Integer.toString(mal));

								TextView pregunta = ((TextView) findViewById(R.id.pregunta));
								TextView enunciado2 = ((TextView) findViewById(R.id.enunciado));

								((TextView) findViewById(R.id.acertadas)).setText(aciertos[numeropregunta - 1]);
								((TextView) findViewById(R.id.falladas)).setText(fallos[numeropregunta - 1]);

								Button botonRespuestaa = (Button) findViewById(R.id.botona);
								Button botonRespuestab = (Button) findViewById(R.id.botonb);
								Button botonRespuestac = (Button) findViewById(R.id.botonc);
								Button botonRespuestad = (Button) findViewById(R.id.botond);

								pregunta.setText(getString(R.string.pregunta) + " " + Integer.toString(numeropregunta) + ":");

								// Redraws question 1 from the stored arrays, just as the siguiente
								// and atras cases redraw the others.
								e.RellenarPregunta(preguntas[numeropregunta - 1], false, getApplicationContext());

								Button elegida = (Button) findViewById(respuestas[numeropregunta - 1]);
								Button correcta = (Button) findViewById(e.getCorrecta());
								

								enunciado2.setText(e.getEnunciado());
								botonRespuestaa.setText(e.getRespuestaa());
								botonRespuestab.setText(e.getRespuestab());
								botonRespuestac.setText(e.getRespuestac());
								botonRespuestad.setText(e.getRespuestad());

								botonRespuestaa.setBackgroundResource(R.drawable.respuestas);
								botonRespuestab.setBackgroundResource(R.drawable.respuestas);
								botonRespuestac.setBackgroundResource(R.drawable.respuestas);
								botonRespuestad.setBackgroundResource(R.drawable.respuestas);

								correcta.setBackgroundResource(R.drawable.acierto);
								if (elegida.getId() != e.getCorrecta())
									elegida.setBackgroundResource(R.drawable.fallo);

								ScrollView sv = (ScrollView) findViewById(R.id.scrollView1);
								sv.fullScroll(View.FOCUS_UP);

							}
						});
						alerta.setCancelable(false);
						alerta.show();
					}
				}
			}
		});
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	public void onDestroy() {
		super.onDestroy();

		unbindDrawables(findViewById(R.id.RLmarco));
		System.gc();
	}

	/**
	 * Hides a fixed list of views looked up by id, whatever view is passed in.
	 */
	private void unbindDrawables(View view) {

		findViewById(R.id.falladas).setVisibility(View.GONE);

		findViewById(R.id.acertadas).setVisibility(View.GONE);

		findViewById(R.id.pregunta).setVisibility(View.GONE);
		findViewById(R.id.textView3).setVisibility(View.GONE);

		findViewById(R.id.botona).setVisibility(View.GONE);
		findViewById(R.id.botonb).setVisibility(View.GONE);
		findViewById(R.id.botonc).setVisibility(View.GONE);
		findViewById(R.id.botond).setVisibility(View.GONE);

		((ImageButton) findViewById(R.id.siguiente)).setVisibility(View.GONE);
		((ImageButton) findViewById(R.id.atras)).setVisibility(View.GONE);

		findViewById(R.id.scrollView1).setVisibility(View.GONE);

		findViewById(R.id.tabhost).setVisibility(View.GONE);

		findViewById(R.id.layoutinferior).setVisibility(View.GONE);
		findViewById(R.id.barrasuperior).setVisibility(View.GONE);

	}
	
	/**
	 * Reached both from the system back key and from the back image button.
	 */
	public void onBackPressed() {
		
		
		// The value 2 is stored under "pantalla" in "preferenciasMat" before leaving, and commit
		// writes it synchronously.
		SharedPreferences settings = getSharedPreferences("preferenciasMat", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("pantalla", 2);
		editor.commit();

		
	    // As in the tab listener, the pending task is cancelled. finish() ends the screen
	    // without calling super.onBackPressed.
		if (timer != null) {
			timer.cancel();
			timer.purge();
		}
		finish();
	}

}
