package com.talberex.principal;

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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.talberex.ajustes.PantallaPreferencias;
import com.talberex.autoevaluacion.PantallaAutoevaluacion;
import com.talberex.problemas.PantallaProblemas;
import com.talberex.resolucion.PantallaResolucion;
import com.talberex.teoria.PantallaTeoria;

import java.util.Arrays;

/**
 * Pestaña de práctica ("ecuaciones"): el usuario elige una de las ocho operaciones, escribe los
 * tamaños y los elementos de las matrices (y el número, si la operación lo usa) y el botón
 * resolver abre PantallaResolucion con la solución explicada.
 */
public class PantallaIntroducirEcuacion extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Si falla al inflar el layout, se libera memoria y se vuelve a intentar una vez.
		try {
			setContentView(R.layout.introducirecuacion);
		} catch (Exception e) {
			System.gc();
			System.runFinalization();
			System.gc();
			setContentView(R.layout.introducirecuacion);
		}

		//Acciones para los tabs
		Resources RES = this.getResources();
		TabHost tabs = (TabHost) findViewById(R.id.tabhost);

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

		// Todos los indicadores con el fondo de la práctica y el color de texto no seleccionado;
		// el actual se vuelve a colorear después de setCurrentTab.
		for (int i = 0 ; i < tabs.getTabWidget().getChildCount() ; i++){
			tabs.getTabWidget().getChildAt(i).setBackgroundColor(getResources().getColor(R.color.tabpractica));//fondo
			TextView head = (TextView) tabs.getTabWidget().getChildAt(i).findViewById(android.R.id.title); //Text of the Indicator
			head.setTextColor(getResources().getColor(R.color.tabnoselected));
		}

		// El índice 1 es la pestaña "ecuaciones". Se elige antes de poner el listener, así que
		// no abre otra pantalla ni cierra esta.
		tabs.setCurrentTab(1);

		View tabvista = tabs.getCurrentTabView();

		//color del texto del indicador activo
		TextView tv = (TextView) tabvista.findViewById(android.R.id.title);
		tv.setTextColor(getResources().getColor(R.color.tabselected));

		// The listener is attached after setCurrentTab(1), so it only fires when the user picks a
		// different tab.
		tabs.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

			@Override
			public void onTabChanged(String arg0) {
				// Otra pestaña abre su sección y cierra esta pantalla.
				if(arg0.equals("teoria")){
					Intent teoria = new Intent(getApplicationContext(),PantallaTeoria.class);
					startActivity(teoria);
				}
				if(arg0.equals("autoevaluacion")){
					Intent autoevaluacion = new Intent(getApplicationContext(),PantallaAutoevaluacion.class);
					startActivity(autoevaluacion);
				}
				if(arg0.equals("problemas")){
					Intent problemas = new Intent(getApplicationContext(),PantallaProblemas.class);
					startActivity(problemas);
				}

				// The view tree is emptied before finish(), so this screen cannot be drawn again
				// afterwards.
				unbindDrawables(findViewById(R.id.RLmarco));
				System.gc();
				finish();
			}
		});

		// El botón back pasa por onBackPressed, que guarda la pantalla.
		ImageButton back = (ImageButton) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				onBackPressed();
			}});

		// El botón preferences abre los ajustes sin cerrar esta pantalla.
		ImageButton ajustes = (ImageButton) findViewById(R.id.preferences);
		ajustes.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				Intent MyIntent = new Intent(getApplicationContext(), PantallaPreferencias.class);
				startActivity(MyIntent);

			}});

		ImageButton imageButton = (ImageButton) findViewById(R.id.ImageButton1);
		imageButton.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {

				// Si nada puede abrir la página, startActivity lanza una excepción y se
				// muestra el diálogo que ofrece la tienda.
				try {
					Intent intent=new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("http://www.publisher.example"));
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				} catch (Exception e) {
					AlertDialog.Builder builder = new AlertDialog.Builder(PantallaIntroducirEcuacion.this);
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

					builder.setCancelable(false);
					AlertDialog dlg = builder.create();
					dlg.show();
				}

			}});

		// Solo se muestran los campos que usa la operación elegida: B en la suma, la resta y el
		// producto, sus columnas en el producto y el número en la división y el producto por un número.
		Spinner operacion = (Spinner) findViewById(R.id.operacion);
		operacion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> padre, View vista, int posicion, long id) {
				// The spinner position plus 1 gives the operation value; position 6 gives 7, the
				// product. The product shows B's columns, values 5 to 7 show matrix B, and 4 and 8
				// show the number. Only 4 uses the divisor label.
				int valor = posicion + 1;
				findViewById(R.id.grupocolumnasb).setVisibility(valor == 7 ? View.VISIBLE : View.GONE);
				findViewById(R.id.grupomatrizb).setVisibility(valor >= 5 && valor <= 7 ? View.VISIBLE : View.GONE);
				findViewById(R.id.gruponumero).setVisibility(valor == 4 || valor == 8 ? View.VISIBLE : View.GONE);
				((TextView) findViewById(R.id.etiquetanumero)).setText(valor == 4 ? R.string.etiquetadivisor : R.string.etiquetaescalar);
			}

			public void onNothingSelected(AdapterView<?> padre) {
			}});

		findViewById(R.id.resolver).setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				resolver();
			}});
	}

	/**
	 * Comprueba los datos escritos y abre PantallaResolucion con los extras que lee su onCreate.
	 * Ante cualquier dato incorrecto muestra un Toast y no abre nada.
	 */
	private void resolver() {
		// La posición en la lista (en el orden de PantallaResolucion) más 1 es el valor de la operación.
		int valor = ((Spinner) findViewById(R.id.operacion)).getSelectedItemPosition() + 1;
		// Sizes are checked before any matrix is read, so a size error is reported before any
		// error in the numbers.
		int filas = leerTamano(R.id.filas);
		int columnas = leerTamano(R.id.columnas);
		// Only the product reads B's columns. The other operations use 1 so that the zero check
		// below does not reject them.
		int columnasb = valor == 7 ? leerTamano(R.id.columnasb) : 1;
		// leerTamano returns 0 for an empty, non-integer or out-of-range size, so this one check
		// covers all of those cases.
		if (filas == 0 || columnas == 0 || columnasb == 0) {
			aviso(getString(R.string.errortamano));
			return;
		}
		// Operation 2 needs a square matrix, and only filas is sent, as "dim".
		if (valor == 2 && filas != columnas) {
			aviso(getString(R.string.errorcuadrada));
			return;
		}
		int[] a = leerNumeros(R.id.matriza, filas * columnas);
		if (a == null) return;

		// The intent is built before B and the number are read. A later null return drops it
		// without opening anything.
		Intent intent = new Intent(this, PantallaResolucion.class);
		intent.putExtra("valor", valor);
		if (valor >= 5 && valor <= 7) {
			// En la suma y la resta B es del tamaño de A; en el producto tiene tantas filas
			// como columnas tiene A.
			int[] b = leerNumeros(R.id.matrizb, valor == 7 ? columnas * columnasb : filas * columnas);
			if (b == null) return;
			ponerFilas(intent, "matriza", a, columnas);
			ponerFilas(intent, "matrizb", b, valor == 7 ? columnasb : columnas);
		} else {
			ponerFilas(intent, "matriz", a, columnas);
		}
		// Each operation uses different size keys, which must match what PantallaResolucion reads.
		if (valor == 7) {
			intent.putExtra("fila", filas);
			intent.putExtra("cola", columnas);
			intent.putExtra("colb", columnasb);
		} else if (valor == 2) {
			intent.putExtra("dim", filas);
		} else {
			intent.putExtra("filas", filas);
			intent.putExtra("columnas", columnas);
		}
		// The number is read after the matrices, so matrix errors are shown first. Zero is
		// rejected only as a divisor (4); a zero scalar for 8 is accepted.
		if (valor == 4 || valor == 8) {
			int[] numero = leerNumeros(R.id.numero, 1);
			if (numero == null) return;
			if (valor == 4 && numero[0] == 0) {
				aviso(getString(R.string.errorcero));
				return;
			}
			intent.putExtra(valor == 4 ? "cociente" : "producto", numero[0]);
		}
		startActivity(intent);
	}

	/** Devuelve el tamaño escrito en el campo id si es un entero del 1 al 5, y si no 0. */
	private int leerTamano(int id) {
		try {
			int tamano = Integer.parseInt(((EditText) findViewById(id)).getText().toString().trim());
			if (tamano >= 1 && tamano <= 5) return tamano;
		} catch (NumberFormatException e) {
		}
		return 0;
	}

	/**
	 * Lee del campo id exactamente n números enteros del -9 al 9 separados por espacios o saltos
	 * de línea. Si está vacío, si alguno no es entero o se sale del intervalo, o si no hay n,
	 * muestra el Toast de ese error y devuelve null.
	 */
	private int[] leerNumeros(int id, int n) {
		String texto = ((EditText) findViewById(id)).getText().toString().trim();
		if (texto.length() == 0) {
			aviso(getString(R.string.errorvacio));
			return null;
		}
		// The text is trimmed first, so leading whitespace gives no empty first element. For
		// example, "1  2\n3" gives [1, 2, 3].
		String[] partes = texto.split("\\s+");
		int[] numeros = new int[partes.length];
		for (int i = 0; i < partes.length; i++) {
			try {
				numeros[i] = Integer.parseInt(partes[i]);
			} catch (NumberFormatException e) {
				aviso(getString(R.string.errorentero));
				return null;
			}
			// Each item's format and range are checked before the count, so "1 2 x" reports
			// errorentero rather than errorcantidad.
			if (numeros[i] < -9 || numeros[i] > 9) {
				aviso(getString(R.string.errorrango));
				return null;
			}
		}
		if (numeros.length != n) {
			aviso(getString(R.string.errorcantidad, n));
			return null;
		}
		return numeros;
	}

	/** Pone los números, fila a fila de columnas elementos, como extras clave0, clave1, ... */
	private void ponerFilas(Intent intent, String clave, int[] numeros, int columnas) {
		// leerNumeros has already checked the count, so numeros.length is a multiple of columnas.
		// Six numbers in 3 columns give clave0 = first 3 and clave1 = last 3.
		for (int i = 0; i < numeros.length / columnas; i++)
			intent.putExtra(clave + i, Arrays.copyOfRange(numeros, i * columnas, (i + 1) * columnas));
	}

	private void aviso(String texto) {
		Toast.makeText(getApplicationContext(), texto, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onResume(){
		super.onResume();

		// Se repite setup() sobre el mismo TabHost; la pestaña 1 ya es la actual, así que volver
		// a elegirla no lanza el cambio de pestaña ni cierra la pantalla.
		TabHost tabs = (TabHost) findViewById(R.id.tabhost);
		// setup() is repeated on the already-configured TabHost. Choosing tab 1 again is not a
		// change, so the listener does not run.
		tabs.setup();
		tabs.setCurrentTab(1);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unbindDrawables(findViewById(R.id.RLmarco));
		System.gc();
	}

	/**
	 * Recorre el árbol quitando el callback de cada fondo y después vacía cada grupo. Solo debe
	 * ejecutarse cuando la pantalla ya no se va a mostrar. El Spinner (un AdapterView) no se
	 * vacía: removeAllViews() lanza UnsupportedOperationException en un AdapterView.
	 */
	private void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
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
		// Se guarda la pantalla 1 (práctica) con commit() antes de cerrar.
		editor.putInt("pantalla", 1);
		// commit() writes synchronously, so "pantalla" is stored before the activity finishes.
		editor.commit();
		finish();
	}

}
