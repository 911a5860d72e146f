package com.talberex.problemas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talberex.ajustes.Ajustes;
import com.talberex.ajustes.PantallaAutores;
import com.talberex.principal.R;

/**
 * Two-answer problem screen. A correct pair unlocks the next problem through Ajustes and stores
 * the progress in preferences.
 */
public class PantallaResolverProblemas extends Activity implements 
OnClickListener, OnFocusChangeListener {
	
	//Creamos las variables globales donde almacenar los resultados esperados y el flag que define
	//el ejercicio propuesto.
	private int ejercicio=0;
	/**
	 * Default answers for problem 1, whose statement is built locally. Problems above 1 overwrite
	 * both values from EjerciciosProblemas.
	 */
	private double respuestaprimera=14340;
	private double respuestasegunda=2946000;
	/**
	 * Field text kept across RegistrarLayout calls. Both are null until AlmacenarValores runs, and
	 * null leaves the field empty.
	 */
	private String textoRespuestaPrimera;
	private String textoRespuestaSegunda;
	/**
	 * Remembers which answer field had focus when leaving, so focus is restored on return. Each
	 * flag is cleared once used.
	 */
	private boolean focoa=false;
	private boolean focob=false;
	
	/**
	 * 
	 * método onCreate de la clase PantallaResolverProblemas
	 * 
	 */
	public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
		// onResume calls RegistrarLayout again, so the layout is inflated twice on first start.
		RegistrarLayout();
	}
		
		// 	Método onResume de la clase PantallaResolverProblemas
		//	Recoge el ejercicio a mostrar y redibuja la interfaz
		public void onResume()
	    {
	    	super.onResume();
	        //Almacenamos el ejercicio que vamos a mostrar
	        Bundle extras = getIntent().getExtras();
			 if(extras !=null)
			 {
				 // Missing extras keep the previous value, 0 at first; anything up to 1 shows the
				 // built-in problem 1.
				 ejercicio = extras.getInt("ejercicio");
				 
			 }
	        RegistrarLayout();
	    }
		//	Método RegistrarLayout de la clase PantallaResolverProblemas
		// 	Nos redibuja la interfaz de nuestra aplicación cuando se refresca.
		public void RegistrarLayout()
	    {
	    	try{
				setContentView(R.layout.resolverproblemas);
			    }
			    catch (Exception e) {
					System.gc();
					System.runFinalization();
					System.gc();
					setContentView(R.layout.resolverproblemas);
				}
		//foco al layout principal ->
			final RelativeLayout RLmarco = (RelativeLayout)findViewById(R.id.RLmarco);
			// The frame takes focus first so neither EditText gains it now; gaining focus would
			// clear its text in onFocusChange.
			RLmarco.requestFocus();
			//Distinguimos si es el primer problema o uno de los siguientes
			//y actualizamos los resultados y enunciado en cada caso.
			if(ejercicio>1){
				EjerciciosProblemas ejerproblema = new EjerciciosProblemas();
				ejerproblema.CrearProblema(ejercicio,getApplicationContext());
				TextView titulo= (TextView)findViewById(R.id.barrasuperior);
				titulo.setText(ejerproblema.getTitulo());
				TextView cuestion= (TextView)findViewById(R.id.preguntaproblema);
				cuestion.setText(ejerproblema.getEnunciado());
				TextView textoprimera= (TextView)findViewById(R.id.textoprimera);
				textoprimera.setText(ejerproblema.getTextoPrimera());
				TextView textosegunda= (TextView)findViewById(R.id.textosegunda);
				textosegunda.setText(ejerproblema.getTextoSegunda());
				respuestaprimera=ejerproblema.getRespuestaPrimera();
				respuestasegunda=ejerproblema.getRespuestaSegunda();
			}
			else{
				TextView cuestion= (TextView)findViewById(R.id.preguntaproblema);
				// Problem 1's 4x5 matrix, kept as strings so ImprimirMatriz can size columns by
				// text length.
				String[][] matrizA = new String[4][5];
				//Introducimos los datos en la matriz A
				matrizA[0][0]="30";
				matrizA[0][1]="16";
				matrizA[0][2]="15";
				matrizA[0][3]="20";
				matrizA[0][4]="34";
				matrizA[1][0]="26";
				matrizA[1][1]="19";
				matrizA[1][2]="40";
				matrizA[1][3]="36";
				matrizA[1][4]="15";
				matrizA[2][0]="37";
				matrizA[2][1]="24";
				matrizA[2][2]="21";
				matrizA[2][3]="32";
				matrizA[2][4]="39";
				matrizA[3][0]="14";
				matrizA[3][1]="20";
				matrizA[3][2]="24";
				matrizA[3][3]="15";
				matrizA[3][4]="19";
				String matriz = ImprimirMatriz(matrizA,4,5,"V = ");
				//Añadimos la matriz en el texto de la pregunta, al mismo tiempo que el resto de enunciado.
				cuestion.append("\n"+matriz); 
				cuestion.append("\n"+getString(R.string.preguntaproblema11));
				}
			//Asociamos y preparamos los editText de los resultados, para recoger sus valores
			final EditText respuestaa=(EditText)findViewById(R.id.respuestaprimera);
			respuestaa.setOnClickListener(this);
			respuestaa.setOnFocusChangeListener(this);
			respuestaa.setText(textoRespuestaPrimera);
			
			final EditText respuestab=(EditText)findViewById(R.id.respuestasegunda);
			respuestab.setText(textoRespuestaSegunda);
			respuestab.setOnClickListener(this);
			respuestab.setOnFocusChangeListener(this);
			// Restoring focus fires onFocusChange, which empties the field just filled from the
			// stored text.
			if(focoa){respuestaa.requestFocus();focoa=false;}
			if(focob){respuestab.requestFocus();focob=false;}
			
			//Activamos el botón para comprobar el resultado
			View aceptar = findViewById(R.id.comprobacion);
			aceptar.setOnClickListener (this);
			
			/**
		     *  Método onClick de back atrás de la clase PantallaResolverProblemas
		     * 
		     * 
		     */
			ImageButton botoninicio = (ImageButton) findViewById(R.id.back);
			botoninicio.setOnClickListener (new OnClickListener() {
				public void onClick(View v) 
				{onBackPressed();}});
			
			/**
		     *  Método onClick de preferencias de la clase PantallaResolverProblemas
		     * 
		     * 
		     */
			ImageButton botonpreferences= (ImageButton) findViewById(R.id.preferences);
			botonpreferences.setOnClickListener (new OnClickListener() {
				
				@Override
				public void onClick(View v) 
			{ 
				final RelativeLayout RLmarco = (RelativeLayout)findViewById(R.id.RLmarco);
				RLmarco.requestFocus();//foco al layout principal	
				Intent Autores = new Intent (getApplicationContext(), PantallaAutores.class);
				startActivity(Autores);
				// Values are stored after startActivity but before this screen pauses, while the
				// views still exist.
				AlmacenarValores();
				}});
			/**
		     *  Metodo onClick para ir a la web de la editorial de la clase PantallaResolverProblemas
		     * 
		     * 
		     */
			ImageButton botonweb= (ImageButton) findViewById(R.id.ImageButton1);
			botonweb.setOnClickListener (new OnClickListener() {
				public void onClick(View v) 
			{ 
				final RelativeLayout RLmarco = (RelativeLayout)findViewById(R.id.RLmarco);
				RLmarco.requestFocus();//foco al layout principal	
				//Creamos un intent para acceder a la web de la editorial a través del navegador
				try{
					Intent webEditex = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.editorial.example"));
					webEditex.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(webEditex);
				}catch(Exception e){
					AlertDialog.Builder dialogo2 =  new AlertDialog.Builder(PantallaResolverProblemas.this);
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
				// Runs whether or not the browser opened, so the typed answers survive the dialog
				// path too.
				AlmacenarValores();
			}});
		} 
		//Metodo AlmacenarValores 
		public void AlmacenarValores()
		{
			final EditText textoa = (EditText)findViewById(R.id.respuestaprimera);
			// Called before leaving the screen, because onPause strips the view tree and
			// RegistrarLayout rebuilds the fields from these strings.
			textoRespuestaPrimera=textoa.getText().toString();
			final EditText textob = (EditText)findViewById(R.id.respuestasegunda);
			textoRespuestaSegunda=textob.getText().toString();
			
			// At most one flag is set, and the first field wins.
			if(textoa.isFocused()){focoa=true;}
			else if(textob.isFocused()){focob=true;}
			
		}
		//Método onFocusChange
		public void onFocusChange(View v, boolean hasFocus) {
			// Any field gaining focus is emptied, so partial input is lost when the user returns
			// to it.
			if (hasFocus)
			{
				// Borramos el contenido del EditText
				((EditText)findViewById(v.getId())).setText("");
			}
		}
	    
	    /**
		 * Método onClick de la clase PantallaResolverProblemas
		 * 
		 *	Método principal que recibe los datos introducidos por el usuario, los compara con resultados esperados 
		 *	e informa al usuario del resultado, desbloqueando el siguiente ejercicio en caso de haber acertado.
		 * 
		 */
	    public void onClick(View v){
	    	// The answer fields share this listener: tapping one only edits it, and only the
	    	// comprobacion button checks the answers.
	    	if(v.getId()!=R.id.comprobacion){return;}
	    	final RelativeLayout RLmarco = (RelativeLayout)findViewById(R.id.RLmarco);
	    	RLmarco.requestFocus();//foco al layout principal
	    	try{
			//Capturamos el texto del campo del resultado
			double REa = Double.parseDouble(((EditText)findViewById(R.id.respuestaprimera)).getText().toString());
			double REb = Double.parseDouble(((EditText)findViewById(R.id.respuestasegunda)).getText().toString());
			
			 
			//Comprobamos si coincide con los resultados esperados
			if((REa==respuestaprimera) && (REb==respuestasegunda))
			{	//Lanzamos mensaje al usuario y activamos el siguiente ejercicio en caso de acierto
				
				// Progress only moves forward when the solved problem is the latest unlocked one;
				// an earlier problem just shows the repeat message.
				if(Ajustes.getproblema()>ejercicio)
				{	
					
					Toast.makeText(getApplicationContext(), getString(R.string.aciertorepetido), Toast.LENGTH_LONG).show();
					
				}
				else{
					// Checked before the increment, so the final message appears when the stored
					// value is 5.
					if(Ajustes.getproblema()==5)
						{
							
						Toast.makeText(getApplicationContext(), getString(R.string.aciertotodos), Toast.LENGTH_LONG).show();
						
					}
					else
					{
						Toast.makeText(getApplicationContext(), getString(R.string.aciertodesbloqueo), Toast.LENGTH_LONG).show();
						
					}
					
					Ajustes.setproblema(Ajustes.getproblema()+1);
					SharedPreferences preferencias = getSharedPreferences("preferenciasMat", MODE_PRIVATE);
					SharedPreferences.Editor editor = preferencias.edit();
					editor.putInt("problema", Ajustes.getproblema());
					// commit writes synchronously, so progress is on disk before finish.
					editor.commit();
				}
			finish();
				 
			}
			else
			{
				Toast.makeText(getApplicationContext(), getString(R.string.fallo), Toast.LENGTH_LONG).show();
					
			}
    	}
		catch(Exception e)
    	{
			Toast.makeText(getApplicationContext(), getString(R.string.errorintroducirsolucion), Toast.LENGTH_LONG).show();
    	}
	    
    }
		
		/** Inicio metodo onPause
	    * Al pausar la actividad se llama al método unbindDrawables sobre el
	    * RelativeLayout del que cuelgan todos los drawables, que fijara un callback nulo
	    * y borrara sus vistas, para luego activar el recolector de basura de manera explícita.
	    */ 
	    protected void onPause() {
		    super.onPause();
		    // The typed answers are kept first, as the two buttons that leave do, so that
		    // RegistrarLayout puts them back on resume.
		    findViewById(R.id.RLmarco).requestFocus();//foco al layout principal
		    AlmacenarValores();
		    // Background callbacks are detached and every ViewGroup emptied, which makes the tree
		    // unusable. onResume therefore re-inflates via RegistrarLayout.
		    unbindDrawables(findViewById(R.id.RLmarco));
		    System.gc();
	    }
	    /** Fin metodo onPause*/

	    
	    /** Inicio metodo onDestroy
	    * Al destruir la actividad se llama al método unbindDrawables sobre el
	    * RelativeLayout del que cuelgan todos los drawables, que fijara un callback nulo
	    * y borrara sus vistas, para luego activar el recolector de basura de manera explícita.
	    */	    
	    protected void onDestroy() {
	    super.onDestroy();
	    // After onPause has already emptied RLmarco, this runs again on an empty frame.
	    unbindDrawables(findViewById(R.id.RLmarco));
	    System.gc();
	    }
	    /** Fin metodo onDestroy*/

	    /** Inicio metodo unbindDrawables
	    * Fijo un callback nulo a todos los drawables
	    * que me recorro en esa vista y despues llamo al método 
		*Removeviews que es el que mata definitivamente al view
	    */
	    private void unbindDrawables(View view) {
	    	  if (view.getBackground() != null) {
	    	    view.getBackground().setCallback(null);
	    	  }
	    	  if (view instanceof ViewGroup) {
	    	    // Children are visited before removeAllViews empties the group, so nested
	    	    // drawables are detached too.
	    	    for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
	    	      unbindDrawables(((ViewGroup) view).getChildAt(i));
	    	    }
	    	    ((ViewGroup) view).removeAllViews();
	    	  }
	    	}
	    /** Fin metodo unbindDrawables*/

	    public void onConfigurationChanged(Configuration newConfig) {
	        super.onConfigurationChanged(newConfig);     
	    }
	   
	    /**
	     * Returns the widest string length per column. For problem 1, every entry has 2
	     * characters, giving {2,2,2,2,2}.
	     */
	    public int[] NumeroMayorDigitos(String[][] Matriz, int filas, int columnas)
	    {
	    	int[] anchocolumna= new int [columnas];
	    	for(int c = 0 ; c<anchocolumna.length; c++){anchocolumna[c]=0;}
	    	int d=0;
	    	while(d<columnas)
	    	{
	    		int f=0;
	    		while(f<filas)
	    		{
	    			if(Matriz[f][d].length()>anchocolumna[d]){anchocolumna[d]=Matriz[f][d].length();}
	    			f++;}
		    	d++;	
	    		}
	    	return(anchocolumna);
	    }
	    
	    /**
	     * One string per column made of blanks as wide as that column; used as a source for
	     * padding substrings.
	     */
	    public String[] EspaciosColumna(String[][] Matriz, int filas, int columnas, int[] anchocolumna)
	    {
	    	String[] espacios=new String[columnas];
	    	for(int c=0 ; c<columnas; c++){espacios[c]="";}
	    	int d=0;
	    	while(d<columnas){
	    		int e =0;
	    		while(e<anchocolumna[d])
	    		{
	    			espacios[d]=espacios[d]+" ";
	    			e++;
	    		}
	    		d++;
	    	}
	    	return espacios;
	    }

	    /**
	     * Inner width of the bracket: the sum of column widths plus two spaces per column and two
	     * closing spaces. For 5 columns of width 2 that is 10+12=22.
	     */
	    public String EspaciosTotales(String[][] Matriz, int filas, int columnas,
	    		int[] anchocolumna) {
	    	String espaciostotales = "";
	    	int d=0;
	    	while(d<columnas){
	    		int e =0;
	    		while(e<anchocolumna[d])
	    		{
	    			espaciostotales=espaciostotales+" ";
	    			e++;
	    		}
	    		d++;
	    	}
	    	
	    	//Añadimos los espacios correspondientes a los separadores | y a
	    	//los huecos finales de las columnas
	    	d=0;
	    	while(d<(columnas+1)*2)
	    	{	
	    		espaciostotales=espaciostotales+" ";
	    		d++;
	    	}
	    	return espaciostotales;
		}
	    /**
	     * Blanks as long as the legend, so rows without it line up with the legend row. "V = "
	     * gives 4 spaces.
	     */
	    public String EspaciosIniciales(String linea)
	    {
	    	String cadenasalida = "";
	    	int l = 0;
	    	while(l<linea.length())
	    	{
	    		cadenasalida = cadenasalida + " ";
	    		l++;
	    	}
	    	return cadenasalida;
	    }
	    
	    public String ImprimirMatriz(String Matriz[][], int filas, int columnas, String leyendamatriz)
	    {
	    	String cadenasalida = "";
	    	int anchocolumna[] = NumeroMayorDigitos(Matriz, filas, columnas);	    	
	    	String espacioscolumna[]=EspaciosColumna(Matriz,filas,columnas,anchocolumna);
	    	String espaciostotales = EspaciosTotales(Matriz, filas, columnas, anchocolumna);
	    	String espaciointro = EspaciosIniciales(leyendamatriz);
	    	// The top and bottom lines use box-drawing corners, and each row uses vertical bars.
	    	cadenasalida = cadenasalida+"\t"+espaciointro+'\u250C'+espaciostotales+'\u2510'+"\n";
	    	
	    	int f = 0;
	    	while(f<filas)
	    	{
	    		// The legend goes on the middle row, (filas-1)/2. For 4 rows that is row 1, the
	    		// upper of the two middle rows.
	    		if(f==((filas-1)/2))
	    		{
	    			cadenasalida = cadenasalida+"\t"+leyendamatriz+'\u2502';
	    		}
	    		else
	    		{
	    			cadenasalida = cadenasalida+"\t"+espaciointro+'\u2502';
	    		}
	    		int c = 0 ;
	    		while(c<columnas)
	    		{
	    			// Entries are centered with the extra blank on the left: width 3 with a
	    			// 1-character value gives 1 space before and 1 after. The entry must not be
	    			// wider than anchocolumna[c], or substring throws.
	    			String espaciosizquierda = espacioscolumna[c].substring(0, (anchocolumna[c]-Matriz[f][c].length()+1)/2);
	    			String espaciosderecha = espacioscolumna[c].substring(Matriz[f][c].length()+(anchocolumna[c]-Matriz[f][c].length()+1)/2);	    			
	    			cadenasalida = cadenasalida + "  "+espaciosizquierda+Matriz[f][c]+espaciosderecha;
	    			c++;
	    		}
	    		cadenasalida = cadenasalida + "  "+'\u2502'+"\n";
	    		f++;
	    	}
	    	cadenasalida = cadenasalida + "\t"+espaciointro+'\u2514'+espaciostotales+'\u2518'+"\n";
	    	return cadenasalida;
	    }
	    
}
