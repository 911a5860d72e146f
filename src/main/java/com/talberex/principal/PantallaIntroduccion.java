/*
 * Introduction screen that asks for external-storage write permission if it is not yet granted and
 * waits for the user to press the arrow. If the "repetir" checkbox is ticked at that moment,
 * "inicial" is saved as false in "preferenciasMat" (the value the splash screen reads) and also in
 * Ajustes. The arrow then opens the screen chosen by Ajustes.getpantalla(), with the same mapping
 * the splash screen uses, and finishes this one. Clicking the checkbox only swaps its button
 * image.
 */
package com.talberex.principal;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talberex.ajustes.Ajustes;
import com.talberex.autoevaluacion.PantallaAutoevaluacion;
import com.talberex.problemas.PantallaProblemas;
import com.talberex.teoria.PantallaTeoria;

public class PantallaIntroduccion extends Activity implements View.OnClickListener {
	
	//Código de la petición de permisos
    private static final int REQUEST_PERMISSION_RESULT = 100;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.pantallaintroduccion);
			
			//COMPROVACIÓN PERMISOS EXTERNOS
	        int permissionResult = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	        // The dialog is requested only when the permission is missing, so later launches with
	        // it granted skip straight to the screen.
	        if (permissionResult != PackageManager.PERMISSION_GRANTED)
	        	ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_RESULT);
		} catch (Exception e) {
			// Inflation failure is retried once after forcing garbage collection; the permission
			// check is not repeated on that path.
			System.gc();
			System.runFinalization();
			System.gc();
			setContentView(R.layout.pantallaintroduccion);
		}

		findViewById(R.id.flecha).setOnClickListener(this);
		findViewById(R.id.repetir).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Both click branches need the checkbox, so it is looked up on every click.
		CheckBox checkbox = (CheckBox) findViewById(R.id.repetir);
		Intent intent;
		
		switch (v.getId()) {  
		case R.id.flecha:
			if (checkbox.isChecked()) {
				SharedPreferences preferencias = getSharedPreferences("preferenciasMat", Context.MODE_PRIVATE);
				Editor editor = preferencias.edit();
				// commit writes synchronously, so the preference is stored before this activity
				// finishes and the next launch skips the introduction.
				editor.putBoolean("inicial", false);
				editor.commit();
				// The preference file is read only at startup, so the in-memory setting is also
				// changed for the rest of this session.
				Ajustes.setinicio(false);
				Toast.makeText(getApplicationContext(), getString(R.string.mostrarpantallainicial), Toast.LENGTH_LONG).show();
			}
			switch (Ajustes.getpantalla()) {
			case 0:
				intent = new Intent(getApplicationContext(), PantallaTeoria.class);
				startActivity(intent);
				break;
			case 2:
				intent = new Intent(getApplicationContext(), PantallaAutoevaluacion.class);
				startActivity(intent);
				break;
			case 3:
				intent = new Intent(getApplicationContext(), PantallaProblemas.class);
				startActivity(intent);
				break;
			default:
				intent = new Intent(getApplicationContext(), PantallaIntroducirEcuacion.class);
				startActivity(intent);
				break;
			}
			finish(); 
	        break; 
		case R.id.repetir:
			// A CheckBox toggles its state before the click listener runs, so isChecked already
			// shows the new state: ticked shows puntook, unticked puntos.
			if (checkbox.isChecked()) {
				checkbox.setButtonDrawable(R.drawable.puntook);
			} else {
				checkbox.setButtonDrawable(R.drawable.puntos);
			}
			break;
		}
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
