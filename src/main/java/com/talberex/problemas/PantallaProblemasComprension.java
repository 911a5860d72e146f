package com.talberex.problemas;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talberex.ajustes.PantallaAutores;
import com.talberex.principal.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Quiz screen with up to three multiple-choice questions. A right answer advances after one
 * second; a wrong one shows the statement dialog, after which the same question can be answered
 * again.
 */
public class PantallaProblemasComprension extends Activity implements OnClickListener {
	/**
	 * Holds ACIERTO or FALLO for the last answer given. It starts at 0, which equals ACIERTO,
	 * before any answer.
	 */
	int ultimaRespuesta;
	private static final int ACIERTO = 0;
	private static final int FALLO = 1;
	/**
	 * Question number passed to CrearPregunta. onResume resets it to 1 and only a right answer
	 * increments it, so after the answer to question 2 it reaches 3 and the screen moves on.
	 */
	private int pregunta=0;
	/**
	 * A null timer is read by CambiarPregunta and MostrarDialogo as "the screen was left", so
	 * pending tasks then do nothing.
	 */
	private Timer timer;
	private EjercicioResuelto ejercicioResuelto;
	/**
	 * Text shown in the wrong-answer dialog. It stays null when the starting intent carries no
	 * extras, and the dialog then shows no statement.
	 */
	String enunciado;
	
	/**
	 *  Método onCreate de la clase PantallaProblemasComprension
	 * 
	 * 
	 */
	//Recoge el enunciado recibido desde la clase llamante.
	@Override
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	Bundle extras = getIntent().getExtras();
		 if(extras !=null)
		 {
			 enunciado= extras.getString("enunciado");
		 }
	}
	
	
    /**
	 *  Método RegistrarLayout de la clase PantallaProblemasComprension()
	 * 
	 * 
	 */
    public void RegistrarLayout()
    {
		// If inflating the layout throws, a collection is forced and inflation is tried once more;
		// a second failure propagates.
		try {
			setContentView(R.layout.ejemploproblemascomprension);
    	}
    	catch (Exception e) {
			System.gc();
	    	System.runFinalization();
	    	System.gc();
	    	setContentView(R.layout.ejemploproblemascomprension);
		}
    	//Se registran los botones de respuesta
    	View aceptar = findViewById(R.id.radio1);
		aceptar.setOnClickListener(this);
		View aceptarb = findViewById(R.id.radio2);
		aceptarb.setOnClickListener(this);
		View aceptarc = findViewById(R.id.radio3);
		aceptarc.setOnClickListener(this);
		View aceptard = findViewById(R.id.radio4);
		aceptard.setOnClickListener(this);	
		/**
	     *  Método onClick de back atrás de la clase PantallaProblemasComprension
	     * 
	     * 
	     */
		ImageButton botoninicio = (ImageButton) findViewById(R.id.back);
		botoninicio.setOnClickListener (new OnClickListener() {public void onClick(View v) 
		{onBackPressed();}});
		/**
	     *  Método onClick de preferencias de la clase PantallaProblemasComprension
	     * 
	     * 
	     */
		ImageButton botonpreferences= (ImageButton) findViewById(R.id.preferences);
		botonpreferences.setOnClickListener (new OnClickListener() {
			
			public void onClick(View v) 
		{ 
			// After any answer a task may still be pending: it is cancelled, and setting timer to
			// null makes any later runnable return at once.
			if(timer!=null)
			{
				//Se cancela el timer
				timer.cancel();
				timer.purge();
				timer=null;
				ejercicioResuelto=null;
			}
		Intent Autores = new Intent (getApplicationContext(), PantallaAutores.class);
		startActivity(Autores);
			}});
		/**
	     *  Método onClick de web de la clase PantallaProblemasComprension
	     * 
	     * 
	     */
		ImageButton botonweb= (ImageButton) findViewById(R.id.ImageButton1);
		botonweb.setOnClickListener (new OnClickListener() {
			public void onClick(View v) 
		{ 
			// Same clearing as for the preferences button, so a dialog or question change does not
			// fire after the user leaves.
			if(timer!=null)
			{
				//Se cancela el timer
				timer.cancel();
				timer.purge();
				timer=null;
				ejercicioResuelto=null;
			}
			//Creamos un intent para acceder a la web de la editorial a través del navegador
			try{
				Intent webEditex = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.editorial.example"));
				// If no app can handle the view intent, startActivity throws and the catch offers
				// the store page instead.
				webEditex.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(webEditex);
			}catch(Exception e){
				AlertDialog.Builder dialogo2 =  new AlertDialog.Builder(PantallaProblemasComprension.this);
	            dialogo2.setIcon(R.drawable.logo_superior);
	            dialogo2.setTitle(getString(R.string.webaplicacion));
	            dialogo2.setMessage(getString(R.string.appweb));
	            dialogo2.setCancelable(false);
	            dialogo2.setPositiveButton(getString(R.string.descargar),new DialogInterface.OnClickListener() 
				 {
					public void onClick(DialogInterface dialogo2, int id)
					{	
						Intent download = new Intent (Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/"));
						try {
							startActivity(download);
						} catch (ActivityNotFoundException ex) {
							// Nothing can open the store page either, so the dialog just closes.
						}
					}
				 }		 
				);
				 dialogo2.setNegativeButton(getString(R.string.nodescargar),new DialogInterface.OnClickListener() 
				 {
						public void onClick(DialogInterface dialogo2, int id)
						{	
						}
				 });
			dialogo2.setCancelable(false);
			dialogo2.show();
			}
		}});
    }
	
	
	
	// Método onResume de la clase PantallaProblemasComprension
	// Prepara la primera pregunta y su layout.
	public void onResume()
    {
    	super.onResume();
		RegistrarLayout();
		final RadioButton radio1 = (RadioButton)findViewById(R.id.radio1);
		final RadioButton radio2 = (RadioButton)findViewById(R.id.radio2);
		final RadioButton radio3 = (RadioButton)findViewById(R.id.radio3);
		final RadioButton radio4 = (RadioButton)findViewById(R.id.radio4);
		
		radio1.setButtonDrawable(R.drawable.puntos);
		radio2.setButtonDrawable(R.drawable.puntos);
		radio3.setButtonDrawable(R.drawable.puntos);
		radio4.setButtonDrawable(R.drawable.puntos);

		//Retornamos el color del texto de los botones
		radio1.setTextColor(getResources().getColor(R.color.negro));
		radio2.setTextColor(getResources().getColor(R.color.negro));
		radio3.setTextColor(getResources().getColor(R.color.negro));
		radio4.setTextColor(getResources().getColor(R.color.negro));
		//Creamos nueva "clase" con los textos y el resultado
		//Creamos el nuevo ejercicio
		ejercicioResuelto = new EjercicioResuelto();
		// Reset here, not in onCreate, so each resume starts the sequence again.
		pregunta=1;
		ejercicioResuelto.CrearPregunta(pregunta,getApplicationContext());
		TextView cuestion=(TextView)findViewById(R.id.enunciado);
		cuestion.setText(ejercicioResuelto.getEnunciado());
		
		//Colocamos los datos en la pantalla
		radio1.setText(ejercicioResuelto.getRespuestaa());
		radio2.setText(ejercicioResuelto.getRespuestab());
		radio3.setText(ejercicioResuelto.getRespuestac());
		radio4.setText(ejercicioResuelto.getRespuestad());
	
		//Activamos los botones para contestar
		radio1.setClickable(true);
		radio2.setClickable(true);
		radio3.setClickable(true);
		radio4.setClickable(true);
    }

    
   /**
	 * Método onClick de la clase PantallaProblemasComprension
	 * 
	 *	Método principal que recibe la respuesta elegida por el usuario, la compara con la respuesta correcta 
	 *	e informa al usuario del resultado.
	 * 
	 */
    public void onClick(View v)
    {
    	findViewById(R.id.radio1).setClickable(false);
		findViewById(R.id.radio2).setClickable(false);
		findViewById(R.id.radio3).setClickable(false);
		findViewById(R.id.radio4).setClickable(false);
		// Localizamos el boton seleccionado
		RadioButton respuestasel=(RadioButton)findViewById(v.getId());
		
		// Comprobamos si el boton pulsado coincide con el botón correcto
		
    	if((v.getId()==(ejercicioResuelto.getCorrecta())))
    	{	
    		respuestasel.setTextColor(getResources().getColor(R.color.verdeboton));
    		pregunta++;
    		ultimaRespuesta=ACIERTO;
    	}
    	else{
    		respuestasel.setTextColor(getResources().getColor(R.color.granateboton));
    		ultimaRespuesta=FALLO;
    	}
    	//Actualizamos la gráfica del botón seleccionado
    	respuestasel.setButtonDrawable(R.drawable.puntook);
		// The one-second delay leaves the colored feedback visible before the next step.
		CrearTemporizador();
    }
    
    
  /**
	 * Método CrearTemporizador de la clase PantallaProblemasComprension
	 * 
	 * Tras un segundo cambia de pregunta si se acertó o muestra el diálogo de ayuda si se falló.
	 * 
	 */
	public void CrearTemporizador(){
		timer = new Timer();
		timer.schedule(new TimerTask(){
			@Override
			public void run() {
				if(ultimaRespuesta==ACIERTO)
				{
					CambiarPregunta();
				}
				else
				{
					MostrarDialogo();
				}
			}
		}, 1000);
	}
	
	/**
	 * 
	 * Método CambiarPregunta de la clase PantallaProblemasComprension
	 * 
	 */
	public void CambiarPregunta()
	{
		// The timer is checked inside the UI runnable, not in the task, because onBackPressed or a
		// button may clear it between scheduling and execution.
		runOnUiThread(new Runnable() {
		public void run() {
			//El timer ya no existe si se ha salido de la pantalla
			if(timer==null)
			{
				return;
			}
			timer.cancel();
			timer.purge();
			
			// Only questions 1 and 2 are shown here; once pregunta reaches 3, the next activity is
			// started instead.
			if(pregunta<3)
			{
				//Generamos el nuevo ejercicio
				final TextView cuestion=(TextView)findViewById(R.id.enunciado);
				final RadioButton radio1 = (RadioButton)findViewById(R.id.radio1);
				final RadioButton radio2 = (RadioButton)findViewById(R.id.radio2);
				final RadioButton radio3 = (RadioButton)findViewById(R.id.radio3);
				final RadioButton radio4 = (RadioButton)findViewById(R.id.radio4);
				
				//Colocamos los datos en pantalla
				radio1.setTextColor(getResources().getColor(R.color.negro));
				radio1.setButtonDrawable(R.drawable.puntos);
				radio2.setTextColor(getResources().getColor(R.color.negro));
				radio2.setButtonDrawable(R.drawable.puntos);
				radio3.setTextColor(getResources().getColor(R.color.negro));
				radio3.setButtonDrawable(R.drawable.puntos);
				radio4.setTextColor(getResources().getColor(R.color.negro));
				radio4.setButtonDrawable(R.drawable.puntos);
				ejercicioResuelto.CrearPregunta(pregunta, getApplicationContext());
				cuestion.setText(ejercicioResuelto.getEnunciado());
				radio1.setText(ejercicioResuelto.getRespuestaa());
				radio2.setText(ejercicioResuelto.getRespuestab());
				radio3.setText(ejercicioResuelto.getRespuestac());
				radio4.setText(ejercicioResuelto.getRespuestad());
				radio1.setClickable(true);
				radio2.setClickable(true);
				radio3.setClickable(true);
				radio4.setClickable(true);
		    	
			}
			else{
				Intent fases = new Intent (getApplicationContext(), PantallaProblemas3Fases.class);
				// This screen is not finished here; it closes in onActivityResult when the phases
				// screen ends.
				startActivityForResult(fases, 0);}
			}	
			});
	}
	
    /** Inicio redefinicion onActivityResult. Al volver de otra actividad se finaliza esta.
	    */
	    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
	    	super.onActivityResult(requestCode, resultCode, data);
	    	finish();
	    }
	        /** Fin redefinicion onActivityResult.*/	  

	        
	  //Inicio primer Dialogo
	/**
	* Método MostrarDialogo de la clase PantallaProblemasComprension
	* 
	* 
	*/
    public void MostrarDialogo()
    {
    	runOnUiThread(new Runnable() {
		public void run(){
			// A null timer means the user left the screen during the one-second wait, so no dialog
			// is shown.
			if(timer!=null)
			{
				timer.cancel();
				timer.purge();
				final Dialog dialog = new Dialog(PantallaProblemasComprension.this); 
		    	dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON); 
		    	//Mostramos el nombre de la actividad como título dentro del propio cuadro de diálogo 
		    	dialog.setTitle(getString(R.string.tituloejemplo)); 
		    	//Indicamos el archivo XML de la interfaz. 
		    	try{
		    		dialog.setContentView(R.layout.dialogocomprension); 
		        	}
		        	catch (Exception e) {
		    			System.gc();
		    	    	System.runFinalization();
		    	    	System.gc();
		    	    	dialog.setContentView(R.layout.dialogocomprension); 
		    		}
		    	//Mostramos el ícono a la izquierda para identificar todavía más el menú 
		    	dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.logo_superior); 
		    	TextView enunciadoproblema=(TextView)dialog.findViewById(R.id.textView4);
		    	enunciadoproblema.setText(enunciado);
		    	//Creamos el botón y lo mostramos 
		    	Button botonaceptar = (Button)dialog.findViewById(R.id.aceptar); 
		    		// Accepting re-enables all four options with neutral styling. pregunta is
		    		// unchanged, so the same question is retried.
		    		botonaceptar.setOnClickListener(new OnClickListener() {
			    		public void onClick(View v) {
			    		   	final RadioButton radio1 = (RadioButton)findViewById(R.id.radio1);
			    			final RadioButton radio2 = (RadioButton)findViewById(R.id.radio2);
			    			final RadioButton radio3 = (RadioButton)findViewById(R.id.radio3);
			    			final RadioButton radio4 = (RadioButton)findViewById(R.id.radio4);
			    			radio1.setTextColor(getResources().getColor(R.color.negro));
							radio1.setClickable(true);
							radio1.setButtonDrawable(R.drawable.puntos);
							radio2.setTextColor(getResources().getColor(R.color.negro));
							radio2.setClickable(true);
							radio2.setButtonDrawable(R.drawable.puntos);
							radio3.setTextColor(getResources().getColor(R.color.negro));
							radio3.setClickable(true);
							radio3.setButtonDrawable(R.drawable.puntos);
							radio4.setTextColor(getResources().getColor(R.color.negro));
							radio4.setClickable(true);
							radio4.setButtonDrawable(R.drawable.puntos);
							dialog.cancel();	
			    			}
			    		}); 
		    	dialog.setCancelable(false);
		    	dialog.show(); 
			}
		}});	
    } //Fin del primer dialogo

	
	 public void onConfigurationChanged(Configuration newConfig) {
	        super.onConfigurationChanged(newConfig);
	                
	    }
	 
	 /**
	  * Clearing timer and ejercicioResuelto before finish makes pending UI runnables return early
	  * instead of touching a closing activity.
	  */
	 public void onBackPressed() {
			if(timer!=null)
			{
				timer.cancel();
				timer.purge();
			}
			timer=null;
			ejercicioResuelto=null;
			finish();
		 }

	
}
