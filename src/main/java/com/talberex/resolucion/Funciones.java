package com.talberex.resolucion;

import android.content.Context;
import android.util.Log;

import com.talberex.principal.R;

import java.util.Random;

public class Funciones {

	private Context context;

	private static final int FILA=0;
	private int denominador=0;
	private int fila1;
	private int fila2;

	public Funciones(Context context)
	{
		this.context = context;
	}
	//Devuelve un vector con el número de dígitos máximo de cada columna a partir de la matriz A de un int
	public int[] NumeroMayorDigitos(int A[][], int m, int n){

		int i,j;
		int mayor[] = new int[n];

		for (j=0;j<n;j++)
		{
			mayor[j]=0;
		}

		for (j=0;j<n;j++)
		{
			for (i=0;i<m;i++)
			{
				if (Integer.toString(A[i][j]).length()>mayor[j]) mayor[j]=Integer.toString(A[i][j]).length();
			}
		}

		return mayor;
	}

	//Devuelve un vector con el número de dígitos máximo de cada columna a partir de la matriz A de un string
	public int[] NumeroMayorDigitos(String A[][], int m, int n){

		int i,j;
		int mayor[] = new int[n];



		for (j=0;j<n;j++)
		{
			mayor[j]=0;
		}

		for (j=0;j<n;j++)
		{
			for (i=0;i<m;i++)
			{
				if (A[i][j].length()>mayor[j]) mayor[j]=A[i][j].length();
			}
		}

		return mayor;
	}

	//Devuelve un vector con los espacios necesarios por columna a partir de la matriz A de un int
	public String[] EspaciosColumna(int A[][], int m, int n, int mayor[]){

		int i,j;
		String espaciosc[] = new String[n];

		for (j=0;j<n;j++)
		{
			espaciosc[j]="";
		}

		for (j=0;j<n;j++)
		{
			for (i=0;i<mayor[j];i++)
			{
				espaciosc[j]=espaciosc[j]+" ";
			}

		}

		return espaciosc;
	}

	//Devuelve un vector con los espacios necesarios por columna a partir de la matriz A de un string
	public String[] EspaciosColumna(String A[][], int m, int n, int mayor[]){

		int i,j;
		String espaciosc[] = new String[n];

		for (j=0;j<n;j++)
		{
			espaciosc[j]="";
		}

		for (j=0;j<n;j++)
		{
			for (i=0;i<mayor[j];i++)
			{
				espaciosc[j]=espaciosc[j]+" ";
			}

		}

		return espaciosc;
	}


	//Calcula los espacios totales necesarios
	public String EspaciosTotales(int A[][], int m, int n, int mayor[]){

		int i;
		String espacios="";


		for (i=0;i<n;i++)
		{
			for (int j=0;j<mayor[i];j++)
			{
				espacios=espacios+" ";
			}
		}
		for (i=0;i<(n+1)*2;i++)
		{
			espacios=espacios+" ";
		}


		return espacios;
	}

	//Calcula los espacios totales necesarios
	public String EspaciosTotales(String A[][], int m, int n, int mayor[]){

		int i;
		String espacios="";


		for (i=0;i<n;i++)
		{
			for (int j=0;j<mayor[i];j++)
			{
				espacios=espacios+" ";
			}
		}
		for (i=0;i<(n+1)*2;i++)
		{
			espacios=espacios+" ";
		}


		return espacios;
	}

	//Calcula los espacios iniciales para imprimir
	public String EspaciosIniciales(String str){

		int i;
		String espacios="";




		for (i=0;i<str.length();i++)
		{

			espacios=espacios+" ";
		}


		return espacios;
	}

	//Imprime una matriz A de enteros con el título str y con m filas y n columnas
	public String ImprimirMatriz(int A[][], int m, int n, String str){

		int i,j;
		int mayor[];
		String espaciosc[];
		String espaciost;
		String espaciosi;
		String resultado = "";

		mayor=NumeroMayorDigitos(A, m, n);
		espaciosc=EspaciosColumna(A, m, n, mayor);
		espaciost=EspaciosTotales(A, m, n, mayor);
		espaciosi=EspaciosIniciales(str);

		resultado=resultado+"\t";
		resultado=resultado+espaciosi+"\u250C"+espaciost+"\u2510"+'\n';

		for (i=0;i<m;i++)
		{
			resultado=resultado+"\t";
			if (i==(m-1)/2)
			{
				resultado=resultado+str+"\u2502";
			}
			else
			{
				resultado=resultado+espaciosi+"\u2502";
			}


			for (j=0;j<n;j++)
			{
				// Centres each value in its column, with any odd space going on the left. For
				// width 5 and "12", there are (5-2+1)/2 = 2 spaces on the left and 5-4 = 1 on the
				// right.
				String espaciost1=espaciosc[j].substring(0, (mayor[j]-Integer.toString(A[i][j]).length()+1)/2);
				String espaciost2=espaciosc[j].substring((mayor[j]-Integer.toString(A[i][j]).length()+1)/2+Integer.toString(A[i][j]).length());

				resultado=resultado+"  "+espaciost1+A[i][j]+espaciost2;
			}

			resultado=resultado+"  "+"\u2502"+'\n';

		}

		resultado=resultado+"\t";

		resultado=resultado+espaciosi+"\u2514"+espaciost+"\u2518"+'\n';



		return resultado;
	}

	//Imprime una matriz A de strings con el título str y con m filas y n columnas
	public String ImprimirMatriz(String A[][], int m, int n, String str){

		int i,j;
		int mayor[];
		String espaciosc[];
		String espaciost;
		String espaciosi;
		String resultado="";

		mayor=NumeroMayorDigitos(A, m, n);
		espaciosc=EspaciosColumna(A, m, n, mayor);
		espaciost=EspaciosTotales(A, m, n, mayor);
		espaciosi=EspaciosIniciales(str);

		resultado=resultado+"\t";
		resultado=resultado+espaciosi+"\u250C"+espaciost+"\u2510"+'\n';

		for (i=0;i<m;i++)
		{
			resultado=resultado+"\t";
			if (i==(m-1)/2)
			{
				resultado=resultado+str+"\u2502";
			}
			else
			{
				resultado=resultado+espaciosi+"\u2502";
			}

			for (j=0;j<n;j++)
			{
				String espaciost1=espaciosc[j].substring(0, (mayor[j]-A[i][j].length()+1)/2);
				String espaciost2=espaciosc[j].substring(A[i][j].length()+(mayor[j]-A[i][j].length()+1)/2);
				resultado=resultado+"  "+espaciost1+A[i][j]+espaciost2;
			}

			resultado=resultado+"  "+"\u2502"+'\n';

		}

		resultado=resultado+"\t";

		resultado=resultado+espaciosi+"\u2514"+espaciost+"\u2518"+'\n';




		return resultado;
	}

	//Imprime el determinante de la matriz A de enteros con el título str y con m filas y n columnas
	public String ImprimirDeterminante(int A[][], int m, int n, String str){

		int i,j;
		int mayor[];
		String espaciosc[];
		String espaciosi;
		String resultado="";

		mayor=NumeroMayorDigitos(A, m, n);
		espaciosc=EspaciosColumna(A, m, n, mayor);
		espaciosi=EspaciosIniciales(str);



		for (i=0;i<m;i++)
		{
			if (i==(m-1)/2)
			{
				resultado=resultado+"\t"+str+"\u2502";
			}
			else
			{
				resultado=resultado+"\t"+espaciosi+"\u2502";
			}


			for (j=0;j<n;j++)
			{
				String espaciost1=espaciosc[j].substring(0, (mayor[j]-Integer.toString(A[i][j]).length()+1)/2);
				String espaciost2=espaciosc[j].substring((mayor[j]-Integer.toString(A[i][j]).length()+1)/2+Integer.toString(A[i][j]).length());

				resultado=resultado+"  "+espaciost1+A[i][j]+espaciost2;
			}

			resultado=resultado+"  "+"\u2502"+'\n';

		}



		return resultado;
	}

	//Imprime la matriz ampliada A|I de strings (ambas de orden m) usada en la inversa por Gauss
	private String ImprimirInversaGauss(String A[][], String I[][], int m){

		int i;
		int j1,j2;
		int mayor1[];
		String espaciosc1[];
		String espaciost1;
		int mayor2[];
		String espaciosc2[];
		String espaciost2;

		String resultado = "";

		mayor1=NumeroMayorDigitos(A, m, m);
		espaciosc1=EspaciosColumna(A, m, m, mayor1);
		espaciost1=EspaciosTotales(A, m, m, mayor1);
		mayor2=NumeroMayorDigitos(I, m, m);
		espaciosc2=EspaciosColumna(I, m, m, mayor2);
		espaciost2=EspaciosTotales(I, m, m, mayor2);


		resultado=resultado+"\t\t";

		resultado=resultado+"\u250C"+espaciost1+" "+espaciost2+"\u2510"+'\n';

		for (i=0;i<m;i++)
		{
			resultado=resultado+"\t\t";

			resultado=resultado+"\u2502";


			for (j1=0;j1<m;j1++)
			{
				String espaciost11=espaciosc1[j1].substring(0, (mayor1[j1]-A[i][j1].length()+1)/2);
				String espaciost12=espaciosc1[j1].substring((mayor1[j1]-A[i][j1].length()+1)/2+A[i][j1].length());

				resultado=resultado+"  "+espaciost11+A[i][j1]+espaciost12;
			}

			resultado=resultado+"  "+"\u2551";

			for (j2=0;j2<m;j2++)
			{
				String espaciost21=espaciosc2[j2].substring(0, (mayor2[j2]-I[i][j2].length()+1)/2);
				String espaciost22=espaciosc2[j2].substring((mayor2[j2]-I[i][j2].length()+1)/2+I[i][j2].length());

				resultado=resultado+"  "+espaciost21+I[i][j2]+espaciost22;
			}


			resultado=resultado+"  "+"\u2502"+'\n';

		}

		resultado=resultado+"\t\t";

		resultado=resultado+"\u2514"+espaciost1+" "+espaciost2+"\u2518"+'\n';




		return resultado;
	}

	//Simplifica un fracción dados su numerador y su denominador
	public String SimplificarResultado(long numerador,long denominador){

		long mc;
		long n,d;
		String cad=null;
		mc=Calcularmcd(Math.abs(numerador),Math.abs(denominador));



		// Dividing by -mc when the denominator is negative leaves d positive, so a minus sign can
		// only appear on the numerator. The printing code depends on this when it looks for "-" in
		// a pivot.
		if (denominador>0) {n=numerador/mc;d=denominador/mc;}
		else {n=numerador/(-mc);d=denominador/(-mc);}

		if (d==1) cad=Long.toString(n);
		else
		{
			// With a positive denominator, n equal to numerador means the gcd was 1, so there is
			// nothing to simplify.
			if (n==numerador) cad=null;
			else
				cad=n+"/"+d;
		}

		return cad;

	}

	//Devuelve el máximo común divisor de a y b
	public long Calcularmcd(long a,long b){

		long aux;
		while (b!=0)
		{
			aux=a;
			a=b;
			b=aux%b;
		}
		return a;
	}

	//Devuelve el mínimo común múltiplo entre a y b
	public long Calcularmcm(long a,long b){
		return (a/Calcularmcd(a,b))*b;
	}

	//Calcula el determinante de la matriz A de enteros con orden m
	public String CalcularDeterminante(int A[][], int m){

		String cadena = "";

		switch(m){
			case 1: {

				cadena = "\t    = "+ResultadoDeterminante(A, m);


			}break;
			case 2: {

				cadena = "\t    = "+A[0][0]+"\u00B7"+A[1][1]+" - "+"("+A[1][0]+"\u00B7"+A[0][1]+")"+'\n'+"\t    = "+A[0][0]*A[1][1]+" - "+A[1][0]*A[0][1]+'\n'+"\t    = "+ResultadoDeterminante(A, m);


			}break;
			case 3: {

				cadena ="\t    = "+
						A[0][0]+"\u00B7"+A[1][1]+"\u00B7"+A[2][2]+" + "+A[0][1]+"\u00B7"+A[1][2]+"\u00B7"+A[2][0]+" + "+A[0][2]+"\u00B7"+A[1][0]+"\u00B7"+A[2][1]+
						" - "+"("+A[0][2]+"\u00B7"+A[1][1]+"\u00B7"+A[2][0]+" + "+A[0][1]
								+"\u00B7"+A[1][0]+"\u00B7"+A[2][2]+" + "+A[0][0]+"\u00B7"+A[1][2]+"\u00B7"+A[2][1]+")"+'\n'+"\t    = "+
						A[0][0]*A[1][1]*A[2][2]+" + "+A[0][1]*A[1][2]*A[2][0]+" + "+A[0][2]*A[1][0]*A[2][1]+
						" - "+"("+A[0][2]*A[1][1]*A[2][0]+" + "+A[0][1]*A[1][0]*A[2][2]+" + "+A[0][0]*A[1][2]*A[2][1]+")"+'\n'+"\t    = "+
						(A[0][0]*A[1][1]*A[2][2]+A[0][1]*A[1][2]*A[2][0]+A[0][2]*A[1][0]*A[2][1])+" - "+(A[0][2]*A[1][1]*A[2][0]+A[0][1]*A[1][0]*A[2][2]+A[0][0]*A[1][2]*A[2][1])+'\n'+"\t    = "+ResultadoDeterminante(A, m);

			}break;
			default: {
				cadena = "";


			}break;
		}

		return cadena;
	}

	//Devuelve la matriz de enteros que resulta de multiplicar cada fila de A (de strings y orden m) por el mcm
	//de sus denominadores; los factores usados se acumulan en denominador
	private int[][]  MatrizSinDenominadores(String A[][], int m){

		int i,j;
		int MCM=1;
		int numerador,denominadorelemento;
		for (i=0;i<m;i++)
		{
			for (j=0;j<m;j++)
			{
				Log.d("matriz",""+A[i][j]);
			}
		}
		int resultado[][]= new int[m][m];
		int posicion;

		for (i=0;i<m;i++)
		{
			// The lcm is reset per row because every row is scaled independently.
			MCM = 1;
			for (j=0;j<m;j++)
			{
				if ((posicion=A[i][j].indexOf("/"))!=-1)
				{
					Log.d("valor den", MCM+ " i"+i+ " j"+j+"matriz[i][j]"+ A[i][j]);


					MCM=(int)Calcularmcm(Integer.parseInt(A[i][j].substring(posicion+1)), MCM);
				}
			}
			// A factor of 1 leaves the determinant unchanged, so only real scalings are recorded.
			if (MCM!=1)
			{
				if (denominador==0)

					denominador=MCM;
				else
					denominador=denominador*MCM;


				for (j=0;j<m;j++)
				{
					if ((posicion=A[i][j].indexOf("/"))!=-1)
					{
						numerador=Integer.parseInt(A[i][j].substring(0, posicion));
						denominadorelemento=Integer.parseInt(A[i][j].substring(posicion+1));



					}
					else
					{
						numerador=Integer.parseInt(A[i][j]);
						denominadorelemento=1;

					}

					// Multiplying before dividing keeps this exact: MCM is a multiple of
					// denominadorelemento, so the division has no remainder.
					resultado[i][j]=numerador*MCM/denominadorelemento;

				}


			}
			else
			{
				for (j=0;j<m;j++)
				{
					resultado[i][j]=Integer.parseInt(A[i][j]);
				}
			}




		}
		return resultado;
	}


	//Devuelve la matriz final de una matriz con ceros a partir de otra matriz A de enteros con las dimensiones
	//correspondientes, el elemento por el que se cruza (fila y columna posición) y el modo(0 para cruzar por filas y
	//otro valor para cruzar por columnas)
	private String[][] MatrizConCeros(int A[][], int m, int i1, int j1, int modo){

		int i,j;
		int numerador,numeradori;


		String resultado[][]=new String[m][m];
		String cadena;

		switch (modo){
			case FILA: //Si se cruza por filas
				for (i=0;i<m;i++)
				{
					if (i!=i1)//Si no es la fila por donde se cruza
					{
						numeradori=A[i][j1];
						numerador=A[i1][j1];
						// With a zero crossing element no multiple can clear the column, so the
						// row is copied unchanged. The callers always pick a non-zero element.
						if (numerador==0) //Si el elemento por el que se cruza es 0
						{
							for (j=0;j<m;j++)
							{
								resultado[i][j]=Integer.toString(A[i][j]);
							}
						}
						else //Si el elemento por el que se cruza es distinto de 0
						{

							for (j=0;j<m;j++)
							{
								// SimplificarResultado returns null for irreducible fractions,
								// hence the fallback that writes the raw fraction.
								cadena=SimplificarResultado(A[i][j]*numerador-A[i1][j]*numeradori,numerador);
								if (cadena!=null)
									resultado[i][j]=cadena;
								else
									resultado[i][j]=A[i][j]*numerador-A[i1][j]*numeradori+"/"+numerador;


							}
						}
					}
					else //La fila por donde se cruza se mantiene
					{
						for (j=0;j<m;j++)
						{
							resultado[i][j]=Integer.toString(A[i][j]);
						}
					}
				}
				break;
			default://Si se cruza por columnas
				for (j=0;j<m;j++)
				{
					if (j!=j1)
					{
						numeradori=A[i1][j];
						numerador=A[i1][j1];
						if (numerador==0)
						{
							for (i=0;i<m;i++)
							{
								resultado[i][j]=Integer.toString(A[i][j]);
							}
						}
						else
						{

							for (i=0;i<m;i++)
							{
								cadena=SimplificarResultado(A[i][j]*numerador-A[i][j1]*numeradori,numerador);
								if (cadena!=null)
									resultado[i][j]=cadena;
								else
									resultado[i][j]=A[i][j]*numerador-A[i][j1]*numeradori+"/"+numerador;


							}
						}
					}
					else
					{
						for (i=0;i<m;i++)
						{
							resultado[i][j]=Integer.toString(A[i][j]);
						}
					}
				}
				break;
		}



		return resultado;
	}

	//Devuelve la matriz adjunta del elemento (i1, j1), es decir, A sin la fila i1 ni la columna j1
	private int[][] MatrizAdjuntos(int A[][], int m, int i1, int j1){

		int i,j,i2,j2;

		int resultado[][]=new int[m-1][m-1];

		for (i=0,i2=0;i<m;i++)
		{
			if (i!=i1)
			{
				for (j=0,j2=0;j<m;j++)
				{
					if (j!=j1)
					{
						resultado[i2][j2]=A[i][j];
						j2++;

					}


				}
				i2++;

			}
		}



		return resultado;
	}


	//Calcula el resultado del determinante de la matriz A de enteros con orden n
	//(Sarrus hasta orden 3 y desarrollo por adjuntos para órdenes 4 y 5)
	private long ResultadoDeterminante(int A[][], int n){

		long resultado;
		long suma;
		int matriz[][];
		int i1,j1;


		switch(n){
			case 1: {

				resultado=A[0][0];

			}break;
			case 2: {

				resultado=A[0][0]*A[1][1]-A[1][0]*A[0][1];

			}break;
			case 3: {

				resultado=A[0][0]*A[1][1]*A[2][2]+A[0][1]*A[1][2]*A[2][0]+A[0][2]*A[1][0]*A[2][1]-(A[0][2]*A[1][1]*A[2][0]+A[0][1]*A[1][0]*A[2][2]+A[0][0]*A[1][2]*A[2][1]);

			}break;
			case 4: {

				//Desarrollo por los adjuntos de la primera fila
				suma=0;

				// The sign of cofactor (1,j) in 1-based terms is (-1)^(1+j), which gives +,-,+,-
				// for the four entries of the first row.
				int i11x=(int)(A[0][0]*Math.pow(-1, 2));
				int i12x=(int)(A[0][1]*Math.pow(-1, 3));
				int i13x=(int)(A[0][2]*Math.pow(-1, 4));
				int i14x=(int)(A[0][3]*Math.pow(-1, 5));

				suma=suma+i11x*ResultadoDeterminante(MatrizAdjuntos(A, n, 0, 0), n-1);
				suma=suma+i12x*ResultadoDeterminante(MatrizAdjuntos(A, n, 0, 1), n-1);
				suma=suma+i13x*ResultadoDeterminante(MatrizAdjuntos(A, n, 0, 2), n-1);
				suma=suma+i14x*ResultadoDeterminante(MatrizAdjuntos(A, n, 0, 3), n-1);
				resultado = suma;
			}break;
			// Order 5: picks a random non-zero element, uses MatrizConCeros to clear the rest of
			// its row or column, and expands along it. It then repeats once on the resulting
			// order-4 minor. The loop below only ends if A has a non-zero entry, so an all-zero
			// matrix never leaves it.
			case 5: {

				Random rand = new Random();
				int numerosignos,numerosignos2;

				//Escogemos un elemento distinto de 0 al azar y nos quedamos con su posición

				do{

					i1=rand.nextInt(n);
					j1=rand.nextInt(n);
				}
				while (A[i1][j1]==0);


				// MatrizConCeros returns fractions as strings. MatrizSinDenominadores scales each
				// row back to integers and multiplies those factors into the field denominador,
				// which is divided out at the end.
				matriz=MatrizSinDenominadores(MatrizConCeros(A, n, i1, j1, rand.nextInt(2)), n);

				// After the zeros are made, the chosen element is the only non-zero entry in its
				// line, so the determinant equals this signed element times its minor.
				numerosignos=(int)(matriz[i1][j1]*Math.pow(-1, i1+j1));

				matriz=MatrizAdjuntos(matriz, n, i1, j1);

				// Same pivot search on the order-4 minor. It needs a non-zero element there as
				// well.
				do{

					i1=rand.nextInt(n-1);
					j1=rand.nextInt(n-1);
				}
				while (matriz[i1][j1]==0);


				matriz=MatrizSinDenominadores(MatrizConCeros(matriz, n-1, i1, j1, rand.nextInt(2)), n-1);

				numerosignos2=(int)(matriz[i1][j1]*Math.pow(-1, i1+j1));

				// The cast makes the product long before the recursive result is multiplied in.
				// The two signed pivots are ints obtained from already-scaled rows.
				suma=(long)numerosignos*numerosignos2*ResultadoDeterminante(MatrizAdjuntos(matriz, n-1, i1, j1),n-2);

				// Every row scaling in MatrizSinDenominadores multiplied the determinant by its
				// factor, and this division undoes that. The field keeps its value between calls,
				// because the shown code only sets it in MatrizSinDenominadores and never resets
				// it to 0.
				if (denominador==0) resultado=suma;
				else resultado=suma/denominador;

			}break;
			default: resultado = 0;
		}

		return resultado;
	}

	/**
	 * True only if every entry of the n x n matrix is 0.
	 */
	private boolean TodosNulos(int A[][], int n){

		int i,j;
		boolean resultado;

		resultado=true;

		for (i=0;i<n;i++)
		{
			for (j=0;j<n;j++)
			{
				if (A[i][j]!=0)
					resultado=false;

			}
		}

		return resultado;
	}

	//Devuelve el primer menor de orden 2 de A (de orden 3) con determinante distinto de 0, o null si no hay
	private int[][] TodosDeterminantes(int A[][], int n){

		int m[][]= new int[n-1][n-1];


		m[0][0]=A[0][0];
		m[0][1]=A[0][1];
		m[1][0]=A[1][0];
		m[1][1]=A[1][1];
		if (ResultadoDeterminante(m, n-1)!=0) return m;


		m[0][0]=A[0][0];
		m[0][1]=A[0][1];
		m[1][0]=A[2][0];
		m[1][1]=A[2][1];
		if (ResultadoDeterminante(m, n-1)!=0) return m;

		m[0][0]=A[0][0];
		m[0][1]=A[0][2];
		m[1][0]=A[1][0];
		m[1][1]=A[1][2];
		if (ResultadoDeterminante(m, n-1)!=0) return m;

		m[0][0]=A[0][0];
		m[0][1]=A[0][2];
		m[1][0]=A[2][0];
		m[1][1]=A[2][2];
		if (ResultadoDeterminante(m, n-1)!=0) return m;


		m[0][0]=A[1][0];
		m[0][1]=A[1][1];
		m[1][0]=A[2][0];
		m[1][1]=A[2][1];
		if (ResultadoDeterminante(m, n-1)!=0) return m;

		m[0][0]=A[1][0];
		m[0][1]=A[1][2];
		m[1][0]=A[2][0];
		m[1][1]=A[2][2];
		if (ResultadoDeterminante(m, n-1)!=0) return m;

		m[0][0]=A[0][1];
		m[0][1]=A[0][2];
		m[1][0]=A[1][1];
		m[1][1]=A[1][2];
		if (ResultadoDeterminante(m, n-1)!=0) return m;

		m[0][0]=A[0][1];
		m[0][1]=A[0][2];
		m[1][0]=A[2][1];
		m[1][1]=A[2][2];
		if (ResultadoDeterminante(m, n-1)!=0) return m;

		m[0][0]=A[1][1];
		m[0][1]=A[1][2];
		m[1][0]=A[2][1];
		m[1][1]=A[2][2];
		if (ResultadoDeterminante(m, n-1)!=0) return m;

		return null;

	}

	//Calcula la traspuesta de la matriz A (de orden m*n de tipo int) y determina si la matriz es
	//simétrica o antisimétrica
	public String CalcularTraspuesta(int A[][], int m, int n){

		String resultado = context.getString(R.string.divisioninicial)+ImprimirMatriz(A, m, n, "A = ");

		resultado=resultado+context.getString(R.string.traspuestainicial);

		resultado=resultado+ImprimirMatriz(MatrizTraspuesta(A,m,n), n, m, "At = ");


		boolean simetrica=false;
		boolean antisimetrica=false;

		if (m==n)
		{
			resultado=resultado+'\n';

			simetrica=EsSimetrica(A,m,n);
			antisimetrica=EsAntisimetrica(A,m,n);

			if (simetrica == true && antisimetrica == true)
				resultado=resultado+context.getString(R.string.simetricaantisimetrica);
			else
			if (simetrica == true)
				resultado=resultado+context.getString(R.string.simetrica);
			else if (antisimetrica == true)
				resultado=resultado+context.getString(R.string.antisimetrica);
			else resultado=resultado+context.getString(R.string.nosimetria);

		}


		return resultado;
    }

	//Calcula la traspuesta de la matriz A (de orden m*n de tipo int)
	private int[][] MatrizTraspuesta(int A[][], int m, int n){

		int i,j;

		int Traspuesta[][]=new int [n][m];

		for (j=0;j<n;j++)
		{
			for (i=0;i<m;i++)
			{
				Traspuesta[j][i]=A[i][j];
			}
		}

		return Traspuesta;
	}

	//Calcula la traspuesta de la matriz A (de orden m*n de tipo string)
	private String[][] MatrizTraspuesta(String A[][], int m, int n){

		int i,j;

		String Traspuesta[][]=new String[n][m];

		for (j=0;j<n;j++)
		{
			for (i=0;i<m;i++)
			{
				Traspuesta[j][i]=A[i][j];
			}
		}

		return Traspuesta;
	}

	//Determina si la matriz (de orden m*n de tipo int) es simétrica
	private boolean EsSimetrica(int A[][], int m, int n){

		int i,j;
		boolean resultado;

		resultado=true;

		for (i=0;i<m;i++)
		{
			for (j=0;j<n;j++)
			{
				if (A[i][j]!=A[j][i])
					resultado=false;

			}
		}

		return resultado;
	}

	//Determina si la matriz (de orden m*n de tipo int) es antisimétrica
	private boolean EsAntisimetrica(int A[][], int m, int n){

		int i,j;
		boolean resultado;

		resultado=true;

		for (i=0;i<m;i++)
		{
			for (j=0;j<n;j++)
			{
				// Any non-zero diagonal entry fails this test, because a == -a only holds for 0.
				// Only the zero matrix is both symmetric and antisymmetric.
				if (A[i][j]!=-A[j][i])
					resultado=false;

			}
		}

		return resultado;
	}

	//Calcula la suma las matrices A (de orden m*n de tipo int) y B (de orden m*n de tipo int)
	public String CalcularSuma(int A[][], int B[][], int m, int n){

		int i,j;
		String resultado=context.getString(R.string.sumarestaproducto);


		resultado=resultado+ImprimirMatriz(A, m, n, "A = ");

		resultado=resultado+ImprimirMatriz(B, m, n, "B = ");

		resultado=resultado+context.getString(R.string.sumainicial);

		String sumas[][]=new String[m][n];

		for (i=0;i<m;i++)
		{
			for (j=0;j<n;j++)
			{
				sumas[i][j]=A[i][j]+"+"+B[i][j];

			}
		}

		resultado=resultado+ImprimirMatriz(sumas, m, n, "C = A+B = ");

		resultado=resultado+'\n';

		int numerosumas[][]=new int[m][n];

		for (i=0;i<m;i++)
		{
			for (j=0;j<n;j++)
			{
				numerosumas[i][j]=A[i][j]+B[i][j];
			}
		}

		resultado=resultado+context.getString(R.string.suma2)+'\n';

		resultado=resultado+ImprimirMatriz(numerosumas, m, n, "C = ");

		return resultado;
	}

	//Calcula la resta de las matrices A (de orden m*n de tipo int) y B (de orden m*n de tipo int)
	public String CalcularResta(int A[][], int B[][], int m, int n){

		int i,j;
		String resultado=context.getString(R.string.sumarestaproducto);

		resultado=resultado+ImprimirMatriz(A, m, n, "A = ");
		resultado=resultado+ImprimirMatriz(B, m, n, "B = ");

		resultado=resultado+context.getString(R.string.restainicial);

		String restas[][]=new String[m][n];

		for (i=0;i<m;i++)
		{
			for (j=0;j<n;j++)
			{
				restas[i][j]=A[i][j]+"-"+B[i][j];

			}
		}

		resultado=resultado+ImprimirMatriz(restas, m, n, "C = A-B = ");
		resultado=resultado+'\n';
		int numerorestas[][]=new int[m][n];

		for (i=0;i<m;i++)
		{
			for (j=0;j<n;j++)
			{
				numerorestas[i][j]=A[i][j]-B[i][j];
			}
		}

		resultado=resultado+context.getString(R.string.resta2)+'\n';
		resultado=resultado+ImprimirMatriz(numerorestas, m, n, "C = ");

		return resultado;
	}

	//Calcula el producto de la matriz A (de orden m*l) por la matriz B (de orden l*n)
	public String CalcularProducto(int A[][], int m, int l, int B[][], int n){

		int i,j;
		int l1;
		int resultado[][]=new int[m][n];

		String cadena = context.getString(R.string.sumarestaproducto);




		cadena=cadena+ImprimirMatriz(A, m, l, "A = ");



		cadena=cadena+ImprimirMatriz(B, l, n, "B = ");


		cadena=cadena+context.getString(R.string.productoinicial);

		//Aplicando la regla de filas por columnas
		for (i=0;i<m;i++)
		{
			for (j=0;j<n;j++)
			{
				resultado[i][j]=0;
				// Labels are built by concatenating 1-based indices, so c1 and 12 print as "c112"
				// with no separator.
				cadena=cadena+"\t\u2666 c"+(i+1)+(j+1)+" = ";
				for (l1=0;l1<l;l1++)
				{
					resultado[i][j]=resultado[i][j]+A[i][l1]*B[l1][j];
					if (l1!=0) cadena=cadena+" + ";
					cadena=cadena+"a"+(i+1)+(l1+1)+"\u00B7"+"b"+(l1+1)+(j+1);
				}

				cadena=cadena+" = ";
				for (l1=0;l1<l;l1++)
				{
					if (l1!=0) cadena=cadena+" + ";
					cadena=cadena+A[i][l1]+"\u00B7"+B[l1][j];
				}


				cadena=cadena+" = "+resultado[i][j]+'\n';
			}
		}

		cadena=cadena+'\n'+context.getString(R.string.producto2)+'\n';
		cadena=cadena+ImprimirMatriz(resultado, m, n, "C = ");


		return cadena;
	}

	//Multiplica A (de orden m*n) por un número entero ren
	public String CalcularProductoEscalar(int A[][], int m, int n, int ren){

		int i,j;

		String resultado=context.getString(R.string.divisioninicial);

		resultado=resultado+ImprimirMatriz(A, m, n, "A = ");

		resultado=resultado+context.getString(R.string.productoesc1)+" "+ren+context.getString(R.string.productoesc2)+ren+context.getString(R.string.productoesc3);

		resultado=resultado+ImprimirMatriz(A, m, n, "C = "+ren);



		// Multiplying by 1 is shown as a single equal step, without the per-entry products.
		if (ren==1) resultado=resultado+ImprimirMatriz(A, m, n, "  = ");

		else
		{


			String aproductos[][]=new String[m][n];

			//Imprimiendo ren*A

			String amultiplicada[][]=new String[m][n];

			for (i=0;i<m;i++)
			{
				for (j=0;j<n;j++)
				{
					aproductos[i][j]=ren+"\u00B7"+A[i][j];

					amultiplicada[i][j]=Integer.toString(A[i][j]*ren);

				}

			}

			resultado=resultado+ImprimirMatriz(aproductos, m, n, "  = ");
			resultado=resultado+ImprimirMatriz(amultiplicada, m, n, "  = ");



		}


		return resultado;
	}

	//Divide A (de orden m*n) entre un número entero ren
	public String CalcularDivision(int A[][], int m, int n, int ren){

		int i,j;

		String resultado=context.getString(R.string.divisioninicial);

		resultado=resultado+ImprimirMatriz(A, m, n, "A = ");

		resultado=resultado+context.getString(R.string.division1)+ren+context.getString(R.string.division2)+ren+context.getString(R.string.division3);

		resultado=resultado+ImprimirMatriz(A, m, n, "C = 1/"+ren);

		if (ren==1) resultado=resultado+ImprimirMatriz(A, m, n, "  = ");

		else
		{

			String afracciones[][]=new String[m][n];

			//Imprimiendo A/ren

			String adivididos[][]=new String[m][n];

			for (i=0;i<m;i++)
			{
				for (j=0;j<n;j++)
				{
					afracciones[i][j]=A[i][j]+"/"+ren;

					// Null means the fraction cannot be reduced, so the raw "a/ren" text is kept.
					adivididos[i][j]=SimplificarResultado(A[i][j], ren);
					if (adivididos[i][j]==null) adivididos[i][j]=afracciones[i][j];

				}

			}

			resultado=resultado+ImprimirMatriz(afracciones, m, n, "  = ");
			boolean diferencia=false;
			for (i=0;i<m;i++)
			{
				for (j=0;j<n;j++)
				{
					// The simplified matrix is printed only if at least one entry changed. The
					// break only leaves the inner loop, which is enough because the flag stays
					// true.
					if (!afracciones[i][j].equals(adivididos[i][j]))
					{
						diferencia=true;
						break;
					}
				}
			}
			if (diferencia==true)
				resultado=resultado+ImprimirMatriz(adivididos, m, n, "  = ");


		}

		return resultado;
	}

	//Calcula la inversa de la matriz A (de orden m*m y elementos tipo int) por eliminación Gauss
	public String CalcularInversaGauss(int A[][], int m){

		int i,j,k,k1;
		String resultado="";
		String A_I[][];
		String A_I1[][];
		String cadena;
		int posicioninicial;
		// These locals shadow the field denominador, so nothing in this method changes the factor
		// used by ResultadoDeterminante.
		long numerador,denominador;
		long denominadori,numeradori;
		long denominadork,numeradork;




		String pivote;

		resultado=context.getString(R.string.divisioninicial)+ImprimirMatriz(A, m, m, "A = ")+'\n';



		//PASO 1: Verificar si es invertible, sino, salir
		//Si hay una o más filas con todos los elementos 0, no es invertible
		if (HayFilasNulas(A, m)==true)
		{
			resultado=resultado+'*'+context.getString(R.string.noinversafila);
			return resultado;
		}
		else
			//Si hay una o más columnas con todos los elementos 0, no es invertible
			if (HayColumnasNulas(A, m)==true)
			{
				resultado=resultado+'*'+context.getString(R.string.noinversacolumna);
				return resultado;
			}
			else
				//Si dos filas de la matriz son proporcionales, no es invertible
				if (HayFilasProporcionales(A, m)==true)
				{
					// fila1 and fila2 are 1-based indices set by the proportionality check that
					// just returned true.
					resultado=resultado+'*'+context.getString(R.string.noinversafilaproporcion1)+" "+fila1+" "+context.getString(R.string.y)+" "+fila2+context.getString(R.string.noinversafilaproporcion2);
					return resultado;
				}
				else
					//Si dos columnas de la matriz son proporcionales, no es invertible
					if (HayColumnasProporcionales(A, m)==true)
					{
						resultado=resultado+'*'+context.getString(R.string.noinversacolumnaproporcion1)+" "+fila1+" "+context.getString(R.string.y)+" "+fila2+context.getString(R.string.noinversacolumnaproporcion2);
						return resultado;

					}



		//PASO 2: Encajar la matriz A a la izquierda y la matriz I a la derecha en una sola matriz A'
		resultado=resultado+context.getString(R.string.inversainicial)+'\n';

		// The two halves are kept as separate arrays of fraction strings, so every step below
		// repeats the same arithmetic on A_I and on A_I1.
		A_I=new String[m][m];
		A_I1=new String[m][m];

		{
			for (i=0;i<m;i++)
			{
				for (j=0;j<m;j++)
				{
					A_I[i][j]=Integer.toString(A[i][j]);
				}
			}

		}

		for (i=0;i<m;i++)
		{
			for (j=0;j<m;j++)
			{
				if (i==j) A_I1[i][j]="1";
				else A_I1[i][j]="0";
			}
		}

		resultado=resultado+ImprimirInversaGauss(A_I, A_I1, m)+'\n';

		//PASO 3: Realizar las transformaciones elementales a las filas de la matriz A' hasta que el encaje de la izquierda coincida con la identidad
		for (j=0;j<m;j++)
		{
			for (i=0;i<m;i++)
			{

				//Paso 3.1 Comparar elemento a elemento la diagonal con la identidad
				if (i==j)
				{

					//Paso 3.1.1: Si no está la unidad en el pivote, conseguirla

					if (!A_I[i][i].equals("1"))
					{

						if ((posicioninicial=A_I[i][i].indexOf("/"))!=-1)
						{

							numerador=Integer.parseInt(A_I[i][i].substring(0, posicioninicial));
							denominador=Integer.parseInt(A_I[i][i].substring(posicioninicial+1));

						}
						else
						{


							numerador=Integer.parseInt(A_I[i][i]);
							denominador=1;

						}

						// A zero pivot is replaced by adding row k divided by its own entry in
						// this column. That turns the 0 into exactly 1, so no separate division
						// step is needed afterwards.
						if (A_I[i][i].equals("0"))
						{
							//Busco por abajo la primera fila con un elemento distinto de 0 en la misma columna
							k=i;
							pivote=null;
							// The search starts at row i itself, which is "0" here, so the first
							// row that can match is below i.
							while (k<m)
							{

								if (!A_I[k][j].equals("0"))
								{
									pivote=A_I[k][j];
									break;
								}


								k=k+1;
							}


							if (pivote!=null)
							{
								if ((posicioninicial=A_I[k][j].indexOf("/"))!=-1)
								{

									numerador=Integer.parseInt(A_I[k][j].substring(0, posicioninicial));
									denominador=Integer.parseInt(A_I[k][j].substring(posicioninicial+1));

								}
								else
								{

									numerador=Integer.parseInt(A_I[k][j]);
									denominador=1;

								}

								//A la fila i se le suma la fila k dividida entre el pivote
								for (k1=0; k1<m; k1++) {

									if ((posicioninicial=A_I[k][k1].indexOf("/"))!=-1)
									{

										numeradork=Integer.parseInt(A_I[k][k1].substring(0, posicioninicial));
										denominadork=Integer.parseInt(A_I[k][k1].substring(posicioninicial+1));



									}
									else
									{

										numeradork=Integer.parseInt(A_I[k][k1]);
										denominadork=1;

									}


									if ((posicioninicial=A_I[i][k1].indexOf("/"))!=-1)
									{

										numeradori=Integer.parseInt(A_I[i][k1].substring(0, posicioninicial));
										denominadori=Integer.parseInt(A_I[i][k1].substring(posicioninicial+1));



									}
									else
									{

										numeradori=Integer.parseInt(A_I[i][k1]);
										denominadori=1;

									}



									// Computes ni/di + (nk/dk)*(den/num) = (ni*dk*num +
									// nk*di*den)/(dk*di*num). For example, with a row entry of 0,
									// a pivot of 2 and a k entry of 2, this gives (0 + 2)/2 = 1.
									// The products are long and are formed before the gcd
									// reduction.
									cadena=SimplificarResultado(numeradori*denominadork*numerador+numeradork*denominadori*denominador,denominadork*denominadori*numerador);
									if (cadena!=null)
										A_I[i][k1]=cadena;
									else
										A_I[i][k1]=(numeradori*denominadork*numerador+numeradork*denominadori*denominador)+"/"+(denominadork*denominadori*numerador);

									Log.d("cad",""+A_I[i][k1]);


									if ((posicioninicial=A_I1[k][k1].indexOf("/"))!=-1)
									{

										numeradork=Integer.parseInt(A_I1[k][k1].substring(0, posicioninicial));
										denominadork=Integer.parseInt(A_I1[k][k1].substring(posicioninicial+1));



									}
									else
									{

										numeradork=Integer.parseInt(A_I1[k][k1]);
										denominadork=1;

									}


									if ((posicioninicial=A_I1[i][k1].indexOf("/"))!=-1)
									{

										numeradori=Integer.parseInt(A_I1[i][k1].substring(0, posicioninicial));
										denominadori=Integer.parseInt(A_I1[i][k1].substring(posicioninicial+1));



									}
									else
									{

										numeradori=Integer.parseInt(A_I1[i][k1]);
										denominadori=1;

									}



									cadena=SimplificarResultado(numeradori*denominadork*numerador+numeradork*denominadori*denominador,denominadork*denominadori*numerador);
									if (cadena!=null)
										A_I1[i][k1]=cadena;
									else
										A_I1[i][k1]=(numeradori*denominadork*numerador+numeradork*denominadori*denominador)+"/"+(denominadork*denominadori*numerador);

									Log.d("id",""+A_I1[i][k1]);

								}


								// A positive integer pivot is written as 1/p. Fractions and
								// negative values get parentheses, and -1 is shown as a bare
								// "- F".
								if (pivote.indexOf("/")==-1 && pivote.indexOf("-")==-1)
								{
									resultado=resultado+"\t\u2666 F"+(i+1)+" = F"+(i+1)+" + ";
									if (!pivote.equals("1")) resultado=resultado+"1/"+pivote;
									resultado=resultado+"F"+(k+1)+":"+'\n';
								}
								else
								{
									resultado=resultado+"\t\u2666 F"+(i+1)+" = F"+(i+1)+(pivote.equals("-1")?" - ":" + ");
									if (!pivote.equals("-1")) resultado=resultado+"1/"+"("+pivote+")";
									resultado=resultado+"F"+(k+1)+":"+'\n';
								}

								resultado=resultado+ImprimirInversaGauss(A_I, A_I1, m)+'\n';

								// If elimination produced a zero row in the left half, the matrix
								// is singular and the partial steps shown so far are returned.
								if (HayFilasNulas(A_I, m)==true)
								{
									resultado=resultado+context.getString(R.string.noinversafila);
									return resultado;
								}

							}
							else
							{
								// No non-zero entry on or below the diagonal in this column means
								// the matrix is singular.
								resultado=resultado+context.getString(R.string.noinversacolumna);
								return resultado;
							}


						}

						else
						{
							//Dividir los elementos de la fila del pivote entre el pivote
							pivote=A_I[j][j];

							for (k=0; k<m; k++) {


								if ((posicioninicial=A_I[j][k].indexOf("/"))!=-1)
								{

									numeradori=Integer.parseInt(A_I[j][k].substring(0, posicioninicial));
									denominadori=Integer.parseInt(A_I[j][k].substring(posicioninicial+1));


								}
								else
								{

									numeradori=Integer.parseInt(A_I[j][k]);
									denominadori=1;


								}



								// Divides by num/den as (ni*den)/(di*num). For example, 3/4
								// divided by the pivot 3/2 is (3*2)/(4*3), which simplifies to
								// 1/2.
								cadena=SimplificarResultado(numeradori*denominador,denominadori*numerador);
								if (cadena!=null)
									A_I[j][k]=cadena;
								else
									A_I[j][k]=(numeradori*denominador)+"/"+(denominadori*numerador);


								if ((posicioninicial=A_I1[j][k].indexOf("/"))!=-1)
								{

									numeradori=Integer.parseInt(A_I1[j][k].substring(0, posicioninicial));
									denominadori=Integer.parseInt(A_I1[j][k].substring(posicioninicial+1));


								}
								else
								{

									numeradori=Integer.parseInt(A_I1[j][k]);
									denominadori=1;


								}

								cadena=SimplificarResultado(numeradori*denominador,denominadori*numerador);
								if (cadena!=null)
									A_I1[j][k]=cadena;
								else
									A_I1[j][k]=(numeradori*denominador)+"/"+(denominadori*numerador);



							}


							if (pivote.indexOf("/")==-1 && pivote.indexOf("-")==-1)
							{
								resultado=resultado+"\t\u2666 F"+(j+1)+" = 1/"+pivote+"F"+(j+1)+":"+'\n';
							}
							else
							{
								resultado=resultado+"\t\u2666 F"+(j+1)+" = ";
								if (!pivote.equals("-1")) resultado=resultado+"1/"+"("+pivote+")"; else resultado=resultado+"-";
								resultado=resultado+"F"+(j+1)+":"+'\n';
							}

							resultado=resultado+ImprimirInversaGauss(A_I, A_I1, m)+'\n';

							if (HayFilasNulas(A_I, m)==true)
							{
								resultado=resultado+context.getString(R.string.noinversafila);
								return resultado;
							}

						}

					}

					//Hacer ceros por encima del pivote restando múltiplos de la fila del pivote

					for (k=0;k<j;k++)
					{
						if (!A_I[k][j].equals("0"))
						{
							if ((posicioninicial=A_I[k][j].indexOf("/"))!=-1)
							{
								numerador=Integer.parseInt(A_I[k][j].substring(0, posicioninicial));
								denominador=Integer.parseInt(A_I[k][j].substring(posicioninicial+1));
							}
							else
							{
								numerador=Integer.parseInt(A_I[k][j]);
								denominador=1;
							}

							pivote=A_I[k][j];

							for (k1=0;k1<m;k1++)
							{
								if ((posicioninicial=A_I[j][k1].indexOf("/"))!=-1)
								{

									numeradork=Integer.parseInt(A_I[j][k1].substring(0, posicioninicial));
									denominadork=Integer.parseInt(A_I[j][k1].substring(posicioninicial+1));




								}
								else
								{

									numeradork=Integer.parseInt(A_I[j][k1]);
									denominadork=1;



								}

								if ((posicioninicial=A_I[k][k1].indexOf("/"))!=-1)
								{

									numeradori=Integer.parseInt(A_I[k][k1].substring(0, posicioninicial));
									denominadori=Integer.parseInt(A_I[k][k1].substring(posicioninicial+1));



								}
								else
								{

									numeradori=Integer.parseInt(A_I[k][k1]);
									denominadori=1;



								}



								// Computes ni/di - (nk/dk)*(num/den) over the common denominator
								// di*dk*den.
								cadena=SimplificarResultado(numeradori*denominadork*denominador-numeradork*denominadori*numerador,denominadori*denominadork*denominador);
								if (cadena!=null)
									A_I[k][k1]=cadena;
								else
									A_I[k][k1]=(numeradori*denominadork*denominador-numeradork*denominadori*numerador)+"/"+(denominadori*denominadork*denominador);




								if ((posicioninicial=A_I1[j][k1].indexOf("/"))!=-1)
								{

									numeradork=Integer.parseInt(A_I1[j][k1].substring(0, posicioninicial));
									denominadork=Integer.parseInt(A_I1[j][k1].substring(posicioninicial+1));



								}
								else
								{

									numeradork=Integer.parseInt(A_I1[j][k1]);
									denominadork=1;

								}

								if ((posicioninicial=A_I1[k][k1].indexOf("/"))!=-1)
								{

									numeradori=Integer.parseInt(A_I1[k][k1].substring(0, posicioninicial));
									denominadori=Integer.parseInt(A_I1[k][k1].substring(posicioninicial+1));



								}
								else
								{

									numeradori=Integer.parseInt(A_I1[k][k1]);
									denominadori=1;

								}





								cadena=SimplificarResultado(numeradori*denominadork*denominador-numeradork*denominadori*numerador,denominadori*denominadork*denominador);
								if (cadena!=null)
									A_I1[k][k1]=cadena;
								else
									A_I1[k][k1]=(numeradori*denominadork*denominador-numeradork*denominadori*numerador)+"/"+(denominadori*denominadork*denominador);

							}


							// A negative multiplier is printed as an addition of its absolute
							// value. The string check works because SimplificarResultado only puts
							// the sign on the numerator.
							if (pivote.indexOf("-")==-1)
							{
								resultado=resultado+"\t\u2666 F"+(k+1)+" = F"+(k+1)+" - ";
								if (!pivote.equals("1")) resultado=resultado+pivote;
								resultado=resultado+"F"+(j+1)+":"+'\n';
							}
							else
							{
								resultado=resultado+"\t\u2666 F"+(k+1)+" = F"+(k+1)+" + ";
								if (!pivote.equals("-1")) resultado=resultado+pivote.replace("-", "");
								resultado=resultado+"F"+(j+1)+":"+'\n';
							}



							resultado=resultado+ImprimirInversaGauss(A_I, A_I1, m)+'\n';

							if (HayFilasNulas(A_I, m)==true)
							{
								resultado=resultado+context.getString(R.string.noinversafila);
								return resultado;
							}

						}
					}
				}
                //i por debajo de j

				else
				{
					// Below the diagonal: row_i = row_i - a_ij*row_j. This relies on row j having
					// been normalised earlier in the same column pass.
					if (i>j)
					{
						if (!A_I[i][j].equals("0"))
						{

							if ((posicioninicial=A_I[i][j].indexOf("/"))!=-1)
							{
								numerador=Integer.parseInt(A_I[i][j].substring(0, posicioninicial));
								denominador=Integer.parseInt(A_I[i][j].substring(posicioninicial+1));
							}
							else
							{
								numerador=Integer.parseInt(A_I[i][j]);
								denominador=1;
							}

							pivote=A_I[i][j];

							for (k1=0;k1<m;k1++)
							{

								if ((posicioninicial=A_I[j][k1].indexOf("/"))!=-1)
								{

									numeradork=Integer.parseInt(A_I[j][k1].substring(0, posicioninicial));
									denominadork=Integer.parseInt(A_I[j][k1].substring(posicioninicial+1));



								}
								else
								{

									numeradork=Integer.parseInt(A_I[j][k1]);
									denominadork=1;



								}


								if ((posicioninicial=A_I[i][k1].indexOf("/"))!=-1)
								{

									numeradori=Integer.parseInt(A_I[i][k1].substring(0, posicioninicial));
									denominadori=Integer.parseInt(A_I[i][k1].substring(posicioninicial+1));



								}
								else
								{

									numeradori=Integer.parseInt(A_I[i][k1]);
									denominadori=1;



								}



								cadena=SimplificarResultado(numeradori*denominadork*denominador-numeradork*denominadori*numerador,denominadori*denominadork*denominador);
								if (cadena!=null)
									A_I[i][k1]=cadena;
								else
									A_I[i][k1]=(numeradori*denominadork*denominador-numeradork*denominadori*numerador)+"/"+(denominadori*denominadork*denominador);


								if ((posicioninicial=A_I1[j][k1].indexOf("/"))!=-1)
								{

									numeradork=Integer.parseInt(A_I1[j][k1].substring(0, posicioninicial));
									denominadork=Integer.parseInt(A_I1[j][k1].substring(posicioninicial+1));



								}
								else
								{

									numeradork=Integer.parseInt(A_I1[j][k1]);
									denominadork=1;



								}


								if ((posicioninicial=A_I1[i][k1].indexOf("/"))!=-1)
								{

									numeradori=Integer.parseInt(A_I1[i][k1].substring(0, posicioninicial));
									denominadori=Integer.parseInt(A_I1[i][k1].substring(posicioninicial+1));



								}
								else
								{

									numeradori=Integer.parseInt(A_I1[i][k1]);
									denominadori=1;



								}



								cadena=SimplificarResultado(numeradori*denominadork*denominador-numeradork*denominadori*numerador,denominadori*denominadork*denominador);
								if (cadena!=null)
									A_I1[i][k1]=cadena;
								else
									A_I1[i][k1]=(numeradori*denominadork*denominador-numeradork*denominadori*numerador)+"/"+(denominadori*denominadork*denominador);

							}


							if (pivote.indexOf("-")==-1)
							{
								resultado=resultado+"\t\u2666 F"+(i+1)+" = F"+(i+1)+" - ";
								if (!pivote.equals("1")) resultado=resultado+pivote;
								resultado=resultado+"F"+(j+1)+":"+'\n';
							}
							else
							{
								resultado=resultado+"\t\u2666 F"+(i+1)+" = F"+(i+1)+" + ";
								if (!pivote.equals("-1")) resultado=resultado+pivote.replace("-", "");
								resultado=resultado+"F"+(j+1)+":"+'\n';
							}



							resultado=resultado+ImprimirInversaGauss(A_I, A_I1, m)+'\n';

							if (HayFilasNulas(A_I, m)==true)
							{
								resultado=resultado+context.getString(R.string.noinversafila);
								return resultado;
							}

						}
					}
				}

			}
		}


		//PASO FINAL: La matriz de la derecha es A-1
		resultado=resultado+context.getString(R.string.inversafinal)+ImprimirMatriz(A_I1, m, m, "A-1 = ")+'\n'+'\n';





		return resultado;
	}

	private boolean HayFilasNulas(String A_I[][], int m){

		int i,j;
		boolean esnula;

		boolean nulas = false;

		//Busco si hay una fila nula
		for (i=0;i<m;i++)
		{
			esnula=true;
			for (j=0;j<m;j++)
			{
				if (!A_I[i][j].equals("0")) esnula=false;
			}

			if (esnula==true)
			{
				nulas=true;


				break;
			}
		}

		return nulas;
	}

	private boolean HayFilasNulas(int A_I[][], int m){

		int i,j;
		boolean esnula;

		boolean nulas = false;

		//Busco si hay una fila nula
		for (i=0;i<m;i++)
		{
			esnula=true;
			for (j=0;j<m;j++)
			{
				if (A_I[i][j]!=0) esnula=false;
			}

			if (esnula==true)
			{
				nulas=true;


				break;
			}
		}

		return nulas;
	}

	private boolean HayColumnasNulas(int A[][], int m){

		int i,j;
		boolean esnula;

		boolean nulas = false;

		//Busco si hay una columna nula
		for (i=0;i<m;i++)
		{
			esnula=true;
			for (j=0;j<m;j++)
			{
				if (A[j][i]!=0) esnula=false;
			}

			if (esnula==true)
			{
				nulas=true;


				break;
			}


		}

		return nulas;
	}

	private boolean HayFilasProporcionales(int A[][], int m){

		int i,j,k;
		int numerador,denominador;
		int coincidencias;
		double razon;

		//Busco si hay dos filas proporcionales
		for (i=0;i<m-1;i++)
		{
			for (j=i+1;j<m;j++)
			{
				k=-1;
				coincidencias=0;
				//La razón se toma de la primera pareja de elementos que no son ambos 0
				do
				{
					k=k+1;

					numerador=A[i][k];
					denominador=A[j][k];

					razon=(double)numerador/denominador;
					coincidencias=coincidencias+1;

				}
				while (numerador==0 && denominador==0);
				k=k+1;
				while (k<m)
				{
					numerador=A[i][k];
					denominador=A[j][k];

					if (razon==(double)numerador/denominador || numerador==0 && denominador==0) coincidencias=coincidencias+1;

					k=k+1;
				}
				// A match needs all m columns, and the first non-zero column is already counted.
				if (coincidencias==m)
				{
					fila1=i+1;
					fila2=j+1;

					return true;
				}
			}
		}

		return false;
	}

	private boolean HayColumnasProporcionales(int A[][], int m){

		int i,j,k;
		int numerador,denominador;
		int coincidencias;
		double razon;

		//Busco si hay dos columnas proporcionales
		for (i=0;i<m-1;i++)
		{
			for (j=i+1;j<m;j++)
			{
				k=-1;
				coincidencias=0;
				//La razón se toma de la primera pareja de elementos que no son ambos 0
				do
				{
					k=k+1;

					numerador=A[k][i];
					denominador=A[k][j];

					razon=(double)numerador/denominador;
					coincidencias=coincidencias+1;

				}
				while (numerador==0 && denominador==0);
				k=k+1;
				while (k<m)
				{
					numerador=A[k][i];
					denominador=A[k][j];

					if (razon==(double)numerador/denominador || numerador==0 && denominador==0) coincidencias=coincidencias+1;

					k=k+1;
				}
				if (coincidencias==m)
				{
					fila1=i+1;
					fila2=j+1;

					return true;
				}
			}

		}

		return false;
	}



	//Devuelve el rango de la matriz A (de m filas y n columnas)
	public String CalcularRango(int A[][], int m, int n){

		String resultado="";
		int i,j;

		//Imprimir Matriz inicial
		resultado=context.getString(R.string.divisioninicial)+ImprimirMatriz(A, m, n, "A = ");



		if (m==1 && n==1) //A=[i1 1x1]
		{
			resultado=resultado+context.getString(R.string.rangoinicial);

			resultado=resultado+ImprimirDeterminante(A, m, n, "|A| = ");

			resultado=resultado+'\n'+CalcularDeterminante(A,m);

			if (ResultadoDeterminante(A, m)==0)
				resultado=resultado+context.getString(R.string.rango0);
			else
				resultado=resultado+context.getString(R.string.rango11);

		}
		else
		if (m==2 && n==2) //A=[i1 2x2]
		{
			//Si el determinante de |A|=0
			resultado=resultado+context.getString(R.string.rangoinicial);

			resultado=resultado+ImprimirDeterminante(A, m, n, "|A| = ");

			resultado=resultado+'\n'+CalcularDeterminante(A,m);

			if (ResultadoDeterminante(A, m)==0)
			{
				if (TodosNulos(A,m)==true)
					resultado=resultado+context.getString(R.string.rango00);
				else
				{
					// A non-zero 2x2 matrix with determinant 0 has rank 1. Its first non-zero
					// entry is named in the message as a non-zero minor of order 1.
					int elemento=0;
					for (i=0;i<m && elemento==0;i++) for (j=0;j<n && elemento==0;j++) elemento=A[i][j];
					resultado=resultado+context.getString(R.string.rango21)+" "+elemento+context.getString(R.string.rango211);

				}
			}

			else
			{
				resultado=resultado+context.getString(R.string.rango22);
			}

		}
		else
		if (m==3 && n==3) //A=[i1 3x3]
		{
			//Si el determinante de |A|=0
			resultado=resultado+context.getString(R.string.rangoinicial);

			resultado=resultado+ImprimirDeterminante(A, m, n, "|A| = ");

			resultado=resultado+'\n'+CalcularDeterminante(A,m);

			if (ResultadoDeterminante(A, m)==0)
			{
				if (TodosNulos(A,m)==true)
					resultado=resultado+context.getString(R.string.rango00);
				else
				{
					int F[][];

					// The 3x3 branch only takes this path when the determinant is 0 and the matrix
					// is not all zero. A non-null result is a 2x2 minor with a non-zero
					// determinant, so the rank is 2.
					F=TodosDeterminantes(A, m);

					if (F==null)
					{
						//Primer elemento no nulo de A: un menor de orden 1 distinto de 0
						int elemento=0;
						for (i=0;i<m && elemento==0;i++) for (j=0;j<n && elemento==0;j++) elemento=A[i][j];
						resultado=resultado+context.getString(R.string.rango31)+" "+elemento+context.getString(R.string.rango311);
					}
					else
					{
						//Imprimiendo la submatriz encontrada
						resultado=resultado+context.getString(R.string.rango32)+ImprimirDeterminante(F, m-1, n-1, "|A2| = ")+'\n'+CalcularDeterminante(F,m-1);
						if (ResultadoDeterminante(F,m-1)!=0)
						{
							resultado=resultado+'\n'+context.getString(R.string.rango322);
						}
					}


				}
			}

			else
			{
				resultado=resultado+context.getString(R.string.rango33);
			}

		}

		else
		{
			// A1 refers to the same array as A, but only string copies are changed below.
			int A1[][]=A;
			String A1str[][];
			String aux[][];


			//Paso 0. Mirar filas y columnas que son nulas
			A1str=new String[m][n];

			for (i=0;i<m;i++)
			{
				for (j=0;j<n;j++)
				{
					A1str[i][j]=Integer.toString(A1[i][j]);
				}
			}

			//Paso 0.a eliminar filas y columnas nulas

			aux=EliminarFilasNulas(A1str, m, n);
			if (aux!=null)
			{
				//Si todas las filas son nulas no queda ninguna y el rango es 0
				if (aux.length==0) return resultado+context.getString(R.string.eliminarfila)+context.getString(R.string.rangofinal)+" 0.";
				m=aux.length;
				n=aux[0].length;
				resultado=resultado+context.getString(R.string.eliminarfila);
				resultado=resultado+ImprimirMatriz(aux, m, n, "   rg(A) = rg")+'\n';
				A1str=aux;

			}



			aux=EliminarColumnasNulas(A1str, m, n);
			if (aux!=null)
			{
				m=aux.length;
				n=aux[0].length;
				resultado=resultado+context.getString(R.string.eliminarcolumna);
				resultado=resultado+ImprimirMatriz(aux, m, n, "   rg(A) = rg")+'\n';
				A1str=aux;

			}

			//Paso 1. Si hay más columnas que filas se trabaja con la traspuesta
			if (n>m)
			{
				A1str=MatrizTraspuesta(A1str, m, n);

				m=A1str.length;
				n=A1str[0].length;

				resultado=resultado+context.getString(R.string.rangotraspuesta);
				resultado=resultado+ImprimirMatriz(A1str, m, n, "rg(A) = rg(At) = rg")+'\n';

			}

			resultado=resultado+context.getString(R.string.rangoinicial4o5);
			resultado=resultado+RangoGauss(A1str, m, n);





		}
		return resultado;

	}

	/**
	 * Row-reduces matrices of fraction strings, deleting zero rows and columns, and columns without
	 * a pivot, along the way. The rank is the number of rows left at the end. m and n shrink as
	 * rows and columns are deleted, so the loop bounds change while it runs.
	 */
	public String RangoGauss(String A1[][], int m, int n) {

		int i, j;
		int posicioninicial;
		long numerador, numeradori, numeradorj;
		long denominador, denominadorj, denominadori;
		String pivote;
		String cadena;
		String resultado = "";
		int h, h1;
		String aux[][];

		for (j = 0; j < n; j++) {
			for (i = 0; i < m; i++) {
				//Si voy por la diagonal principal como pivote
				if (i == j && i < m - 1) {
					//Valor del pivote
					if ((posicioninicial = A1[i][i].indexOf("/")) != -1) {
						numerador = Integer.parseInt(A1[i][i].substring(0, posicioninicial));
						denominador = Integer.parseInt(A1[i][i].substring(posicioninicial + 1));

					} else {
						numerador = Integer.parseInt(A1[i][i]);
						denominador = 1;

					}

					if (!A1[i][i].equals("1")) //Si la diagonal posee un elemento diferente a 1
					{
						if (A1[i][i].equals("0")) //Si 0...
						{
							//Busco por abajo la primera fila con un elemento distinto de 0 en la misma columna
							h = i;
							pivote = null;
							while (h < m) {
								if (!A1[h][j].equals("0")) {
									pivote = A1[h][j];
									break;
								}
								h = h + 1;

							}

							if (pivote != null) {
								if ((posicioninicial = A1[h][j].indexOf("/")) != -1) {

									numerador = Integer.parseInt(A1[h][j].substring(0, posicioninicial));
									denominador = Integer.parseInt(A1[h][j].substring(posicioninicial + 1));



								} else {

									numerador = Integer.parseInt(A1[h][j]);
									denominador = 1;



								}

								//A la fila i se le suma la fila h dividida entre el pivote
								for (h1 = 0; h1 < n; h1++) {
									if ((posicioninicial = A1[h][h1].indexOf("/")) != -1) {

										numeradorj = Integer.parseInt(A1[h][h1].substring(0, posicioninicial));
										denominadorj = Integer.parseInt(A1[h][h1].substring(posicioninicial + 1));



									} else {

										numeradorj = Integer.parseInt(A1[h][h1]);
										denominadorj = 1;



									}


									if ((posicioninicial = A1[i][h1].indexOf("/")) != -1) {

										numeradori = Integer.parseInt(A1[i][h1].substring(0, posicioninicial));
										denominadori = Integer.parseInt(A1[i][h1].substring(posicioninicial + 1));




									} else {

										numeradori = Integer.parseInt(A1[i][h1]);
										denominadori = 1;



									}


									// Same addition as in the inverse: adds row h times den/num so
									// that the zero pivot becomes 1.
									cadena = SimplificarResultado(numeradori * denominadorj * numerador + numeradorj * denominadori * denominador, denominadorj * denominadori * numerador);
									if (cadena != null)
										A1[i][h1] = cadena;
									else
										A1[i][h1] = (numeradori * denominadorj * numerador + numeradorj * denominadori * denominador) + "/" + (denominadorj * denominadori * numerador);

								}

								if (pivote.indexOf("/") == -1 && pivote.indexOf("-") == -1) {
									resultado = resultado + "\t\u2666 F" + (i + 1) + " = F" + (i + 1) + " + ";
									if (!pivote.equals("1")) resultado = resultado + "1/" + pivote;
									resultado = resultado + "F" + (h + 1) + ":" + '\n';
								} else {
									resultado = resultado + "\t\u2666 F" + (i + 1) + " = F" + (i + 1) + (pivote.equals("-1") ? " - " : " + ");
									if (!pivote.equals("-1")) resultado = resultado + "1/" + "(" + pivote + ")";
									resultado = resultado + "F" + (h + 1) + ":" + '\n';
								}

								resultado = resultado + ImprimirMatriz(A1, m, n, "   rg(A) = rg") + '\n';

								//Eliminación de filas nulas
								aux = EliminarFilasNulas(A1, m, n);

								if (aux != null) {
									A1 = aux;

									// Rows after the deleted ones move up, so i is stepped back to
									// visit the same index again.
									i--;
									m = A1.length;
									n = A1[0].length;
									resultado = resultado + context.getString(R.string.eliminarfila);
									resultado = resultado + ImprimirMatriz(A1, m, n, "   rg(A) = rg") + '\n';

								}


								//Eliminación de columnas nulas
								aux = EliminarColumnasNulas(A1, m, n);
								if (aux != null) {
									A1 = aux;

									m = A1.length;
									n = A1[0].length;
									resultado = resultado + context.getString(R.string.eliminarcolumna);
									resultado = resultado + ImprimirMatriz(A1, m, n, "   rg(A) = rg") + '\n';

								}

							} else {
								//No hay pivote en la columna: solo tiene elementos distintos de 0 en las filas de los pivotes
								//anteriores, así que es combinación lineal de sus columnas y se elimina sin cambiar el rango
								aux = new String[m][n - 1];
								for (h = 0; h < m; h++) for (h1 = 0; h1 < n - 1; h1++) aux[h][h1] = A1[h][h1 < j ? h1 : h1 + 1];
								A1 = aux;
								n = n - 1;
								resultado = resultado + context.getString(R.string.columnacombinacion1) + " " + (j + 1) + context.getString(R.string.columnacombinacion2);
								resultado = resultado + ImprimirMatriz(A1, m, n, "   rg(A) = rg") + '\n';

								//Se sigue con la misma fila i y la columna que ocupa ahora el lugar j
								j--;
								break;
							}

						} //Else del 0...

						else
						{
							//Dividir los elementos de la fila del pivote entre el pivote

							pivote = A1[i][i];

							for (h = 0; h < n; h++) {
								if ((posicioninicial = A1[i][h].indexOf("/")) != -1) {
									numeradori = Integer.parseInt(A1[i][h].substring(0, posicioninicial));
									denominadori = Integer.parseInt(A1[i][h].substring(posicioninicial + 1));


								} else {
									numeradori = Integer.parseInt(A1[i][h]);
									denominadori = 1;


								}



								// Divides the row by the pivot num/den. For example, the entry 4
								// with a pivot of 2 gives (4*1)/(1*2), which simplifies to "2".
								cadena = SimplificarResultado(numeradori * denominador, denominadori * numerador);
								if (cadena != null)
									A1[i][h] = cadena;
								else
									A1[i][h] = (numeradori * denominador) + "/" + (denominadori * numerador);

							}


							//Imprimiendo pivote-fila transformada
							if (pivote.indexOf("/") == -1 && pivote.indexOf("-") == -1) {
								resultado = resultado + "\t\u2666 F" + (i + 1) + " = 1/" + pivote + "F" + (i + 1) + ":" + '\n';
							} else {
								resultado = resultado + "\t\u2666 F" + (i + 1) + " = ";
								if (!pivote.equals("-1")) resultado = resultado + "1/" + "(" + pivote + ")"; else resultado = resultado + "-";
								resultado = resultado + "F" + (i + 1) + ":" + '\n';
							}

							resultado = resultado + ImprimirMatriz(A1, m, n, "   rg(A) = rg") + '\n';


							//Eliminación de filas nulas

							aux = EliminarFilasNulas(A1, m, n);

							if (aux != null) {
								A1 = aux;

								i--;
								m = A1.length;
								n = A1[0].length;
								resultado = resultado + context.getString(R.string.eliminarfila);
								resultado = resultado + ImprimirMatriz(A1, m, n, "   rg(A) = rg") + '\n';

							}


							//Eliminación de columnas nulas
							aux = EliminarColumnasNulas(A1, m, n);
							if (aux != null) {
								A1 = aux;

								m = A1.length;
								n = A1[0].length;
								resultado = resultado + context.getString(R.string.eliminarcolumna);
								resultado = resultado + ImprimirMatriz(A1, m, n, "   rg(A) = rg") + '\n';

							}

						}

					}
				}

				//i por debajo de j
				else {
					if (i > j) {
						if (!A1[i][j].equals("0")) {
							if ((posicioninicial = A1[i][j].indexOf("/")) != -1) {
								numerador = Integer.parseInt(A1[i][j].substring(0, posicioninicial));
								denominador = Integer.parseInt(A1[i][j].substring(posicioninicial + 1));
							} else {
								numerador = Integer.parseInt(A1[i][j]);
								denominador = 1;
							}

							pivote = A1[i][j];

							//A la fila i se le resta la fila j multiplicada por el pivote
							for (h1 = 0; h1 < n; h1++) {

								if ((posicioninicial = A1[j][h1].indexOf("/")) != -1) {

									numeradorj = Integer.parseInt(A1[j][h1].substring(0, posicioninicial));
									denominadorj = Integer.parseInt(A1[j][h1].substring(posicioninicial + 1));



								} else {

									numeradorj = Integer.parseInt(A1[j][h1]);
									denominadorj = 1;



								}

								if ((posicioninicial = A1[i][h1].indexOf("/")) != -1) {

									numeradori = Integer.parseInt(A1[i][h1].substring(0, posicioninicial));
									denominadori = Integer.parseInt(A1[i][h1].substring(posicioninicial + 1));



								} else {

									numeradori = Integer.parseInt(A1[i][h1]);
									denominadori = 1;



								}


								// row_i = row_i - a_ij*row_j, with the multiplier num/den taken
								// from the entry being cleared. This relies on the pivot of row j
								// already being 1.
								cadena = SimplificarResultado(numeradori * denominadorj * denominador - numeradorj * denominadori * numerador, denominadorj * denominadori * denominador);
								if (cadena != null)
									A1[i][h1] = cadena;
								else
									A1[i][h1] = (numeradori * denominadorj * denominador - numeradorj * denominadori * numerador) + "/" + (denominadorj * denominadori * denominador);

							}


							if (pivote.indexOf("-") == -1) {
								resultado = resultado + "\t\u2666 F" + (i + 1) + " = F" + (i + 1) + " - ";
								if (!pivote.equals("1")) resultado = resultado + pivote;
								resultado = resultado + "F" + (j + 1) + ":" + '\n';
							} else {
								resultado = resultado + "\t\u2666 F" + (i + 1) + " = F" + (i + 1) + " + ";
								if (!pivote.equals("-1")) resultado = resultado + pivote.replace("-", "");
								resultado = resultado + "F" + (j + 1) + ":" + '\n';
							}



							resultado = resultado + ImprimirMatriz(A1, m, n, "   rg(A) = rg") + '\n';


							//Eliminación de filas nulas

							aux = EliminarFilasNulas(A1, m, n);

							if (aux != null) {
								A1 = aux;

								i--;
								m = A1.length;
								n = A1[0].length;
								resultado = resultado + context.getString(R.string.eliminarfila);
								resultado = resultado + ImprimirMatriz(A1, m, n, "   rg(A) = rg") + '\n';

							}


							//Eliminación de columnas nulas
							aux = EliminarColumnasNulas(A1, m, n);
							if (aux != null) {
								A1 = aux;

								m = A1.length;
								n = A1[0].length;
								resultado = resultado + context.getString(R.string.eliminarcolumna);
								resultado = resultado + ImprimirMatriz(A1, m, n, "   rg(A) = rg") + '\n';

							}
						}

					}


				}


			}

		}


		//El rango es el número de filas que quedan
		resultado = resultado + context.getString(R.string.rangofinal) + " " + m + ".";


		return resultado;
	}


	//Devuelve de tipo string una matriz A donde las filas nulas son eliminadas, o null si no hay ninguna
	private String[][] EliminarFilasNulas(String A1[][], int m, int n){

		int i,j,k,k2;
		int cont;
		String aux[][];
		boolean nulofin[];
		int contfinal;



		nulofin=new boolean[m];
		k2=0;
		contfinal=0;




		//Mirando si hay filas nulas para eliminarlas
		for (i=0;i<m;i++)
		{
			cont=0;

			for (j=0;j<n;j++)
			{

				if (A1[i][j].equals("0")) cont=cont+1;

			}
			if (cont==n)
			{
				nulofin[i]=true;
				contfinal=contfinal+1;

			}
			else
			{
				nulofin[i]=false;

			}


		}

		if (contfinal==0)
		{
			return null;
		}

		else
		{
			k2=0;
			// With every row zero this gives a 0-row array; CalcularRango checks for it before it
			// reads aux[0].length (rank 0), and in RangoGauss every pivot row stays non-null.
			aux=new String[m-contfinal][n];

			for (k=0;k<m;k++)
			{
				if (!nulofin[k])
				{
					aux[k2]=A1[k];
					k2=k2+1;
				}
			}
			return aux;

		}






	}


	//Devuelve de tipo string una matriz A donde las columnas nulas son eliminadas, o null si no hay ninguna
	private String[][] EliminarColumnasNulas(String A1[][], int m, int n){

		int i,j,k,k2;
		int cont;
		String aux[][];
		boolean nulofin[];
		int contfinal;

		nulofin=new boolean[n];

		contfinal=0;


		//Mirando si hay columnas nulas para eliminarlas
		for (j=0;j<n;j++)
		{
			cont=0;

			for (i=0;i<m;i++)
			{
				if (A1[i][j].equals("0")) cont=cont+1;
			}

			if (cont==m)
			{
				nulofin[j]=true;
				contfinal=contfinal+1;

			}
			else
			{
				nulofin[j]=false;

			}


		}

		if (contfinal==0)
		{
			return null;
		}

		else
		{
			aux=new String[m][n-contfinal];

			for (i=0;i<m;i++)
			{
				k2=0;
				for (k=0;k<n;k++)
				{
					if (!nulofin[k])
					{
						aux[i][k2]=A1[i][k];
						k2=k2+1;
					}
				}

			}
			return aux;

		}

	}
}
