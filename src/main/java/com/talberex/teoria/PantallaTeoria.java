package com.talberex.teoria;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.talberex.ajustes.PantallaAutores;
import com.talberex.autoevaluacion.PantallaAutoevaluacion;
import com.talberex.principal.PantallaIntroducirEcuacion;
import com.talberex.principal.R;
import com.talberex.problemas.PantallaProblemas;

/**
 * Sección de teoría (pestaña 0): muestra la teoría de matrices como texto desplazable. El texto
 * está en el layout (textoteoria, en strings.xml), así que la clase solo prepara las pestañas y la barra
 * superior.
 */
public class PantallaTeoria extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Si falla al inflar el layout, se libera memoria y se intenta una vez más.
		try {
			// If inflating fails, memory is reclaimed and inflation is tried once more. A second
			// failure propagates.
			setContentView(R.layout.teoria);
		} catch (Exception e) {
			System.gc();
			System.runFinalization();
			System.gc();
			setContentView(R.layout.teoria);
		}

		//Acciones para los tabs
		Resources RES = this.getResources();
		TabHost tabs = (TabHost) findViewById(R.id.tabhost);

		// setup() must run before addTab because the TabHost is found by id rather than provided
		// by a TabActivity.
		tabs.setup();
		TabHost.TabSpec spec = tabs.newTabSpec("teoria");
		spec.setContent(R.id.tab1);
		spec.setIndicator("", ContextCompat.getDrawable(this, R.drawable.selectortabteoria));
		tabs.addTab(spec);

		spec = tabs.newTabSpec("ecuaciones");
		spec.setContent(R.id.tab2);
		spec.setIndicator("", ResourcesCompat.getDrawable(RES, R.drawable.selectortabpractica, null));
		tabs.addTab(spec);

		spec = tabs.newTabSpec("autoevaluacion");
		spec.setContent(R.id.tab3);
		spec.setIndicator("", ResourcesCompat.getDrawable(RES, R.drawable.selectortabtest, null));
		tabs.addTab(spec);

		spec = tabs.newTabSpec("problemas");
		spec.setContent(R.id.tab4);
		spec.setIndicator("", ResourcesCompat.getDrawable(RES, R.drawable.selectortabproblemas, null));
		tabs.addTab(spec);

		// Todos los indicadores con el fondo de teoría y el color de texto no seleccionado; el
		// actual se vuelve a colorear después de setCurrentTab.
		for (int i = 0 ; i < tabs.getTabWidget().getChildCount() ; i++){
			tabs.getTabWidget().getChildAt(i).setBackgroundColor(getResources().getColor(R.color.tabteoria));//fondo
			TextView head = (TextView) tabs.getTabWidget().getChildAt(i).findViewById(android.R.id.title); //Texto del indicador
			head.setTextColor(getResources().getColor(R.color.tabnoselected));
		}

		// El índice 0 es la pestaña "teoria". Se selecciona antes de poner el listener, así que
		// esta selección inicial no abre otra pantalla ni cierra esta.
		tabs.setCurrentTab(0);

		View tabvista = tabs.getCurrentTabView();

		//color del texto del indicador activo
		TextView tv = (TextView) tabvista.findViewById(android.R.id.title);
		tv.setTextColor(getResources().getColor(R.color.tabselected));

		tabs.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

			@Override
			public void onTabChanged(String arg0) {
				// Cualquier otra pestaña abre su sección y cierra esta pantalla.
				if(arg0.equals("ecuaciones")){
					Intent fracciones = new Intent(getApplicationContext(),PantallaIntroducirEcuacion.class);
					startActivity(fracciones);
				}
				if(arg0.equals("autoevaluacion")){
					Intent autoevaluacion = new Intent(getApplicationContext(),PantallaAutoevaluacion.class);
					startActivity(autoevaluacion);
				}
				if(arg0.equals("problemas")){
					Intent problemas = new Intent(getApplicationContext(),PantallaProblemas.class);
					startActivity(problemas);
				}

				// Se vacía RLmarco antes de finish(): esta pantalla no se vuelve a dibujar.
				unbindDrawables(findViewById(R.id.RLmarco));
				System.gc();
				finish();
			}
		});


		// El botón back pasa por onBackPressed, que guarda la pantalla igual que la tecla atrás.
		ImageButton back = (ImageButton) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				onBackPressed();
			}});

		// El botón preferences abre la pantalla de autores sin cerrar esta.
		ImageButton preferencias = (ImageButton) findViewById(R.id.preferences);
		preferencias.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				Intent MyIntent = new Intent(getApplicationContext(), PantallaAutores.class);
				startActivity(MyIntent);

			}});

		ImageButton imageButton = (ImageButton) findViewById(R.id.ImageButton1);
		imageButton.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {

				// Si ninguna actividad puede abrir la web, startActivity lanza una excepción y se
				// muestra el diálogo que ofrece la tienda de aplicaciones.
				try {
					Intent intent=new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("http://www.publisher.example"));
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				} catch (Exception e) {
					AlertDialog.Builder builder = new AlertDialog.Builder(PantallaTeoria.this);
					builder.setIcon(R.drawable.logo_superior);
					builder.setTitle(getString(R.string.webaplicacion));
					builder.setMessage(getString(R.string.appweb));
					builder.setCancelable(false);
					builder.setPositiveButton(getString(R.string.descargar), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/"));
							try {
								startActivity(intent);
							} catch (ActivityNotFoundException ex) {
								// Nothing can open the store page either, so the dialog just closes.
							}
						}
					});
					builder.setNegativeButton(getString(R.string.nodescargar), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
						}
					});

					AlertDialog dlg = builder.create();
					dlg.show();
				}

			}});

	}


	@Override
	public void onResume(){
		super.onResume();

		//color Tabs
		TabHost tabs = (TabHost) findViewById(R.id.tabhost);

		// La pestaña actual ya es la 0, así que volver a seleccionarla no lanza el listener.
		tabs.setup();
		// Reselecting the current tab is not a change, so it neither opens another screen nor
		// finishes this one.
		tabs.setCurrentTab(0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// When the screen was closed through a tab, RLmarco is already empty, so this pass only
		// clears the frame's own background callback.
		unbindDrawables(findViewById(R.id.RLmarco));
		System.gc();
	}

	/**
	 * Recorre el árbol de vistas quitando el callback de cada fondo y vacía cada grupo. Después
	 * RLmarco queda vacío: solo se llama cuando la pantalla no se va a mostrar más.
	 */
	private void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		// Unlike the practice screen, AdapterView is not excluded here. An AdapterView added to
		// this layout would make removeAllViews throw UnsupportedOperationException.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}

	@Override
	public void onBackPressed() {
		SharedPreferences settings = getSharedPreferences("preferenciasMat", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// La teoría es la pantalla 0; se guarda con commit() antes de cerrar.
		editor.putInt("pantalla", 0);
		editor.commit();
		finish();
	}

}
