/*
 * Worked-example screen for a problem: RegistrarLayout builds the whole view on every onResume,
 * because onPause and onDestroy empty the RLmarco tree. It wires the back, authors, web and next
 * buttons, adds the rendered matrix A(x) and a question to the top bar, and keeps that full text
 * in enunciado. The next button passes enunciado as the "enunciado" extra to
 * PantallaProblemasComprension. The matrix helpers work like those in EjerciciosProblemas, with an
 * extra int overload of NumeroMayorDigitos.
 */
package com.talberex.problemas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talberex.ajustes.PantallaAutores;
import com.talberex.principal.R;

public class PantallaEjemploProblemas extends Activity implements View.OnClickListener {
	
	/**
	 * Set by RegistrarLayout from the top bar's final text; it stays null until the first
	 * onResume.
	 */
	String enunciado;

	/**
	 * No layout is set here; onResume always follows onCreate and builds it there.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * setContentView replaces the view tree each time, so the listeners are bound again and the
	 * matrix is appended to fresh layout text instead of piling up across resumes.
	 */
	private void RegistrarLayout() {
		try {
			setContentView(R.layout.ejemploproblemas);
		} catch (Exception e) {
			System.gc();
			System.runFinalization();
			System.gc();
			setContentView(R.layout.ejemploproblemas);
		}

		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});

		findViewById(R.id.preferences).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intencion = new Intent(getApplicationContext(),PantallaAutores.class);
				startActivity(intencion);
			}
		});

		findViewById(R.id.ImageButton1).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// If nothing can open the web link, startActivity throws and the catch below
					// shows a dialog pointing to the app store instead.
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("http://www.publisher.example"));
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				} catch (Exception e) {
					AlertDialog.Builder VentanaEmergente = new AlertDialog.Builder(PantallaEjemploProblemas.this);
					VentanaEmergente.setIcon(R.drawable.logo_superior);
					VentanaEmergente.setTitle(getString(R.string.webaplicacion));
					VentanaEmergente.setMessage(getString(R.string.appweb));
					VentanaEmergente.setCancelable(false);
					VentanaEmergente.setPositiveButton(getString(R.string.descargar),new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int which) {
							Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/"));
							try {
								startActivity(browserIntent);
							} catch (ActivityNotFoundException ex) {
								// Nothing can open the store page either, so the dialog just closes.
							}
						}
					});
					// The negative button has no action; pressing it just dismisses the dialog,
					// the only way out since it cannot be cancelled.
					VentanaEmergente.setNegativeButton(getString(R.string.nodescargar),new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int which) {
						}
					});
					VentanaEmergente.setCancelable(false);
					VentanaEmergente.show();
				}
			}
		});

		findViewById(R.id.siguiente).setOnClickListener(this);
	
		TextView title = ((TextView) findViewById(R.id.barrasuperior));
		// Column widths are 3 ("1-x") and 3 ("1+x"), so each border spans 3+3+6 = 12 spaces; the
		// 7-character label "A(x) = " sits on row (2-1)/2 = 0.
		String mat[][] = { { "1-x", "x" }, { "-x", "1+x" } };
		title.append("\n" + ImprimirMatriz(mat, 2, 2, "A(x) = "));
		title.append("\n" + getString(R.string.preguntaproblemaresuelto2));
		// The text captured here (the layout's title, the matrix and the question) is what the
		// next screen receives.
		enunciado=title.getText().toString();
		
		findViewById(R.id.textView1).setVisibility(View.GONE);
		findViewById(R.id.textView2).setVisibility(View.GONE);
	}

	public void onResume() {
		super.onResume();
		RegistrarLayout();
	}

	/**
	 * Only the siguiente button uses this listener; the other buttons have their own anonymous
	 * ones.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.siguiente:
			Intent intencion = new Intent(this, PantallaProblemasComprension.class);
			intencion.putExtra("enunciado", enunciado);
			startActivity(intencion);
			break;
		}
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	protected void onPause() {
		super.onPause();
		// The tree under RLmarco is stripped here and rebuilt by RegistrarLayout in onResume.
		unbindDrawables(findViewById(R.id.RLmarco));
		System.gc();
	}

	protected void onDestroy() {
		super.onDestroy();
		unbindDrawables(findViewById(R.id.RLmarco));
		System.gc();
	}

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

	// Metodos para imprimir matrices con numeros y con caracteres.
	public int[] NumeroMayorDigitos(int mat[][], int filas, int columnas) {
		// Width counts the characters of Integer.toString, so a minus sign counts: -12 has width
		// 3.
		int DigitosMayores[] = new int[columnas];
		for (int j = 0; j < columnas; j++)
			DigitosMayores[j] = 0;
		for (int i = 0; i < columnas; i++) {
			for (int j = 0; j < filas; j++) {
				if (Integer.toString(mat[j][i]).length() > DigitosMayores[i])
					DigitosMayores[i] = Integer.toString(mat[j][i]).length();
			}
		}
		return DigitosMayores;
	}

	public int[] NumeroMayorDigitos(String mat[][], int filas, int columnas) {
		int DigitosMayores[] = new int[columnas];
		for (int j = 0; j < columnas; j++)
			DigitosMayores[j] = 0;
		for (int i = 0; i < columnas; i++) {
			for (int j = 0; j < filas; j++) {
				if (mat[j][i].length() > DigitosMayores[i])
					DigitosMayores[i] = mat[j][i].length();
			}
		}
		return DigitosMayores;
	}

	public String[] EspaciosColumna(String[][] mat, int filas, int columnas,
			int[] DigitosMayores) {
		String EspCol[] = new String[columnas];
		for (int i = 0; i < columnas; i++) {
			EspCol[i] = "";
		}
		for (int i = 0; i < columnas; i++) {
			for (int j = 0; j < DigitosMayores[i]; j++) {
				EspCol[i] += " ";
			}
		}
		return EspCol;
	}

	public String EspaciosTotales(String mat[][], int filas, int columnas,
			int[] DigitosMayores) {
		String EspaciosTotales = "";
		for (int i = 0; i < columnas; i++) {
			for (int j = 0; j < DigitosMayores[i]; j++) {
				EspaciosTotales += " ";
			}
		}
		for (int i = 0; i < (columnas + 1) * 2; i++) {
			EspaciosTotales += " ";
		}
		return EspaciosTotales;
	}

	public String EspaciosIniciales(String texto) {
		String EspaciosIniciales = "";
		for (int i = 0; i < texto.length(); i++) {
			EspaciosIniciales += " ";
		}
		return EspaciosIniciales;
	}

	public String ImprimirMatriz(String lista[][], int filas, int columnas,
			String nombre) {
		String imprimir = "";
		// Same centring rules as the string version in EjerciciosProblemas: the label goes on row
		// (filas-1)/2 and each cell is padded to its column's width, with any odd space on the
		// left.
		int[] DigitosMayores = NumeroMayorDigitos(lista, filas, columnas);
		String EspCol[] = EspaciosColumna(lista, filas, columnas, DigitosMayores);
		String EspaciosTotales = EspaciosTotales(lista, filas, columnas,
				DigitosMayores);
		String anchura = EspaciosIniciales(nombre);
		imprimir += "\t" + anchura + "\u250c" + EspaciosTotales + "\u2510\n";
		for (int i = 0; i < filas; i++) {
			if (i == (filas - 1) / 2)
				imprimir += "	" + nombre + "\u2502";
			else
				imprimir += "	" + anchura + "\u2502";
			for (int j = 0; j < columnas; j++) {
				String espaciosizquierda = EspCol[j].substring(0, (DigitosMayores[j] - lista[i][j].length() + 1) / 2);
				String espaciosderecha = EspCol[j].substring(lista[i][j].length() + (DigitosMayores[j] - lista[i][j].length() + 1) / 2);
				imprimir += "  " + espaciosizquierda + lista[i][j] + espaciosderecha;
			}
			imprimir += "  \u2502\n";
		}
		imprimir += "	" + anchura + "\u2514" + EspaciosTotales + "\u2518\n";
		return imprimir;
	}
}
