/*
 * Displays the result of one matrix operation, chosen by the "valor" extra. onCreate rebuilds one
 * or two int matrices from the extras, puts the operation's title in the top bar and stores the
 * Funciones result text in metodo1. Once the window has focus, onWindowFocusChanged measures the
 * result view and word-wraps metodo1 to that width, counted in widths of the "." glyph. It then
 * either shows the text at once or, when the speed setting is 0, starts a Timer that types it one
 * character every 100 ms on the UI thread. The timer methods share n, longitud, timer,
 * desplazamiento and valores, and each start resets them and overwrites timer.
 */
package com.talberex.resolucion;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talberex.ajustes.Ajustes;
import com.talberex.ajustes.PantallaAutores;
import com.talberex.principal.R;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PantallaResolucion extends Activity{
	
	/**
	 * Title of the chosen operation; CrearTemporizador types it out.
	 */
	private String metodo="";
	/**
	 * Result text, starting with "\n" when an operation ran; onWindowFocusChanged replaces it with
	 * the wrapped version that EscribirLetra2 types.
	 */
	private String metodo1="";
	/**
	 * Countdown of characters still to type. Each tick decrements it first, so it runs from
	 * length-1 down to 0, and the tick that takes it below 0 stops the timer.
	 */
	private int n;
	/**
	 * Set to n+1 at the start, so longitud-(n+2) is the index of the next character to type.
	 */
	private int longitud;
	private Timer timer;
	/**
	 * Pixel width of ".", used as the width of every character when converting pixels to a
	 * character count and back.
	 */
	private float ancho_letra;
	/**
	 * Width of the result view in pixels; 0 means not yet measured and lets onWindowFocusChanged
	 * wrap the text.
	 */
	private float ancho_bloque;
	private float ancho_vertical;
	private float ancho_horizontal;
	/**
	 * Characters typed since the last newline, used to keep the horizontal scroll on the newest
	 * character.
	 */
	private int desplazamiento;
	/**
	 * Speed setting read from Ajustes; 0 selects character-by-character typing, and any other
	 * value shows the text at once.
	 */
	private int pasoapaso;
	/**
	 * Refers to the top bar until the title is set, then to textView3, which receives the result.
	 */
	private TextView valores;
	private Funciones funciones;

	@Override
	public void onCreate(Bundle savedInstanceState){

		super.onCreate(savedInstanceState);

		// If inflating the layout throws, a garbage collection and finalization run before a
		// single retry; a second failure propagates out of onCreate.
		try { setContentView(R.layout.resolucion); }
		catch (Exception e) { System.gc(); System.runFinalization(); System.gc(); setContentView(R.layout.resolucion);}

		valores = (TextView)findViewById(R.id.barrasuperior);
		final TextView valores1 = (TextView) findViewById(R.id.textView3);

		ViewTreeObserver vto = valores1.getViewTreeObserver(); 
		vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() { 
			@SuppressWarnings("deprecation")
			@Override
			public void onGlobalLayout() { 
				
				// The listener removes itself first, so the orientation requests below, which can
				// cause a new layout, do not run it again.
				valores1.getViewTreeObserver().removeGlobalOnLayoutListener(this); 
				// Each branch requests the other orientation and then the current one, and the
				// last request is the one kept. The screen stays portrait for rotations 0 and 180,
				// reverse landscape for 270, and landscape otherwise.
				if (getWindowManager().getDefaultDisplay().getRotation()==Surface.ROTATION_0 
						         || getWindowManager().getDefaultDisplay().getRotation()==Surface.ROTATION_180)
				{
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
				
				else if (getWindowManager().getDefaultDisplay().getRotation()==Surface.ROTATION_270)
				{
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
				}
				
				else
				{
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				}
				
			} 
			
			
		});

		// Measured with textView3's own paint, so the width matches the font the result is drawn
		// in.
		ancho_letra=valores1.getPaint().measureText(".");

		Bundle bun=getIntent().getExtras();

		if (bun!=null)
		{		
			// valor decides which extras are read and which Funciones method the switch below
			// runs.
			int valor = bun.getInt("valor");	

			int m_a[][] = null;
			int dim =0;

			int filas=0;
			int columnas=0;

			int m_b[][] = null;
			int m_escalar = 0;
			int fil = 0;
			int col = 0;
			int col2 = 0;
			int cociente = 0;

			if (valor==2)
			{
				// Square matrix with rows under "matriz0", "matriz1", and so on. Each row is
				// replaced by the bundled array, so row lengths come from the extras, not from
				// dim.
				dim = bun.getInt("dim");							
				m_a= new int[dim][dim];										
				for (int i = 0; i < dim; i++) m_a[i]=bun.getIntArray("matriz"+i);	
			}

			else if (valor<5 || valor==8)				
			{
				// Values 1, 3, 4 and 8, and any value below 1, read one filas x columnas matrix
				// under "matriz" keys.
				filas = bun.getInt("filas");
				columnas = bun.getInt("columnas");
				m_a= new int[filas][columnas];
				for (int i = 0; i < filas; i++) m_a[i]=bun.getIntArray("matriz"+i);
			}

			else if (valor==7)
			{
				// A is read under "matriza" keys with fil rows, and B under "matrizb" keys with
				// col rows, so B has as many rows as A has columns.
				fil = bun.getInt("fila");
				col = bun.getInt("cola");
				m_a= new int[fil][col];
				for (int i = 0; i < fil; i++) m_a[i]=bun.getIntArray("matriza"+i);
				col2 = bun.getInt("colb");
				m_b= new int[col][col2];
				for (int i = 0; i < col; i++) m_b[i]=bun.getIntArray("matrizb"+i);
			}

			else
				if (valor!=7)
				{
					// The remaining values (5, 6 and anything above 8) read two matrices with the
					// same filas rows.
					filas = bun.getInt("filas");
					columnas = bun.getInt("columnas");
					m_a= new int[filas][columnas];
					for (int i = 0; i < filas; i++) m_a[i]=bun.getIntArray("matriza"+i);
					m_b= new int[filas][columnas];
					for (int i = 0; i < filas; i++) m_b[i]=bun.getIntArray("matrizb"+i);
				}	            

			if (valor==4)							
			{	                
				// Only case 4 reads a divisor, and only case 8 a factor; in every other case both
				// stay 0.
				cociente = bun.getInt("cociente");
			}

			else if (valor==8)					
			{
				m_escalar= bun.getInt("producto");
			}
			
	        funciones = new Funciones(PantallaResolucion.this);


			// Each case shows the title in the top bar and prefixes the result with "\n". A valor
			// outside 1 to 8 leaves metodo and metodo1 empty.
			switch(valor) {
			case 1: metodo = getString(R.string.traspuesta); valores.setText(metodo); metodo1="\n"+funciones.CalcularTraspuesta(m_a,filas,columnas); break;
			case 2: metodo = getString(R.string.inversa); valores.setText(metodo); metodo1="\n"+funciones.CalcularInversaGauss(m_a,dim); break;
			case 3: metodo = getString(R.string.rango); valores.setText(metodo); metodo1="\n"+funciones.CalcularRango(m_a,filas,columnas);break;
			case 4: metodo = getString(R.string.division); valores.setText(metodo); metodo1="\n"+funciones.CalcularDivision(m_a,filas,columnas,cociente); break;
			case 5: metodo = getString(R.string.suma); valores.setText(metodo); metodo1="\n"+funciones.CalcularSuma(m_a,m_b,filas,columnas);break;
			case 6: metodo = getString(R.string.resta); valores.setText(metodo); metodo1="\n"+funciones.CalcularResta(m_a,m_b,filas,columnas);break;
			case 7: metodo = getString(R.string.producto); valores.setText(metodo); metodo1="\n"+funciones.CalcularProducto(m_a,fil,col,m_b,col2);break;
			case 8: metodo = getString(R.string.productoescalar); valores.setText(metodo); metodo1="\n"+funciones.CalcularProductoEscalar(m_a,filas,columnas,m_escalar);break;
			}
			// From here on, valores refers to the result view.
			valores = (TextView)findViewById(R.id.textView3);

			// Read only when extras are present; otherwise pasoapaso stays 0.
			pasoapaso = Ajustes.getvelocidad();
		}


		ImageButton botonatras = (ImageButton) findViewById(R.id.back);
		botonatras.setOnClickListener(new Button.OnClickListener() 
		{ 								
			@Override 
			public void onClick(View v) 
			{ 
				// Goes through the overridden onBackPressed, so the typing timer is stopped before
				// finishing.
				onBackPressed(); 
			} 
		});

		ImageButton botonpreferencias = (ImageButton) findViewById(R.id.preferences);
		botonpreferencias.setOnClickListener(new Button.OnClickListener() 
		{ 								
			@Override 
			public void onClick(View v) 
			{ 
				Intent intent = new Intent(getApplicationContext(), PantallaAutores.class);
				startActivity (intent);
			} 
		});

		ImageButton botonweb = (ImageButton) findViewById(R.id.ImageButton1);
		botonweb.setOnClickListener(new Button.OnClickListener() 
		{ 								
			@Override 
			public void onClick(View v) 
			{ 
				
				// Opens a web page in a browser. Any exception, such as no app able to handle it,
				// falls through to the dialog below.
				try{
	                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
	                        .parse("http://www.publisher.example"));
	                browserIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	                startActivity(browserIntent);
	            }catch(Exception e){
	            	
	                AlertDialog.Builder dialog = new AlertDialog.Builder(PantallaResolucion.this);                                     

	                dialog.setIcon(R.drawable.logo_superior);
	                dialog.setTitle(PantallaResolucion.this.getString(R.string.webaplicacion));
	                dialog.setMessage(PantallaResolucion.this.getString(R.string.appweb));
	                dialog.setCancelable(false);
	                // The positive button tries the app store page instead, and the negative
	                // button only closes the dialog.
	                dialog.setPositiveButton(PantallaResolucion.this.getString(R.string.descargar), new DialogInterface.OnClickListener() {


	                    public void onClick(DialogInterface dialog, int which) {
	                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
	                                .parse("https://play.google.com/store/apps/"));
	                        try {
	                            startActivity(browserIntent);
	                        } catch (ActivityNotFoundException ex) {
	                            // Nothing can open the store page either, so the dialog just closes.
	                        }
	                    }   
	                    });

	                dialog.setNegativeButton(PantallaResolucion.this.getString(R.string.nodescargar), new DialogInterface.OnClickListener() {


	                    public void onClick(DialogInterface dialog, int which) {    
	                    }   
	                    });
	                dialog.setCancelable(false); 
	                dialog.show();
	            }
			} 
		});
	}

	@Override 
	public void onWindowFocusChanged(boolean hasFocus) 
	{
		super.onWindowFocusChanged(hasFocus);
		// Runs once: after a nonzero width is stored, later focus changes skip measuring and
		// wrapping.
		if (ancho_bloque==0)
		{
			valores = (TextView)findViewById(R.id.textView3);

			// Mide el ancho del texto en ambas orientaciones
			if (getWindowManager().getDefaultDisplay().getRotation()==Surface.ROTATION_0 
			          || getWindowManager().getDefaultDisplay().getRotation()==Surface.ROTATION_180)
			{
				// The width is read before and straight after requesting the other orientation.
				// The last request restores the current orientation, matching the choice made in
				// onCreate's layout listener.
				ancho_bloque = ancho_vertical = valores.getWidth();
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				ancho_horizontal=valores.getWidth();
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			}
			else if (getWindowManager().getDefaultDisplay().getRotation()==Surface.ROTATION_270)
			{
				ancho_bloque = ancho_horizontal = valores.getWidth();
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				ancho_vertical=valores.getWidth();
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
			}
			else
			{
				ancho_bloque = ancho_horizontal = valores.getWidth();
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				ancho_vertical=valores.getWidth();
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
			
			// The test uses the length of the whole text, newlines included, so a multi-line
			// result is wrapped even when each line would fit. Text that passes is shown at once,
			// even when pasoapaso is 0.
			if (metodo1.length()*ancho_letra<=ancho_bloque)	valores.setText(metodo1);
			else
			{
				// Parte las líneas largas por espacios para que quepan en el ancho disponible
				int ncaracteres=(int)(ancho_bloque/ancho_letra);

	            // ncaracteres is the whole number of characters per row; for example, 300 px / 12
	            // px gives 25.
	            int i=0;
	            String values="";
	            // Splitting on "\n" keeps the leading empty piece, so the result still starts with
	            // an empty line; trailing empty pieces are dropped.
	            List<String> lista=Arrays.asList(metodo1.split("\n"));

	            for (i=0;i<lista.size();i++)
	            {
	            	String linea=lista.get(i);
		            // Lines containing a tab are kept whole and may run past the width; the
		            // horizontal scroll in EscribirLetra2 follows them.
		            if (linea.indexOf("\t")!=-1)  values+=linea + "\n";
		            else
		            {
			            while (linea.length()>0) {
			    
			                int pos=linea.indexOf("\n");
			                if (pos!=-1 && pos<=ncaracteres)
			                {                                
			                    values+= linea.substring(0,pos+1);
			                    linea=linea.substring(pos+1);
			                }
			                        
			                else
			                {                                
			                    // Only a remainder strictly shorter than ncaracteres is kept
			                    // whole; one exactly ncaracteres long is still broken at its last
			                    // space.
			                    if (ncaracteres>linea.length())
			                    {                                
			                    	values+=linea;
			                        linea="";
			                    }
			                                
			                    else
			                    {                                
			                       // Example with ncaracteres 10 and the line "1 2 3 4 5 6": the
			                       // last space in "1 2 3 4 5 " is at index 9. So "1 2 3 4 5" is
			                       // added with a newline, the space is dropped, and "6" is left
			                       // for the next pass.
			                       int pos2 = linea.substring(0,ncaracteres).lastIndexOf(" ");
			                       if (pos2!=-1)
			                       {                                
			                          values+= linea.substring(0,pos2)+"\n";
			                          linea=linea.substring(pos2+1);
			                       }
			                                    
			                       else
			                       {                                
			                          // No space in the first ncaracteres characters forces a hard
			                          // cut; the next segment goes on from the character at index
			                          // ncaracteres.
			                          values+= linea.substring(0,ncaracteres)+"\n";
			                          linea=linea.substring(ncaracteres);
			                  	   }                                  
			                    }                                
			                }                
		                }
			            // Closes each source line, so the wrapped segments of one line end with a
			            // line break before the next line starts.
			            values+="\n";
	            	}
		            
	            }

	            // The wrapped text replaces metodo1, so the timer types exactly what would
	            // otherwise have been shown.
	            metodo1=values;	
	            if (pasoapaso==0) CrearTemporizador2();
   			    else  valores.setText(values); 
			}
		}
	}

	public void CrearTemporizador() {                     
		// Uses the same countdown as CrearTemporizador2, but over metodo. When it finishes,
		// EscribirLetra chains into CrearTemporizador2.
		n = metodo.length();
		longitud=n+1;
		timer=new Timer();   
		// The first tick runs at once and then one every 100 ms on the Timer thread; the work
		// itself is posted to the UI thread.
		timer.scheduleAtFixedRate(new TimerTask() {
		    @Override
		    public void run() {
		        EscribirLetra();
		    }
		}, 0, 100);
	}
	
	public void EscribirLetra() {                     
	    runOnUiThread(new Runnable() {
	        @Override
	        public void run() {
	    		// Trace for "ab": longitud is 3. The first tick gives n=1 and substring(0,1) "a",
	    		// the second gives n=0 and substring(1,2) "b", and the third gives n=-1 and stops.
	    		n--;
	    		if (n<0) 
	    		{
	    			timer.cancel();
	    			timer.purge();
	    			
	    			// valores is looked up again before the result typer starts, because that
	    			// typer appends to it.
	    			valores=(TextView)findViewById(R.id.textView3);  
	    			CrearTemporizador2(); 	
	    		}
	    		else
	    		{
	    			String letra=metodo.substring(longitud-(n+2),longitud-(n+1));		
	    			valores.append(letra);
	    	        ScrollView scrollView=((ScrollView)findViewById(R.id.scrollView1));
    		        scrollView.fullScroll(View.FOCUS_DOWN);
	    		}
	        }
	    });
	}
	
	/**
	 * Each call makes a new Timer and overwrites the field; onBackPressed and onDestroy can only
	 * cancel the one stored last.
	 */
	public void CrearTemporizador2() {                     
		n = metodo1.length();
		longitud=n+1;
		desplazamiento=0;
		timer=new Timer();   
		// As in CrearTemporizador, the first tick runs immediately and then one every 100 ms.
		timer.scheduleAtFixedRate(new TimerTask() {
		    @Override
		    public void run() {
		        EscribirLetra2();
		    }
		}, 0, 100);
	}
	
	public void EscribirLetra2() {                     
	    runOnUiThread(new Runnable() {
	        @Override
	        public void run() {
	    		n--;
	    		if (n<0) 
	    		{
	    			timer.cancel();
	    			timer.purge();
	    		}
	    		else
	    		{
	    			String letra=metodo1.substring(longitud-(n+2),longitud-(n+1));
	    			// desplazamiento resets at each newline, so it holds the column of the
	    			// character being typed. The horizontal scroll then moves to that column's
	    			// pixel offset minus the block width: for example, 12 px x 30 - 300 = 60 px,
	    			// which keeps the newest character at the right edge.
	    			if (letra.equals("\n")) desplazamiento=0;
	    			else ++desplazamiento;	    			
	    			
	    	        ((HorizontalScrollView) findViewById(R.id.horizontalScrollView1)).scrollTo((int)(ancho_letra*desplazamiento-ancho_bloque),0);
	    	        final ScrollView scrollView=((ScrollView)findViewById(R.id.scrollView1));
	    	        scrollView.fullScroll(View.FOCUS_DOWN);
	    	        
	    			// The character is appended after both scrolls, so each scroll uses the
	    			// content as it stood before this character.
	    			valores.append(letra);
	    		}
	        }
	    });
	}
	
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {

        super.onConfigurationChanged(newConfig);

        // Only ancho_bloque changes here, taken from valores' width at the time of this callback.
        // metodo1 keeps the wrapping made for the earlier width, because onWindowFocusChanged
        // wraps only while ancho_bloque is 0.
        int orientation = newConfig.orientation;

        if (orientation==Configuration.ORIENTATION_LANDSCAPE)
        {
        	ancho_bloque = ancho_vertical = valores.getWidth();
        }
        else if (orientation==Configuration.ORIENTATION_PORTRAIT)
        {
        	ancho_bloque = ancho_horizontal=valores.getWidth();	
        } 
        

    }
	
	@Override
	public void onBackPressed() 
	{	            
		// The timer is cancelled here only in typing mode, the mode in which onWindowFocusChanged
		// starts it.
		if (pasoapaso==0 && timer!=null)
		{
			timer.cancel();
			timer.purge();	
		}
		
		finish();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// The screen can also end without Back: the typer is stopped here as well.
		if (timer!=null)
		{
			timer.cancel();
			timer.purge();
		}
	}
}
