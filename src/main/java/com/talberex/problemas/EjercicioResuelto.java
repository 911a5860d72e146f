/*
 * Holds one multiple-choice question: CrearPregunta fills the statement and four answer texts from
 * string resources for question 1 or 2 and records which answer is correct, and the getters then
 * return those values. Any other number leaves the fields as they were, which is null and 0 on a
 * new object.
 */
package com.talberex.problemas;

import android.content.Context;

import com.talberex.principal.R;

public class EjercicioResuelto {
	
	protected String enunciado;
	protected String respuestaa;
	protected String respuestab;
	protected String respuestac;
	protected String respuestad;
	protected int correcta;
	
	public void CrearPregunta(int numero,Context context) {
		
		switch (numero) {
		case 1:
			enunciado=context.getString(R.string.preguntaresuelto1);
			respuestaa=context.getString(R.string.respuestaresuelto1a);
			respuestab=context.getString(R.string.respuestaresuelto1b);
			respuestac=context.getString(R.string.respuestaresuelto1c);
			respuestad=context.getString(R.string.respuestaresuelto1d);
			// The correct answer is stored as a radio button's view id, not as an index, so a
			// caller can compare it directly with the checked button's id.
			correcta=R.id.radio4;
			break;
		case 2:
			enunciado=context.getString(R.string.preguntaresuelto2);
			respuestaa=context.getString(R.string.respuestaresuelto2a);
			respuestab=context.getString(R.string.respuestaresuelto2b);
			respuestac=context.getString(R.string.respuestaresuelto2c);
			respuestad=context.getString(R.string.respuestaresuelto2d);
			correcta=R.id.radio3;
			break;
		}
	}
	
	public String getEnunciado() {
		return enunciado;
	}

	public String getRespuestaa() {
		return respuestaa;
	}

	public String getRespuestab() {
		return respuestab;
	}

	public String getRespuestac() {
		return respuestac;
	}

	public String getRespuestad() {
		return respuestad;
	}

	public int getCorrecta() {
		return correcta;
	}

}
