/*
 * Holds one word problem with two numeric answers: CrearProblema fills the title, statement, the
 * labels for both answers and their expected values for problems 2 to 5. Problems 3 and 4 add
 * matrices to the statement as text drawn by ImprimirMatriz. That method chains the helpers: it
 * gets column widths from NumeroMayorDigitos, padding strings from EspaciosColumna, the bracket
 * width from EspaciosTotales and the label indent from EspaciosIniciales, then builds the lines.
 */
package com.talberex.problemas;

import android.content.Context;

import com.talberex.principal.R;

public class EjerciciosProblemas {
	
	protected String titulo;
	protected String enunciado;
	protected double respuestaprimera;
	protected double respuestasegunda;
	protected String textoprimera;
	protected String textosegunda;
	protected int imagen;

	public void CrearProblema(int numero, Context context) {
		switch (numero) {
		case 2:
			titulo = context.getString(R.string.tituloproblema2);
			enunciado = context.getString(R.string.preguntaproblema2);
			textoprimera = context.getString(R.string.textoproblema2a);
			textosegunda = context.getString(R.string.textoproblema2b);
			respuestaprimera = 25.4;
			respuestasegunda = 30.61;
			break;
		case 3:
			titulo = context.getString(R.string.tituloproblema3);
			enunciado = context.getString(R.string.preguntaproblema3);
			// Letter entries let the same renderer show a symbolic 2x2 matrix.
			String letras[][]={{"a","b"},{"c","d"}};
			enunciado += "\n"+ImprimirMatriz(letras,2,2,"A = ");
			enunciado +="\n"+ context.getString(R.string.preguntaproblema33);
			textoprimera = context.getString(R.string.textoproblema3a);
			textosegunda = context.getString(R.string.textoproblema3b);
			respuestaprimera = 0.0;
			respuestasegunda = -1.0;
			break;
		case 4:
			titulo = context.getString(R.string.tituloproblema4);
			enunciado = context.getString(R.string.preguntaproblema4);
			String Opro[][] = {{ "7", "1", "3", "6", "3", "8" },{ "5", "2", "4", "5", "2", "4" }, { "3", "4", "1", "7", "3", "8" }, { "2", "4", "3", "3", "5", "3" }};
			enunciado += "\n" + ImprimirMatriz(Opro, 4, 6, "O = ");
			enunciado += "\n" + context.getString(R.string.preguntaproblema44);
			String Bpro[][] = {{ "4", "1", "3", "3", "2", "5" },{ "2", "1", "3", "5", "1", "1" }, { "2", "4", "1", "6", "2", "5" }, { "0", "1", "2", "3", "2", "1" }};
			enunciado += "\n" + ImprimirMatriz(Bpro, 4, 6, "B = ");
			String Spro[][] = {{ "4", "3", "1", "4", "4", "3" },{ "3", "4", "2", "3", "2", "1" }, { "3", "0", "2", "4", "1", "3" }, { "4", "2", "3", "3", "1", "2" }};
			// No "\n" is added before S because the rendered B already ends with a newline.
			enunciado += ImprimirMatriz(Spro, 4, 6, "S = ");
			enunciado += "\n" + context.getString(R.string.preguntaproblema444);
			textoprimera = context.getString(R.string.textoproblema4a);
			textosegunda = context.getString(R.string.textoproblema4b);
			respuestaprimera = 94.0;
			respuestasegunda = 174.0;
			break;
		case 5:
			titulo = context.getString(R.string.tituloproblema5);
			enunciado = context.getString(R.string.preguntaproblema5);
			textoprimera = context.getString(R.string.textoproblema5a);
			textosegunda = context.getString(R.string.textoproblema5b);
			respuestaprimera = 2525;
			respuestasegunda = 349000;
			break;
		// Numbers outside 2 to 5 change nothing: strings stay null and answers 0.0 on a fresh
		// object.
		default:
			break;
		}
	}
	
	public String getTitulo(){
		return titulo;
	}

	public String getEnunciado() {
		return enunciado;
	}

	public String getTextoPrimera() {
		return textoprimera;
	}

	public String getTextoSegunda() {
		return textosegunda;
	}

	public double getRespuestaPrimera() {
		return respuestaprimera;
	}

	public double getRespuestaSegunda() {
		return respuestasegunda;
	}
	
	// Metodos para imprimir las matrices
	public int[] NumeroMayorDigitos(String mat[][], int filas, int columnas) {
		// The outer loop runs over columns and the inner over rows, leaving the longest entry
		// length per column; for column {"a","c"} the width is 1. A zero row count gives all
		// widths 0.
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
		// Each entry is a run of spaces exactly as long as its column's width; ImprimirMatriz
		// slices it to pad cells.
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

	/**
	 * The length is the sum of column widths plus 2*(columnas+1), matching a row's interior: two
	 * spaces before each cell and two before the closing bar. For the 2x2 letter matrix: 1+1+6 = 8
	 * spaces.
	 */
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

	/**
	 * Returns one space per character of the label, so rows without the label line up under it.
	 */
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
		int[] DigitosMayores = NumeroMayorDigitos(lista, filas, columnas);
		String EspCol[] = EspaciosColumna(lista, filas, columnas, DigitosMayores);
		String EspaciosTotales = EspaciosTotales(lista, filas, columnas,
				DigitosMayores);
		String anchura = EspaciosIniciales(nombre);
		// Every line starts with a tab and the label-width indent; the corners ┌ and ┐ enclose the
		// same width as the rows.
		imprimir += "\t" + anchura + "\u250c" + EspaciosTotales + "\u2510\n";
		for (int i = 0; i < filas; i++) {
			// The label goes on row (filas-1)/2: row 0 for 2 rows, row 1 for 4 rows.
			if (i == (filas - 1) / 2)
				imprimir += "	" + nombre + "\u2502";
			else
				imprimir += "	" + anchura + "\u2502";
			for (int j = 0; j < columnas; j++) {
				// Left padding is (width-length+1)/2 and the right takes the rest, so every cell
				// is exactly the column width and an odd gap leaves the extra space on the left.
				// Width 3 with "-x": left (3-2+1)/2 = 1, right substring(3) is empty.
				String espaciosizquierda = EspCol[j].substring(0, (DigitosMayores[j] - lista[i][j].length() + 1) / 2);
				String espaciosderecha = EspCol[j].substring(lista[i][j].length() + (DigitosMayores[j] - lista[i][j].length() + 1) / 2);
				imprimir += "  " + espaciosizquierda + lista[i][j] + espaciosderecha;
			}
			// The trailing two spaces make each row's interior match EspaciosTotales, so │ lines
			// up under ┐.
			imprimir += "  \u2502\n";
		}
		imprimir += "	" + anchura + "\u2514" + EspaciosTotales + "\u2518\n";
		return imprimir;
	}
}
