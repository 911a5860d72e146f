/*
 * Runs the problems screen: an example button, five numbered problem buttons and a four-tab strip
 * whose other tabs jump to the theory, equation-entry and self-test screens. onCreate inflates the
 * layout and wires every listener and tab once. onResume then re-reads the unlocked level and
 * decides which problem buttons can be clicked and which show a star. Clicks go through onClick,
 * which starts either the example screen or the solver with the chosen problem number. Leaving by
 * another tab or by destruction detaches background drawables under RLmarco, and leaving by back
 * stores 3 under "pantalla" in the "preferenciasMat" preferences.
 */
package com.talberex.problemas;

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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.talberex.ajustes.Ajustes;
import com.talberex.ajustes.PantallaAutores;
import com.talberex.autoevaluacion.PantallaAutoevaluacion;
import com.talberex.principal.PantallaIntroducirEcuacion;
import com.talberex.principal.R;
import com.talberex.teoria.PantallaTeoria;

public class PantallaProblemas extends Activity implements View.OnClickListener {

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // If the first inflation throws, garbage collection and finalization run and inflation is
        // tried once more; a second failure is not caught and propagates out of onCreate.
        try {
            setContentView(R.layout.problemas);
        } catch (Exception e) {
            System.gc();
            System.runFinalization();
            System.gc();
            setContentView(R.layout.problemas);
        }

        // All six buttons share this activity as listener, so onClick must tell them apart by view
        // id.
        findViewById(R.id.ejemplo).setOnClickListener(this);
        findViewById(R.id.problema1).setOnClickListener(this);
        findViewById(R.id.problema2).setOnClickListener(this);
        findViewById(R.id.problema3).setOnClickListener(this);
        findViewById(R.id.problema4).setOnClickListener(this);
        findViewById(R.id.problema5).setOnClickListener(this);

        //Acciones para los tabs
        Resources RES = this.getResources();
        TabHost tabs = (TabHost) findViewById(R.id.tabhost);

        // setup() has to run before addTab because this TabHost comes from findViewById rather
        // than from a TabActivity.
        tabs.setup();
        // The four tag strings are what onTabChanged compares against, so renaming a tag here
        // without changing it there breaks that tab's navigation.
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


        // Every indicator first gets the tabproblemas background and the unselected text colour;
        // only the current tab's title is recoloured afterwards.
        for (int i = 0 ; i < tabs.getTabWidget().getChildCount() ; i++){
            tabs.getTabWidget().getChildAt(i).setBackgroundColor(getResources().getColor(R.color.tabproblemas));//fondo
            TextView head = (TextView) tabs.getTabWidget().getChildAt(i).findViewById(android.R.id.title); //Text of the Indicator
            head.setTextColor(getResources().getColor(R.color.tabnoselected));
        }

        // Index 3 is the fourth tab added, "problemas", which is this screen, so the strip opens
        // on itself; this must come after all four addTab calls.
        tabs.setCurrentTab(3);

        View tabvista = tabs.getCurrentTabView();

        //color del texto del indicador activo
        TextView tv = (TextView) tabvista.findViewById(android.R.id.title);
        tv.setTextColor(getResources().getColor(R.color.tabselected));

        // Selecting any other tab starts that tab's screen and then tears this one down; a tag
        // with no branch here starts nothing but still reaches the teardown.
        tabs.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String arg0) {
                if(arg0.equals("teoria")){
                    Intent teoria = new Intent(getApplicationContext(),PantallaTeoria.class);
                    startActivity(teoria);
                }
                if(arg0.equals("autoevaluacion")){
                    Intent autoevaluacion = new Intent(getApplicationContext(),PantallaAutoevaluacion.class);
                    startActivity(autoevaluacion);
                }
                if(arg0.equals("ecuaciones")){
                    Intent ecuaciones = new Intent(getApplicationContext(),PantallaIntroducirEcuacion.class);
                    startActivity(ecuaciones);
                }

                // Teardown runs after startActivity, so the next screen is already requested
                // before this layout's views are emptied and the activity finishes.
                unbindDrawables(findViewById(R.id.RLmarco));
                System.gc();
                finish();
            }
        });


        // Back is routed through onBackPressed so the "pantalla" value is saved the same way as
        // with the hardware back key.
        ImageButton back = (ImageButton) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				onBackPressed();
            }});

        ImageButton preferencias = (ImageButton) findViewById(R.id.preferences);
        preferencias.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v) {
                Intent MyIntent = new Intent(getApplicationContext(), PantallaAutores.class);
                startActivity(MyIntent);

            }});

        ImageButton imageButton = (ImageButton) findViewById(R.id.ImageButton1);
        imageButton.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v) {



                // Any exception while opening the web page, such as no browser handling
                // ACTION_VIEW, falls into the dialog below instead of crashing.
                try {
                    Intent intent=new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://www.publisher.example"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } catch (Exception e) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(PantallaProblemas.this);
                    builder.setIcon(R.drawable.logo_superior);
                    builder.setTitle(getString(R.string.webaplicacion));
                    builder.setMessage(getString(R.string.appweb));
                    builder.setCancelable(false);
                    // The positive button tries the store page; if nothing can open it the failure
                    // is swallowed.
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
                    // The negative button has an empty handler, so choosing it only dismisses the
                    // dialog.
                    builder.setNegativeButton(getString(R.string.nodescargar), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });

                    builder.setCancelable(false);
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

        // The tab host is set up again and moved back to index 3 on every resume, so returning to
        // this screen shows its own tab selected.
        tabs.setup();
        tabs.setCurrentTab(3);
        //Estrellas problemas
        int problema = Ajustes.getproblema();
        if(problema < 1 || problema >5){
            SharedPreferences settings = getSharedPreferences("preferenciasMat", Context.MODE_PRIVATE);
            problema = settings.getInt("problema",1);
            Ajustes.setproblema(problema);
        }
        Button p1 = (Button)findViewById(R.id.problema1);
        Button p2 = (Button)findViewById(R.id.problema2);
        Button p3 = (Button)findViewById(R.id.problema3);
        Button p4 = (Button)findViewById(R.id.problema4);
        Button p5 = (Button)findViewById(R.id.problema5);
        // The level is the highest open problem: lower buttons get a star, that button is
        // clickable with no star, higher ones are made unclickable. For example 3 stars p1 and p2,
        // leaves p3 clickable and bare, and disables p4 and p5.
        switch(problema){
            // Case 1 leaves p1 untouched, so it stays clickable from the listener set in onCreate.
            case 1:
                //solo resuelto el ejemplo
                p2.setClickable(false);
                p3.setClickable(false);
                p4.setClickable(false);
                p5.setClickable(false);
                break;
            case 2:
                p1.setCompoundDrawablesWithIntrinsicBounds( null, null, getResources().getDrawable(R.drawable.estrella), null );
                p2.setClickable(true);
                p2.setCompoundDrawablesWithIntrinsicBounds( null, null, null, null );
                //desactivo los demas
                p3.setClickable(false);
                p4.setClickable(false);
                p5.setClickable(false);


                break;
            case 3:
                p1.setCompoundDrawablesWithIntrinsicBounds( null, null, getResources().getDrawable(R.drawable.estrella), null );
                p2.setClickable(true);

                p2.setCompoundDrawablesWithIntrinsicBounds( null, null, getResources().getDrawable(R.drawable.estrella), null );

                p3.setClickable(true);
                p3.setCompoundDrawablesWithIntrinsicBounds( null, null, null, null );
                //desactivo los demas
                p4.setClickable(false);
                p5.setClickable(false);


                break;
            case 4:
                p1.setCompoundDrawablesWithIntrinsicBounds( null, null, getResources().getDrawable(R.drawable.estrella), null );
                p2.setClickable(true);

                p2.setCompoundDrawablesWithIntrinsicBounds( null, null, getResources().getDrawable(R.drawable.estrella), null );

                p3.setClickable(true);

                p3.setCompoundDrawablesWithIntrinsicBounds( null, null, getResources().getDrawable(R.drawable.estrella), null );

                p4.setClickable(true);
                p4.setCompoundDrawablesWithIntrinsicBounds( null, null, null, null );

                //desactivo los demas
                p5.setClickable(false);

                break;
            case 5:

                p1.setCompoundDrawablesWithIntrinsicBounds( null, null, getResources().getDrawable(R.drawable.estrella), null );
                p2.setClickable(true);

                p2.setCompoundDrawablesWithIntrinsicBounds( null, null, getResources().getDrawable(R.drawable.estrella), null );

                p3.setClickable(true);

                p3.setCompoundDrawablesWithIntrinsicBounds( null, null, getResources().getDrawable(R.drawable.estrella), null );

                p4.setClickable(true);

                p4.setCompoundDrawablesWithIntrinsicBounds( null, null, getResources().getDrawable(R.drawable.estrella), null );

                p5.setClickable(true);
                p5.setCompoundDrawablesWithIntrinsicBounds( null, null, null, null );


                break;
            // Reached only by a stored level outside 1 to 5; every button is then starred and
            // clickable.
            default:
                //todos resueltos
                p1.setCompoundDrawablesWithIntrinsicBounds( null, null, getResources().getDrawable(R.drawable.estrella), null );
                p2.setCompoundDrawablesWithIntrinsicBounds( null, null, getResources().getDrawable(R.drawable.estrella), null );
                p2.setClickable(true);
                p3.setCompoundDrawablesWithIntrinsicBounds( null, null, getResources().getDrawable(R.drawable.estrella), null );
                p3.setClickable(true);
                p4.setCompoundDrawablesWithIntrinsicBounds( null, null, getResources().getDrawable(R.drawable.estrella), null );
                p4.setClickable(true);
                p5.setCompoundDrawablesWithIntrinsicBounds( null, null, getResources().getDrawable(R.drawable.estrella), null );
                p5.setClickable(true);
                break;


        }

    }

    @Override
    public void onClick(View v) {
        // The example button needs no problem number, so it goes to its own screen.
        if(v.getId() == R.id.ejemplo){
            Intent intent = new Intent(this,PantallaEjemploProblemas.class);
            startActivity(intent);
        }else{
            Intent intent = new Intent(this,PantallaResolverProblemas.class);
            // The solver receives the problem number 1 to 5 as the "ejercicio" extra; the default
            // branch starts it without that extra.
            switch (v.getId()) {
                case R.id.problema1:
                    intent.putExtra("ejercicio", 1);
                    break;
                case R.id.problema2:
                    intent.putExtra("ejercicio", 2);
                    break;
                case R.id.problema3:
                    intent.putExtra("ejercicio", 3);
                    break;
                case R.id.problema4:
                    intent.putExtra("ejercicio", 4);
                    break;
                case R.id.problema5:
                    intent.putExtra("ejercicio", 5);
                    break;


                default:
                    break;
            }
            startActivity(intent);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After a tab change the same pass has already emptied RLmarco, so this second call finds
        // it without children and only touches its own background.
        unbindDrawables(findViewById(R.id.RLmarco));
        System.gc();
    }

    /**
     * Recurses depth first: each view's background callback is cleared so the drawable no longer
     * points back at the view, children are visited, then each group is emptied. The argument must
     * not be null, because getBackground is called on it at once.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    @Override
    public void onBackPressed() {
        // commit writes synchronously, so the value 3 under "pantalla" is stored before finish
        // runs.
        SharedPreferences settings = getSharedPreferences("preferenciasMat", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("pantalla", 3);
        editor.commit();
        finish();

    }



}
