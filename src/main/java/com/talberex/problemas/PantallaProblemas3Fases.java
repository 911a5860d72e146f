/*
 * Walks the user through a worked matrix problem in three steps, numbered 2 to 4 by the field
 * fase, for the 2×2 matrix A(x) and its powers, determinant, adjugate and inverse. The one piece
 * of shared state is fase: the next button raises it, back lowers it, and EstablecerFase redraws
 * the title and body for its current value. The layout is set in onResume through RegistrarLayout,
 * not in onCreate, because onPause strips the view tree, so every resume rebuilds the views and
 * reapplies the current step. The matrices are plain text: ImprimirMatriz and ImprimirDeterminante
 * centre each cell using column widths and padding from four helpers, and draw the edges with
 * box-drawing characters.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talberex.ajustes.PantallaAutores;
import com.talberex.principal.R;

public class PantallaProblemas3Fases extends Activity implements OnClickListener{

	/**
	 * Current step of the walkthrough. onClick keeps it at most 4 and onBackPressed keeps it at
	 * least 2, so EstablecerFase always finds a matching case.
	 */
	private int fase = 2;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		
		// No content view is set here; RegistrarLayout does it on each onResume.
		super.onCreate(savedInstanceState);
		
	}

	/**
	 * Runs on every onResume. It must set the content view again because onPause emptied the
	 * previous tree through unbindDrawables, and it must then reattach every listener to the fresh
	 * views.
	 */
	public void RegistrarLayout(){
			try{
				
				setContentView(R.layout.ejemploproblemas3fases);
				
			}
			catch(Exception e){
				// If the first inflation throws, it asks for garbage collection and finalization
				// and retries once. A second failure is not caught and propagates.
				System.gc();
				System.runFinalization();
				System.gc();
				
				setContentView(R.layout.ejemploproblemas3fases);
			}
			
			// The next/finish button is handled by this activity's onClick, which switches on the
			// view id.
			findViewById(R.id.button1).setOnClickListener(this);	
			
			findViewById(R.id.back).setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					// The on-screen back control uses the same step logic as the hardware back
					// key: it moves back one step and closes the screen only from step 2.
					onBackPressed();
				}
			});
			
			findViewById(R.id.preferences).setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {	
					Intent intent = new Intent(getApplicationContext(), PantallaAutores.class);
					startActivity(intent); 
				}
			});
			
			// Opens the web page in whatever app handles ACTION_VIEW. If starting it throws, a
			// dialog offers the app-store page instead.
			findViewById(R.id.ImageButton1).setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {	
		       		try{
		       			Intent intent = new Intent(Intent.ACTION_VIEW);
		       			intent.setData(Uri.parse("http://www.publisher.example"));
		       			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		       			startActivity(intent);
		       		}
		       		catch(Exception e){
		       			final AlertDialog.Builder builder = new AlertDialog.Builder(PantallaProblemas3Fases.this);
		           		builder.setIcon(R.drawable.logo_superior);
		           		builder.setTitle(getString(R.string.webaplicacion));
		           		builder.setMessage(getString(R.string.appweb));
		           		builder.setCancelable(false);
		               	// This launch may also find no handler. That ActivityNotFoundException is
		               	// swallowed, so the dialog just closes.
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
		                  
		               	// Declining does nothing beyond closing the dialog.
		               	builder.setNegativeButton(getString(R.string.nodescargar), new DialogInterface.OnClickListener() {           
		               		public void onClick(DialogInterface dialog, int id) {
		                   
		               		}
		               	});
		           		builder.setCancelable(false);
		           		builder.show();
		       		}
				}
			});
						
			// After a resume in step 3 or 4, the freshly inflated views must be refilled.
			// Scrolling is skipped here, so the view is not forced back to the top.
			if(fase != 2){
				EstablecerFase(false);
			}
	}
	
    public void onResume(){
    	super.onResume();
    	RegistrarLayout();
	}
    
    /**
     * Looks up the four TextViews again on every call, because RegistrarLayout may have replaced
     * the views. When scroll is true, fullScroll is posted to the ScrollView's queue instead of
     * called directly, so it runs after this method returns.
     */
    public void EstablecerFase(final boolean scroll){
    	
    	TextView titulo = (TextView) this.findViewById(R.id.comprension);
		TextView cuerpo = (TextView) this.findViewById(R.id.barrasuperior);
		TextView cuerpo2 = ((TextView) this.findViewById(R.id.textView2));
		TextView cuerpo3 = ((TextView) this.findViewById(R.id.textView1));
		
		if(scroll){
			findViewById(R.id.scrollView1).post(new Runnable() {
				public void run() {
					((ScrollView) findViewById(R.id.scrollView1)).fullScroll(View.FOCUS_UP);
				}
			});
		}
		
		// Each case starts the body with setText, which replaces the previous step's text, and
		// then builds it up with appends. The two extra TextViews are hidden in every case.
		switch(fase){		
			case 2:
				
				titulo.setText(getString(R.string.titulofase2));
				cuerpo.setText(getString(R.string.textofase2));
				
				cuerpo2.setVisibility(View.GONE);
				cuerpo3.setVisibility(View.GONE);
				
				break;
				
			case 3:
				
				titulo.setText(getString(R.string.titulofase3));
				cuerpo.setText(getString(R.string.textofase31));
				
				// Each ImprimirMatriz result ends in "\n", so matrices appended one after another
				// stack vertically. A leading "\n" adds a blank line after the preceding prose.
				cuerpo.append("\n" + ImprimirMatriz(new String[][]{{"1-x","x"},{"-x","1+x",}},2,2,"A(x) = "));
				cuerpo.append(ImprimirMatriz(new String[][]{{"1-y","y"},{"-y","1+y",}},2,2,"A(y) = "));
				cuerpo.append(ImprimirMatriz(new String[][]{{"1-x-y","x+y"},{"-x-y","1+x+y",}},2,2,"A(x)\u00B7A(y) = "));
				
				cuerpo.append("\n" + getString(R.string.textofase32));
				
				cuerpo.append("\n" + ImprimirMatriz(new String[][]{{"1-2x","2x"},{"-2x","1+2x",}},2,2,"A\u00B2(x) = "));
				
				cuerpo.append("\n" + getString(R.string.textofase33));
				
				cuerpo.append("\n" + ImprimirMatriz(new String[][]{{"1-3x","3x"},{"-3x","1+3x",}},2,2,"A\u00B3(x) = "));
				
				cuerpo.append(getString(R.string.textofase34));
				
				cuerpo.append("\n" + ImprimirMatriz(new String[][]{{"1-4x","4x"},{"-4x","1+4x",}},2,2,"A\u2074(x) = "));
				
				cuerpo.append("\n" + getString(R.string.textofase35));
				
				cuerpo.append("\n" + ImprimirMatriz(new String[][]{{"1-nx","nx"},{"-nx","1+nx",}},2,2,"A\u207F(x) = "));
				
				cuerpo.append("\n" + getString(R.string.textofase36));
				
				cuerpo.append("\n" + ImprimirMatriz(new String[][]{{"1-hx","hx"},{"-hx","1+hx",}},2,2,"A\u02B0(x) = "));	
				
				cuerpo.append(getString(R.string.textofase37));
				
				cuerpo.append("\n" + ImprimirMatriz(new String[][]{{"1-(h+1)x","(h+1)x"},{"-(h+1)x","1+(h+1)x",}},2,2,"A\u02B0\u207A\u00B9(x) = "));
				
				cuerpo.append("\n" + getString(R.string.textofase38));
				
				// Drawn with straight bars only, giving the |A| notation for a determinant rather
				// than matrix brackets.
				cuerpo.append("\n" + ImprimirDeterminante(new String[][]{{"1-x","x"},{"-x","1+x",}},2,2,"|A| = "));
	
				cuerpo.append("\n" + getString(R.string.textofase39));
				
				cuerpo.append("\n" + ImprimirMatriz(new String[][]{{"1+x","x"},{"-x","1-x",}},2,2,"Adj[A(x)] = "));
				
				cuerpo.append(ImprimirMatriz(new String[][]{{"1+x","-x"},{"x","1-x",}},2,2,"Adj[A(x)]\u1D57 = "));
				
				cuerpo.append(getString(R.string.textofase310));
				
				cuerpo.append("\n" + ImprimirMatriz(new String[][]{{"1+x","-x"},{"x","1-x",}},2,2,"A\u207B\u00B9(x) = "));
				
				cuerpo2.setVisibility(View.GONE);
				cuerpo3.setVisibility(View.GONE);
				
				break;
			
			case 4:
				
				titulo.setText(getString(R.string.titulofase4));
				cuerpo.setText(getString(R.string.textofase41));
				
				cuerpo.append("\n" + ImprimirMatriz(new String[][]{{"1+x","-x"},{"x","1-x",}},2,2,"A\u207B\u00B9(x) = "));
				
				cuerpo.append(ImprimirMatriz(new String[][]{{"1-x","x"},{"-x","1+x",}},2,2,"A(x) = "));	
				
				// Step 4 is the last step, so the button is relabelled to finish. onBackPressed
				// restores the next-step label when going back to step 3.
				cuerpo.append(ImprimirMatriz(new String[][]{{"1","0"},{"0","1",}},2,2,"A\u207B\u00B9(x)\u00B7A(x) = I = "));
				
				cuerpo.append("\n" + getString(R.string.textofase42));
				
				cuerpo.append("\n" + ImprimirMatriz(new String[][]{{"1-nx","nx"},{"-nx","1+nx",}},2,2,"A\u207F(x) = "));
				
				cuerpo.append("\n" + getString(R.string.textofase43));
				
				cuerpo.append("\n" + ImprimirMatriz(new String[][]{{"1+x","-x"},{"x","1-x",}},2,2,"A\u207B\u00B9(x) = "));
				
				cuerpo2.setVisibility(View.GONE);
				cuerpo3.setVisibility(View.GONE);
				
				((Button) this.findViewById(R.id.button1)).setText(getString(R.string.finalizar));
				
				break;		
		}    	
    }
	
	//Método ejecutado al pulsar los botones
	public void onClick(View source){
		switch (source.getId()) {
			case R.id.button1:
				
				// Below step 4 the button advances and scrolls to the top. At step 4 it opens
				// PantallaProblemas with CLEAR_TOP and finishes this activity.
				if(fase != 4){
					fase += 1;
					EstablecerFase(true);
				}
				else{
					Intent intent = new Intent(getApplicationContext(), PantallaProblemas.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(intent, 0);
					finish();
				}
				
				break;
		}
	}
	
	@Override public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	protected void onPause(){
		super.onPause();
		// Removes all views and drops background callbacks whenever the screen leaves the
		// foreground. This is why onResume has to rebuild the layout.
		unbindDrawables(findViewById(R.id.RLmarco));
		System.gc();
	}
	
	protected void onDestroy(){
		super.onDestroy();
		unbindDrawables(findViewById(R.id.RLmarco));
		System.gc();
	}
	
	/**
	 * Works depth-first. Each view's background callback is cleared before its children are
	 * visited, and a group's children are removed only after they have been processed. The view
	 * passed in must not be null.
	 */
	private void unbindDrawables(View view){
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
	 
	public void onBackPressed(){
		// Steps go 4→3→2 and the current step is redrawn scrolled to the top. Pressing back at
		// step 2 closes the activity.
		if(fase != 2){
			fase -= 1;
			
			if(fase == 3){
				((Button) this.findViewById(R.id.button1)).setText(getString(R.string.fasesiguiente));
			}
			
			EstablecerFase(true);
		}
		else{
			finish();
		}
	}
	
	/* MÉTODOS PARA LA IMPRESIÓN DE MATRICES */
	  
	public int[] NumeroMayorDigitos(String[][] matriz, int filas, int columnas){
			
			// Returns the longest cell length in each column. Example: {{"1-x","x"},{"-x","1+x"}}
			// gives [3,3]. Every row must have at least `columnas` entries.
			int[] mayorcolumna = new int[columnas]; 
	
			for(int j = 0; j < columnas; j++){
				mayorcolumna[j] = 0;
			}
			
			for(int j = 0; j < columnas; j++){
				for(int i = 0; i < filas; i++){
					if(matriz[i][j].length() > mayorcolumna[j]){
						mayorcolumna[j] = matriz[i][j].length();
					}
				}
			}
			
			return mayorcolumna;
	}
	
	/**
	 * Builds, for each column, a string of exactly mayorcolumna[j] spaces. ImprimirMatriz takes
	 * substrings of it as left and right padding, so no pad can be longer than the column.
	 */
	public String[] EspaciosColumna(String[][] matriz, int filas, int columnas, int[] mayorcolumna){
		
		String[] espamayores = new String[columnas]; 
		
		for(int j = 0; j < columnas; j++){
			espamayores[j] = "";
		}
		
		for(int j = 0; j < columnas; j++){
			for(int i = 0; i < mayorcolumna[j]; i++){
				espamayores[j] += " ";
			}
		}
		
		return espamayores;
	}
	
	/**
	 * Gives the inner width of the top and bottom borders: the sum of the column widths plus
	 * 2·columnas−1 spaces. For widths [3,3] that is 6+3=9. This matches a two-column row between
	 * its bars: " "+3+" "+3+" " is also 9.
	 */
	public String EspaciosTotales(String[][] matriz, int filas, int columnas, int[] mayorcolumna){	
	
		String espacios = "";
		
		for(int j = 0; j < columnas; j++){
			for(int i = 0; i < mayorcolumna[j]; i++){
				espacios += " ";
			}
		}
		
		for(int i = 0; i < columnas * 2 - 1; i++){
			espacios += " ";
		}
		
		return espacios;
	}
	
	/**
	 * Returns one space per character of the label, so rows without the label line up under the
	 * one that has it.
	 */
	public String EspaciosIniciales(String cadena){
		
		String espacios = "";
		
		for(int i = 0; i < cadena.length(); i++){
			espacios += " ";
		}
		
		return espacios;
	}
	
	public String ImprimirMatriz(String[][] matriz, int filas, int columnas, String nombre){
		
		int[] mayorcolumnas = NumeroMayorDigitos(matriz,filas,columnas);
		String espamayores[] = EspaciosColumna(matriz,filas,columnas,mayorcolumnas);
		String espacios = EspaciosTotales(matriz,filas,columnas,mayorcolumnas);
		String espaciosnombre = EspaciosIniciales(nombre);
		
		// Top edge: a tab, the label-width indent, then ┌ and ┐ around the full inner width.
		String aImprimir = "\t" + espaciosnombre + "\u250C" + espacios + "\u2510" + "\n";
		
		for(int i = 0; i < filas; i++){
			
			// The label goes on the middle row, (filas−1)/2: row 0 for two rows, row 1 for three.
			// The other rows get the blank indent instead.
			if(i == (filas - 1)/2){
				aImprimir += "\t" + nombre + "\u2502";
			}
			else{
				aImprimir += "\t" + espaciosnombre + "\u2502";
			}
			
			for(int j = 0; j < columnas; j++){
				
				// Centres the cell inside its column. The left pad is (max−len+1)/2 and the right
				// pad is whatever remains. With max 3: "x" gets 1 space each side, and "-x" gets 1
				// space on the left and 0 on the right, so an odd extra space goes to the left.
				String espizquierda =  espamayores[j].substring(0, (mayorcolumnas[j]-matriz[i][j].length()+1)/2);
				String espderecha = espamayores[j].substring((mayorcolumnas[j]-matriz[i][j].length()+1)/2 + matriz[i][j].length());
					
				aImprimir += " " + espizquierda + matriz[i][j] + espderecha;
			}
			
			aImprimir += " \u2502" + "\n";
		}
		
		// Bottom edge, mirroring the top with └ and ┘.
		aImprimir += "\t" + espaciosnombre + "\u2514" + espacios + "\u2518" + "\n";
		
		return aImprimir;		
	}
	
	/**
	 * Lays out rows the same way as ImprimirMatriz but adds no corner lines, so the cells sit
	 * between plain vertical bars. The result starts without a border line and ends with the last
	 * row's newline.
	 */
	public String ImprimirDeterminante(String[][] matriz, int filas, int columnas, String nombre){
		
		int[] mayorcolumnas = NumeroMayorDigitos(matriz,filas,columnas);
		String espamayores[] = EspaciosColumna(matriz,filas,columnas,mayorcolumnas);
		String espaciosnombre = EspaciosIniciales(nombre);
		
		String aImprimir = "";
		
		for(int i = 0; i < filas; i++){
			
			if(i == (filas - 1)/2){
				aImprimir += "\t" + nombre + "\u2502";
			}
			else{
				aImprimir += "\t" + espaciosnombre + "\u2502";
			}
			
			for(int j = 0; j < columnas; j++){
				
				String espizquierda =  espamayores[j].substring(0, (mayorcolumnas[j]-matriz[i][j].length()+1)/2);
				String espderecha = espamayores[j].substring((mayorcolumnas[j]-matriz[i][j].length()+1)/2 + matriz[i][j].length());
					
				aImprimir += " " + espizquierda + matriz[i][j] + espderecha;
			}
			
			aImprimir += " \u2502" + "\n";
		}
		
		return aImprimir;		
	}
}
