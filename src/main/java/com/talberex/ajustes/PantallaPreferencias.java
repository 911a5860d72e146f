package com.talberex.ajustes;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.widget.ImageButton;

import com.talberex.principal.R;

/**
 * The screen saves each change both to the "preferenciasMat" file and to Ajustes, so both agree
 * after a change.
 */
public class PantallaPreferencias extends PreferenceActivity{
    SharedPreferences preferencias;


//	Clase destinada a modificar las preferencias de la aplicación.

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The preference hierarchy is loaded before setContentView, so the custom layout wraps the
        // preference list.
        addPreferencesFromResource(R.xml.preferencias);
        try{
            // If the first layout inflation throws, a garbage collection is requested and
            // inflation tried once more; a second failure is not caught.
            setContentView(R.layout.custompreferencias);
        }
        catch (Exception e) {
            System.gc();
            System.runFinalization();
            System.gc();
            setContentView(R.layout.custompreferencias);
        }

        // Values are written to "preferenciasMat" in private mode, a separate file from the
        // preference framework's default storage.
        preferencias=getSharedPreferences("preferenciasMat",Context.MODE_PRIVATE);
        boolean inicio=Ajustes.getinicio();

        // The checkbox is set from Ajustes.getinicio, not from the stored value, so it shows what
        // Ajustes holds in memory.
        CheckBoxPreference cprl=(CheckBoxPreference) this.getPreferenceManager().findPreference("inicial");
        cprl.setChecked(inicio);

        //Interacción con la opción que se muestra arriba a la izquierda de la barra superior.
        //Vuelve a la pantalla anterior.
        ImageButton backButton = (ImageButton) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //Interacción con la opción que se muestra arriba a la derecha de la barra superior.
        //Abre la web en el navegador; si no se puede abrir, se muestra un cuadro de diálogo
        //que ofrece ir a la tienda de aplicaciones.
        ImageButton info = (ImageButton) findViewById(R.id.ImageButton1);


        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("http://www.editorial.example"));
                    // FLAG_ACTIVITY_CLEAR_TOP is set on an intent aimed at a browser activity, not
                    // at this app.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//cierra las actividades situadas por encima.
                    startActivity(i);
                }
                catch(Exception e){
                    AlertDialog.Builder b = new AlertDialog.Builder(PantallaPreferencias.this);
                    b.setIcon(R.drawable.logo_superior);
                    b.setTitle(getString(R.string.webaplicacion));
                    String app= getString(R.string.appweb);
                    b.setMessage(app);
                    // With setCancelable(false) the dialog closes only through one of its two
                    // buttons; the negative button does nothing else.
                    b.setCancelable(false);
                    b.setPositiveButton(getString(R.string.descargar), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/"));
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException ex) {
                                // Nothing can open the store page either, so the dialog just closes.
                            }
                        }
                    });
                    b.setNegativeButton(getString(R.string.nodescargar),new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {}

                    });
                    b.setCancelable(false);
                    b.show();
                }
            }
        });

        //Interacción de una de las preferencias en la que se muestra cada uno de los autores
        //de la aplicación.
        Preference acerca = findPreference("acercaSeCuL");
        acerca.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference arg0) {
                Context context = getApplicationContext();
                Intent intent = new Intent(context, PantallaAutores.class);
                startActivity(intent);
                // Returning false after starting the activity leaves the preference's default
                // click handling in place.
                return false;
            }
        });

        //Interacción de una de las preferencias referente a la velocidad de ejecución de los algoritmos
        //explicativos.
        Preference pasoapaso= findPreference("pasoapaso");
        pasoapaso.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener(){
            @Override
            public boolean onPreferenceChange(Preference arg0, Object arg1) {
                SharedPreferences.Editor editor = preferencias.edit();
                // The new value arrives as a String and is parsed as an int, so a non-numeric
                // entry throws NumberFormatException before anything is saved.
                editor.putInt("pasoapaso", Integer.parseInt((String)arg1));
                // commit writes synchronously, so the value is stored before Ajustes is updated
                // and the change is accepted.
                editor.commit();
                // The framework also keeps its own String copy under "pasoapaso" in its default
                // storage; this int copy lives in "preferenciasMat".
                Ajustes.setvelocidad(Integer.parseInt((String)arg1));
                return true;
            }
        });

        //Interacción de una de las preferencias referente a la explicación inicial.
        Preference inicial= findPreference("inicial");
        inicial.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener(){
            @Override
            public boolean onPreferenceChange(Preference arg0, Object arg1) {
                SharedPreferences.Editor editor = preferencias.edit();
                // A CheckBoxPreference passes its new value as a Boolean, so the cast holds for
                // this key.
                Boolean check=(Boolean)arg1;
                editor.putBoolean("inicial", check);
                editor.commit();
                Ajustes.setinicio(check);
                // Returning true lets the checkbox take the new state; false would reject the
                // change.
                return true;
            }
        });

    }

    /**
     * This only delegates to the superclass and has no effect of its own.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
