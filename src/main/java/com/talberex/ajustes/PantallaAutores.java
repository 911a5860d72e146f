package com.talberex.ajustes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.talberex.principal.BuildConfig;
import com.talberex.principal.R;

/**
 * Pantalla de créditos: nombre de la aplicación y versión. Se abre desde los ajustes y desde la
 * barra superior de las pantallas de problemas y de resolución.
 */
public class PantallaAutores extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// If inflating fails, memory is reclaimed and the layout is inflated once more. A
			// second failure is not caught and ends onCreate.
			setContentView(R.layout.autores);
		} catch (Exception e) {
			System.gc();
			System.runFinalization();
			System.gc();
			setContentView(R.layout.autores);
		}

		((TextView) findViewById(R.id.textocreditos)).setText(getString(R.string.creditos) + " " + BuildConfig.VERSION_NAME);

		//Vuelve a la pantalla anterior.
		ImageButton back = (ImageButton) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});

		//Abre la web en el navegador; si no se puede abrir, se ofrece ir a la tienda de aplicaciones.
		ImageButton web = (ImageButton) findViewById(R.id.ImageButton1);
		web.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.editorial.example"));
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				} catch (Exception e) {
					AlertDialog.Builder builder = new AlertDialog.Builder(PantallaAutores.this);
					builder.setIcon(R.drawable.logo_superior);
					builder.setTitle(getString(R.string.webaplicacion));
					builder.setMessage(getString(R.string.appweb));
					// The dialog is not cancelable, so it closes only through one of its two
					// buttons.
					builder.setCancelable(false);
					builder.setPositiveButton(getString(R.string.descargar), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/"));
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
					builder.show();
				}
			}
		});
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
