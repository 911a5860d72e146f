/*
 * Fills one multiple-choice question, with its statement, four answer texts and the id of the
 * button that marks the right option, from Android string resources, and appends matrices drawn as
 * monospaced text with box-drawing borders. RellenarPregunta writes the fields, so the getters
 * return meaningful values only after it has run. Each ImprimirMatriz overload feeds a chain of
 * helpers: column widths from NumeroMayorDigitos, blank strings of those widths from
 * EspaciosColumna, the border fill from EspaciosTotales and the label indent from
 * EspaciosIniciales. Each helper has an int[][] and a String[][] overload so symbolic entries such
 * as "x" or "2ⁿ" can be drawn.
 */
package com.talberex.autoevaluacion;

import android.content.Context;

import com.talberex.principal.R;

import java.util.Random;

/**
 * Holds the state of the single question currently loaded; calling RellenarPregunta again
 * overwrites every field for the new case.
 */
public class EjerciciosAutoevaluacion {
    /**
     * Variant number actually loaded, written only when RellenarPregunta runs with resolviendo
     * true, so it keeps its default 0 or its previous value otherwise.
     */
    protected int num;
    /**
     * Statement text from resources, followed in most cases by the rendered matrices, each
     * preceded by a newline.
     */
    protected String enunciado;
    /**
     * Answer texts for options a to d, in that order.
     */
    protected String respuestaa;
    protected String respuestab;
    protected String respuestac;
    protected String respuestad;
    /**
     * Resource id of the answer button (botona to botond) that corresponds to the right option for
     * the loaded case.
     */
    protected int correcta;

    /**
     * With resolviendo false, numeropregunta selects a case 1 to 20 directly; with resolviendo
     * true, it is a question slot that is mapped to one of two cases before the switch.
     */
    public void RellenarPregunta(int numeropregunta, boolean resolviendo, Context context){
        if(resolviendo){
            // Elige al azar una de las dos variantes de la pregunta.
            numeropregunta = new Random().nextInt(2) + 1 + (numeropregunta - 1)*2;
            // Recorded only in this branch, since the caller cannot know which random variant was
            // chosen.
            num = numeropregunta;
        }
        // A number outside 1 to 20 reaches default and leaves all fields as they were from the
        // previous call.
        switch (numeropregunta){
            case 1:
                enunciado = context.getString(R.string.preguntaautoevaluacion1);
                respuestaa = context.getString(R.string.respuestaaautoevaluacion1);
                respuestab = context.getString(R.string.respuestabautoevaluacion1);
                respuestac = context.getString(R.string.respuestacautoevaluacion1);
                respuestad = context.getString(R.string.respuestadautoevaluacion1);
                correcta = R.id.botond;
                break;
            case 2:         //Matriz traspuesta.
                enunciado = context.getString(R.string.preguntaautoevaluacion2);
                // Each matrix is built by ImprimirMatriz, which also emits a trailing newline, so
                // successive blocks are separated by a blank line.
                enunciado =   enunciado
                            + "\n" + ImprimirMatriz(new int[][] {{1, -1}, {2, 0}, {0, 3}}, 3, 2, "A = ")
                            + "\n" + ImprimirMatriz(new int[][] {{-1, 1}, {0, 2}, {3, 0}}, 3, 2, "a) At = ")
                            + "\n" + ImprimirMatriz(new int[][] {{0, 3}, {2, 0}, {1, -1}}, 3, 2, "b) At = ")
                            + "\n" + ImprimirMatriz(new int[][] {{1, 2, 0}, {-1, 0, 3}}, 2, 3, "c) At = ")
                            + "\n" + ImprimirMatriz(new int[][] {{-1, 0, 3}, {1, 2, 0}}, 2, 3, "d) At = ");
                respuestaa = context.getString(R.string.respuestaaautoevaluacion2);
                respuestab = context.getString(R.string.respuestabautoevaluacion2);
                respuestac = context.getString(R.string.respuestacautoevaluacion2);
                respuestad = context.getString(R.string.respuestadautoevaluacion2);
                correcta = R.id.botonc;
                break;
            case 3:
                enunciado = context.getString(R.string.preguntaautoevaluacion3);
                enunciado =   enunciado
                            + "\n" + ImprimirMatriz(new int[][] {{2, -5}, {-1, 3}}, 2, 2, "A = ")
                            + "\n" + ImprimirMatriz(new int[][] {{1, 3}, {4, 0}}, 2, 2, "B = ")
                            + "\n" + ImprimirMatriz(new int[][] {{1, 1}, {0, -2}}, 2, 2, "C = ")
                            + "\n" + ImprimirMatriz(new int[][] {{2, 2}, {2, 2}}, 2, 2, "a) ")
                            + "\n" + ImprimirMatriz(new int[][] {{1, 14}, {4, 9}}, 2, 2, "b) ")
                            + "\n" + ImprimirMatriz(new int[][] {{-14, 1}, {9, 4}}, 2, 2, "c) ")
                            + "\n" + ImprimirMatriz(new int[][] {{4, 1}, {9, -14}}, 2, 2, "d) ");
                respuestaa = context.getString(R.string.respuestaaautoevaluacion3);
                respuestab = context.getString(R.string.respuestabautoevaluacion3);
                respuestac = context.getString(R.string.respuestacautoevaluacion3);
                respuestad = context.getString(R.string.respuestadautoevaluacion3);
                correcta = R.id.botonb;
                break;
            case 4:         //Multiplicación de matrices.
                enunciado = context.getString(R.string.preguntaautoevaluacion4);
                enunciado =   enunciado
                            + "\n" + ImprimirMatriz(new int[][] {{1, 2, -1}, {0, 3, -1}}, 2, 3, "A = ")
                            + "\n" + ImprimirMatriz(new int[][] {{1, -1}, {2, 0}, {0, 3}}, 3, 2, "B = ")
                            + "\n" + ImprimirMatriz(new int[][] {{5, -4}, {6, -3}}, 2, 2, "a) A·B = ")
                            + "\n" + ImprimirMatriz(new int[][] {{3, -2}, {5, -4}}, 2, 2, "b) A·B = ")
                            + "\n" + ImprimirMatriz(new int[][] {{1, -1}, {0, -3}}, 2, 2, "c) A·B = ")
                            + "\n" + ImprimirMatriz(new int[][] {{4, -4, 1}, {5, -3, 0}, {6, -2, -1}}, 3, 3, "d) A·B = ");
                respuestaa = context.getString(R.string.respuestaaautoevaluacion4);
                respuestab = context.getString(R.string.respuestabautoevaluacion4);
                respuestac = context.getString(R.string.respuestacautoevaluacion4);
                respuestad = context.getString(R.string.respuestadautoevaluacion4);
                correcta = R.id.botona;
                break;
            case 5:
                enunciado = context.getString(R.string.preguntaautoevaluacion5);
                enunciado =   enunciado
                            + "\n" + ImprimirMatriz(new int[][] {{2, 2}, {1, 3}}, 2, 2, "A = ")
                            + "\n" + ImprimirMatriz(new int[][] {{20, 30}, {5, 55}}, 2, 2, "a) ")
                            + "\n" + ImprimirMatriz(new int[][] {{30, 50}, {25, 55}}, 2, 2, "b) ")
                            + "\n" + ImprimirMatriz(new int[][] {{20, 20}, {5, 45}}, 2, 2, "c) ")
                            + "\n" + ImprimirMatriz(new int[][] {{50, 30}, {55, 25}}, 2, 2, "d) ");
                respuestaa = context.getString(R.string.respuestaaautoevaluacion5);
                respuestab = context.getString(R.string.respuestabautoevaluacion5);
                respuestac = context.getString(R.string.respuestacautoevaluacion5);
                respuestad = context.getString(R.string.respuestadautoevaluacion5);
                correcta = R.id.botonb;
                break;
            case 6:         //Producto de una matriz por su traspuesta.
                enunciado = context.getString(R.string.preguntaautoevaluacion6);
                // Built through repeated reassignment rather than one concatenated expression; the
                // resulting text has the same layout as the other cases.
                enunciado = enunciado + "\n" + ImprimirMatriz(new int[][] {{1, 2}, {5, 1}, {0, 3}}, 3, 2, "A = ");
                enunciado = enunciado + "\n" + ImprimirMatriz(new int[][] {{26, 5}, {5, 14}}, 2, 2, "a) ");
                enunciado = enunciado + "\n" + ImprimirMatriz(new int[][] {{3, 2}, {25, 5}}, 2, 2, "b) ");
                enunciado = enunciado + "\n" + ImprimirMatriz(new int[][] {{26, 7}, {7, 14}}, 2, 2, "c) ");
                enunciado = enunciado + "\n" + ImprimirMatriz(new int[][] {{15, 7}, {15, 7}}, 2, 2, "d) ");
                respuestaa = context.getString(R.string.respuestaaautoevaluacion6);
                respuestab = context.getString(R.string.respuestabautoevaluacion6);
                respuestac = context.getString(R.string.respuestacautoevaluacion6);
                respuestad = context.getString(R.string.respuestadautoevaluacion6);
                correcta = R.id.botonc;
                break;
            case 7:
                // Only the data matrices are drawn here; the four options come entirely from the
                // answer string resources.
                enunciado = context.getString(R.string.preguntaautoevaluacion7);
                enunciado =   enunciado
                            + "\n" + ImprimirMatriz(new int[][] {{2, 1}, {-1, 3}}, 2, 2, "A = ")
                            + "\n" + ImprimirMatriz(new int[][] {{0, 1}, {2, 5}}, 2, 2, "B = ")
                            + "\n" + ImprimirMatriz(new int[][] {{2, 3}, {4, 0}}, 2, 2, "C = ")
                            + "\n" + ImprimirMatriz(new int[][] {{0, 0}, {-1, 13}}, 2, 2, "D = ");
                respuestaa = context.getString(R.string.respuestaaautoevaluacion7);
                respuestab = context.getString(R.string.respuestabautoevaluacion7);
                respuestac = context.getString(R.string.respuestacautoevaluacion7);
                respuestad = context.getString(R.string.respuestadautoevaluacion7);
                correcta = R.id.botond;
                break;
            case 8:         //Ecuaciones matriciales con dos incógnitas.
                enunciado = context.getString(R.string.preguntaautoevaluacion8);
                enunciado =   enunciado
                            + "\n" + ImprimirMatriz(new int[][] {{6, -8}, {17, 3}}, 2, 2, "2X+Y = " )
                            + "\n" + ImprimirMatriz(new int[][] {{-7, -4}, {-14, 4}}, 2, 2, "X-2Y = ")
                            + "\n" + ImprimirMatriz(new int[][] {{-6, -5}, {5, -4}}, 2, 2, "a) ")
                            + "\n" + ImprimirMatriz(new int[][] {{31, 12}, {15, 13}}, 2, 2, "b) ")
                            + "\n" + ImprimirMatriz(new int[][] {{-31, -12}, {-15, -13}}, 2, 2, "c) ")
                            + "\n" + ImprimirMatriz(new int[][] {{5, -7}, {-5, 7}}, 2, 2, "d) ");
                respuestaa = context.getString(R.string.respuestaaautoevaluacion8);
                respuestab = context.getString(R.string.respuestabautoevaluacion8);
                respuestac = context.getString(R.string.respuestacautoevaluacion8);
                respuestad = context.getString(R.string.respuestadautoevaluacion8);
                correcta = R.id.botonc;
                break;
            case 9:
                enunciado = context.getString(R.string.preguntaautoevaluacion9);
                respuestaa = context.getString(R.string.respuestaaautoevaluacion9);
                respuestab = context.getString(R.string.respuestabautoevaluacion9);
                respuestac = context.getString(R.string.respuestacautoevaluacion9);
                respuestad = context.getString(R.string.respuestadautoevaluacion9);
                correcta = R.id.botonb;
                break;
            case 10:
                enunciado = context.getString(R.string.preguntaautoevaluacion10);
                respuestaa = context.getString(R.string.respuestaaautoevaluacion10);
                respuestab = context.getString(R.string.respuestabautoevaluacion10);
                respuestac = context.getString(R.string.respuestacautoevaluacion10);
                respuestad = context.getString(R.string.respuestadautoevaluacion10);
                correcta = R.id.botonc;
                break;
            case 11:
                enunciado = context.getString(R.string.preguntaautoevaluacion11);
                enunciado =   enunciado
                            + "\n" + ImprimirMatriz(new int[][]{{0, 1}, {-1, 1}}, 2, 2, "A = ")
                            + "\n" + ImprimirMatriz(new int[][]{{0, 1}, {-1, 1}}, 2, 2, "a) ")
                            + "\n" + ImprimirMatriz(new int[][]{{0, -1}, {1, -1}}, 2, 2, "b) ")
                            + "\n" + ImprimirMatriz(new int[][]{{1, -1}, {1, 0}}, 2, 2, "c) ")
                            + "\n" + ImprimirMatriz(new int[][]{{1, 0}, {1, -1}}, 2, 2, "d) ");
                respuestaa = context.getString(R.string.respuestaaautoevaluacion11);
                respuestab = context.getString(R.string.respuestabautoevaluacion11);
                respuestac = context.getString(R.string.respuestacautoevaluacion11);
                respuestad = context.getString(R.string.respuestadautoevaluacion11);
                correcta = R.id.botona;
                break;
            case 12:
                enunciado = context.getString(R.string.preguntaautoevaluacion12);
                enunciado =   enunciado
                            + "\n" + ImprimirMatriz(new int[][] {{-1, 0}, {0, -1}}, 2, 2, "a) ")
                            + "\n" + ImprimirMatriz(new int[][] {{3, 0}, {0, 3}}, 2, 2, "b) ")
                            + "\n" + ImprimirMatriz(new int[][] {{1, -2}, {-2, 1}}, 2, 2, "c) ")
                            + "\n" + ImprimirMatriz(new int[][] {{5, -7}, {-5, 7}}, 2, 2,"d) ");

                respuestaa = context.getString(R.string.respuestaaautoevaluacion12);
                respuestab = context.getString(R.string.respuestabautoevaluacion12);
                respuestac = context.getString(R.string.respuestacautoevaluacion12);
                respuestad = context.getString(R.string.respuestadautoevaluacion12);
                correcta = R.id.botond;
                break;
            case 13:
                enunciado = context.getString(R.string.preguntaautoevaluacion13);
                // Uses the String overload because the entries are symbolic; column width then
                // counts characters, so "-x" is two wide.
                enunciado = enunciado + "\n" + ImprimirMatriz(new String[][]{{"x", "-2"}, {"5", "-x"}}, 2, 2, "A = ");
                respuestaa = context.getString(R.string.respuestaaautoevaluacion13);
                respuestab = context.getString(R.string.respuestabautoevaluacion13);
                respuestac = context.getString(R.string.respuestacautoevaluacion13);
                respuestad = context.getString(R.string.respuestadautoevaluacion13);
                correcta = R.id.botond;
                break;
            case 14:        //Potencia n-ésima de matrices.
                enunciado = context.getString(R.string.preguntaautoevaluacion14);
                enunciado =   enunciado
                            + "\n" + ImprimirMatriz(new String[][]{{"1", "1"}, {"1", "1"}}, 2, 2, "A = ")
                            + "\n" + ImprimirMatriz(new String[][]{{"1", "-1"}, {"-1", "1"}}, 2, 2, "B = ")
                            + "\n" + ImprimirMatriz(new String[][]{{"2\u207F", "0"}, {"0", "2\u207F"}}, 2, 2, "a) ")
                            + "\n" + ImprimirMatriz(new String[][]{{"2n", "0"}, {"0", "2n"}}, 2, 2, "b) ")
                            + "\n" + ImprimirMatriz(new String[][]{{"-2n", "0"}, {"0", "-2n"}}, 2, 2, "c) ")
                            + "\n" + ImprimirMatriz(new String[][]{{"0", "2\u207F"}, {"2\u207F", "0"}}, 2, 2, "d) ");
                respuestaa = context.getString(R.string.respuestaaautoevaluacion14);
                respuestab = context.getString(R.string.respuestabautoevaluacion14);
                respuestac = context.getString(R.string.respuestacautoevaluacion14);
                respuestad = context.getString(R.string.respuestadautoevaluacion14);
                correcta = R.id.botona;
                break;
            case 15:        //Ecuaciones matriciales con dos incógnitas.
                enunciado = context.getString(R.string.preguntaautoevaluacion15);
                // Each option shows an A and a B matrix; the "\n\n" before each B adds an extra
                // blank line inside the option, while options are separated by a single "\n".
                enunciado =   enunciado
                            + "\n" + ImprimirMatriz(new int[][] {{8, 3}, {5, 4}}, 2, 2, "3A+2B = ")
                            + "\n" + ImprimirMatriz(new int[][] {{1, 2}, {-1, -6}}, 2, 2, "2A-3B = ")
                            + "\n" + ImprimirMatriz(new int[][] {{1, 0}, {1, 1}}, 2, 2, "a) A = ")
                            + "\n\n" + ImprimirMatriz(new int[][] {{2, 1}, {1, 0}}, 2, 2, "B = ")
                            + "\n" + ImprimirMatriz(new int[][] {{2, 1}, {1, 0}}, 2, 2, "b) A = ")
                            + "\n\n" + ImprimirMatriz(new int[][] {{1, 0}, {1, 2}}, 2, 2, "B = ")
                            + "\n" +ImprimirMatriz(new int[][] {{2, -1}, {-1, 0}}, 2, 2, "c) A = ")
                            + "\n\n" + ImprimirMatriz(new int[][] {{-1, 0}, {-1, 2}}, 2, 2, "B = ")
                            + "\n" + ImprimirMatriz(new int[][] {{-2, 1}, {1, 0}}, 2, 2, "d) A = ")
                            + "\n\n" + ImprimirMatriz(new int[][] {{-1, 0}, {1, -2}}, 2, 2, "B = ");
                respuestaa = context.getString(R.string.respuestaaautoevaluacion15);
                respuestab = context.getString(R.string.respuestabautoevaluacion15);
                respuestac = context.getString(R.string.respuestacautoevaluacion15);
                respuestad = context.getString(R.string.respuestadautoevaluacion15);
                correcta = R.id.botonb;
                break;
            case 16:        //Producto de matrices como método para despejar una incógnita.
                enunciado = context.getString(R.string.preguntaautoevaluacion16);
                enunciado =   enunciado
                            + "\n" + ImprimirMatriz(new int[][] {{1, -1}, {-1, 2}}, 2, 2, "A = ")
                            + "\n" + ImprimirMatriz(new int[][] {{2, 1}, {1, 0}}, 2, 2, "B = ")
                            + "\n" + ImprimirMatriz(new int[][] {{1, 3}, {0, -1}}, 2, 2, "AXB = ")
                            + "\n" + ImprimirMatriz(new int[][] {{5, -8}, {2, -3}}, 2, 2, "a) X = ")
                            + "\n" + ImprimirMatriz(new int[][] {{-1, 8}, {-5, 3}}, 2, 2, "b) X = ")
                            + "\n" + ImprimirMatriz(new int[][] {{5, 8}, {-2, 3}}, 2, 2, "c) X = ")
                            + "\n" + ImprimirMatriz(new int[][] {{5, -7}, {-5, 7}}, 2, 2, "d) X = ");
                respuestaa = context.getString(R.string.respuestaaautoevaluacion16);
                respuestab = context.getString(R.string.respuestabautoevaluacion16);
                respuestac = context.getString(R.string.respuestacautoevaluacion16);
                respuestad = context.getString(R.string.respuestadautoevaluacion16);
                correcta = R.id.botona;
                break;
            case 17:
                enunciado = context.getString(R.string.preguntaautoevaluacion17);
                enunciado =   enunciado
                            + "\n" + ImprimirMatriz(new int[][] {{1, 1, 1},
                                                                {1, 1, 1},
                                                                {1, 0, 0}}, 3, 3, "A = ")
                            + "\n" + ImprimirMatriz(new int[][] {{0, 2, 0, 0},
                                                                {1, 1, 1, 1},
                                                                {1, 0, 1, 1}}, 3, 4, "B = ");
                respuestaa = context.getString(R.string.respuestaaautoevaluacion17);
                respuestab = context.getString(R.string.respuestabautoevaluacion17);
                respuestac = context.getString(R.string.respuestacautoevaluacion17);
                respuestad = context.getString(R.string.respuestadautoevaluacion17);
                correcta = R.id.botonb;
                break;
            case 18:
                enunciado = context.getString(R.string.preguntaautoevaluacion18);
                enunciado =   enunciado
                            + "\n" + ImprimirMatriz(new String[][]{{"a", "1", "2"},
                                                                  {"4", "2", "4"}}, 2, 3, "A = ")
                            + "\n" + ImprimirMatriz(new String[][]{{"a", "3", "5"},
                                                                    {"0", "1", "4"},
                                                                    {"0", "0", "2"}}, 3, 3, "B = ");
                respuestaa = context.getString(R.string.respuestaaautoevaluacion18);
                respuestab = context.getString(R.string.respuestabautoevaluacion18);
                respuestac = context.getString(R.string.respuestacautoevaluacion18);
                respuestad = context.getString(R.string.respuestadautoevaluacion18);
                correcta = R.id.botond;
                break;
            case 19:
                enunciado = context.getString(R.string.preguntaautoevaluacion19);
                enunciado =   enunciado
                            + "\n" + ImprimirMatriz(new String[][]{{"1", "m", "1"},
                                                                    {"0", "1", "0"},
                                                                    {"0", "1", "m"}}, 3, 3, "A = ");
                respuestaa = context.getString(R.string.respuestaaautoevaluacion19);
                respuestab = context.getString(R.string.respuestabautoevaluacion19);
                respuestac = context.getString(R.string.respuestacautoevaluacion19);
                respuestad = context.getString(R.string.respuestadautoevaluacion19);
                correcta = R.id.botona;
                break;
            case 20:
                enunciado = context.getString(R.string.preguntaautoevaluacion20);
                enunciado =   enunciado
                            + "\n" + ImprimirMatriz(new String[][]{{"0", "0", "1"},
                                                                    {"4", "2", "2"},
                                                                    {"2", "k", "1"}}, 3, 3, "A = ");
                respuestaa = context.getString(R.string.respuestaaautoevaluacion20);
                respuestab = context.getString(R.string.respuestabautoevaluacion20);
                respuestac = context.getString(R.string.respuestacautoevaluacion20);
                respuestad = context.getString(R.string.respuestadautoevaluacion20);
                correcta = R.id.botonb;
                break;
            // Leaves enunciado, the answers and correcta unchanged, so the getters keep returning
            // the earlier question.
            default:
                break;

        }
    }

    /**
     * Returns the randomly chosen case number; it is meaningful only after a call with resolviendo
     * true.
     */
    public int getNumeropregunta(){
        return num;
    }
    public String getEnunciado(){
        return enunciado;
    }
    public String getRespuestaa(){
        return respuestaa;
    }
    public String getRespuestab(){
        return respuestab;
    }
    public String getRespuestac(){
        return respuestac;
    }
    public String getRespuestad(){
        return respuestad;
    }
    /**
     * Returns a view id rather than an option letter, so it can be compared directly with the id
     * of the pressed button.
     */
    public int getCorrecta(){
        return correcta;
    }

    /**
     * Computes, for each column, the length of the longest decimal text of its entries; a minus
     * sign counts, so a column {-1, 0, 3} yields 2 and {1, 2, 0} yields 1. Reads valores[b][a] for
     * b < filas and a < columnas, so the array must be at least that large.
     */
    public int[] NumeroMayorDigitos(int[][] valores, int filas, int columnas){
        // Java already zero-fills new int arrays; the loop below sets the same starting value
        // explicitly, and any real entry is at least one character long.
        int[] numerodigitos = new int[columnas];
        for(int a = 0; a < columnas; a++){
            numerodigitos[a] = 0;
        }
        for(int a = 0; a < columnas; a++){
            for(int b = 0; b < filas; b++){
                // Integer.toString is computed twice per entry, once for the comparison and once
                // for the store.
                if(Integer.toString(valores[b][a]).length() > numerodigitos[a]){
                    numerodigitos[a] = Integer.toString(valores[b][a]).length();
                }
            }
        }
        return numerodigitos;
    }
    /**
     * Same as the int version but measures the strings as given, in chars, so a symbolic entry
     * like "2n" counts 2.
     */
    public int[] NumeroMayorDigitos(String[][] valores, int filas, int columnas){
        int[] numerodigitos = new int[columnas];
        for(int a = 0; a < columnas; a++){
            numerodigitos[a] = 0;
        }
        for(int a = 0; a < columnas; a++){
            for(int b = 0; b < filas; b++){
                // A null entry would throw here, so every cell within filas by columnas must be a
                // non-null string.
                if(valores[b][a].length() > numerodigitos[a]){
                    numerodigitos[a] = valores[b][a].length();
                }
            }
        }
        return numerodigitos;
    }
    /**
     * Returns, per column, a string made of exactly digitos[a] spaces; ImprimirMatriz slices these
     * to pad each cell on both sides.
     */
    public String[] EspaciosColumna(int[][] valores, int filas, int columnas, int[] digitos){      // Función que indica cuantos espacios hay en cada columna.
        String[] espacios = new String[columnas];
        int contador;
        for(int a = 0; a < columnas; a++){
            espacios[a] = "";
        }
        // Builds the blanks by repeated concatenation; for a width of 3 this gives "   ".
        for(int a = 0; a < columnas; a++){
            for(contador = 0; contador < digitos[a]; contador++){
                espacios[a] = espacios[a] + " ";
            }
        }
        return espacios;
    }
    /**
     * Identical to the int version; only the width array matters, so both overloads produce the
     * same strings for the same digitos.
     */
    public String[] EspaciosColumna(String[][] valores, int filas, int columnas, int[] digitos){      // Función que indica cuantos espacios hay en cada columna.
        String[] espacios = new String[columnas];
        int contador;
        for(int a = 0; a < columnas; a++){
            espacios[a] = "";
        }
        for(int a = 0; a < columnas; a++){
            for(contador = 0; contador < digitos[a]; contador++){
                espacios[a] = espacios[a] + " ";
            }
        }
        return espacios;
    }
    /**
     * Length equals the sum of column widths plus 2*(columnas+1), which matches a content row: two
     * spaces before each of the columnas cells plus the two spaces before the closing bar. For
     * widths {1, 2}, that is 3 + 6 = 9 spaces.
     */
    public String EspaciosTotales(int[][] valores, int filas, int columnas, int[] digitos){              // Función que construye los espacios totales de una fila.
        int columna, contador;
        String espaciofila = "";
        for(columna = 0; columna < columnas; columna++){
            for(contador = 0; contador < digitos[columna]; contador++){
                espaciofila = espaciofila + " ";
            }
        }
        // The 2*(columnas+1) term covers the "  " separator written before each column and the "
        // " written before the right border.
        for(contador = 0; contador < (columnas + 1) * 2; contador ++){
            espaciofila = espaciofila + " ";
        }
        return espaciofila;
    }
    /**
     * Same computation for the String overload, so a matrix's top and bottom borders line up with
     * its rows whichever type was rendered.
     */
    public String EspaciosTotales(String[][] valores, int filas, int columnas, int[] digitos){              // Función que construye los espacios totales de una fila.
        int columna, contador;
        String espaciofila = "";
        for(columna = 0; columna < columnas; columna++){
            for(contador = 0; contador < digitos[columna]; contador++){
                espaciofila = espaciofila + " ";
            }
        }
        for(contador = 0; contador < (columnas + 1) * 2; contador ++){
            espaciofila = espaciofila + " ";
        }
        return espaciofila;
    }
    /**
     * Returns one space per label character; rows without the label and the borders use it so the
     * bars line up under the label row.
     */
    public String EspaciosIniciales(String etiqueta){
        int contador;
        String espaciosiniciales = "";
        for(contador = 0; contador < etiqueta.length(); contador++){
            espaciosiniciales = espaciosiniciales + " ";
        }
        return espaciosiniciales;
    }
    /**
     * Returns one text block: a top border line, one line per row with the label on the middle
     * row, and a bottom border line, each starting with a tab and ending with a newline.
     */
    public String ImprimirMatriz(int[][] valores, int filas, int columnas, String etiqueta){
        int fila, columna;
        String espaciosfila, espaciototal, espaciosiniciales, matriz;
        // The widths must be computed first, because the padding strings, the border length and
        // the cell centering all derive from them.
        int[] digitos = NumeroMayorDigitos(valores, filas, columnas);
        String[] espaciocolumna = EspaciosColumna(valores, filas, columnas, digitos);
        espaciototal = EspaciosTotales(valores, filas, columnas, digitos);
        espaciosiniciales = EspaciosIniciales(etiqueta);
        // ┌ and ┐ bracket the fill; their positions equal those of the │ bars in the rows because
        // the fill length matches the row content.
        matriz = "\t" + espaciosiniciales + "\u250C" + espaciototal + "\u2510" + "\n";
        for(fila = 0; fila < filas; fila++){
            // La etiqueta se escribe en la fila central.
            if(fila == ((filas - 1) / 2)) {
                // The label is written on row (filas-1)/2: for 3 rows that is row 1, the middle
                // one, and for 2 rows it is row 0, the top one.
                matriz = matriz + "\t" + etiqueta + "\u2502";
            }
            else{
                matriz = matriz + "\t" + espaciosiniciales + "\u2502";
            }
            for(columna = 0; columna < columnas; columna++){
                // Centers each value in a field of the column width: the left pad is (w - len +
                // 1)/2 and the right pad is what remains. With w = 2 and "3", left = 1 and right =
                // 0, giving " 3"; with w = 3, left = 1 and right = 1, giving " 3 ". An odd
                // leftover space goes to the left.
                espaciosfila = espaciocolumna[columna].substring(0, (digitos[columna] - Integer.toString(valores[fila][columna]).length() + 1) / 2) + Integer.toString(valores[fila][columna]) + espaciocolumna[columna].substring(Integer.toString(valores[fila][columna]).length() + (digitos[columna] - Integer.toString(valores[fila][columna]).length() + 1) / 2);
                matriz = matriz + "  " + espaciosfila;
            }
            // Two spaces before the closing bar, which is the "+1" column counted in
            // EspaciosTotales.
            matriz = matriz + "  \u2502" + "\n";
        }
        // The bottom border uses the same indent and fill as the top, so the block forms a closed
        // rectangle.
        matriz = matriz + "\t" + espaciosiniciales + "\u2514" + espaciototal + "\u2518" + "\n";
        return matriz;
    }
    /**
     * Same layout as the int overload, but takes entries verbatim so letters, parameters and
     * superscripts can appear in cells.
     */
    public String ImprimirMatriz(String[][] valores, int filas, int columnas, String etiqueta){
        int fila, columna;
        String espaciosfila, espaciototal, espaciosiniciales, matriz;
        // Widths count chars, so they reflect what is printed only when each char takes one
        // monospaced cell.
        int[] digitos = NumeroMayorDigitos(valores, filas, columnas);
        String[] espaciocolumna = EspaciosColumna(valores, filas, columnas, digitos);
        espaciototal = EspaciosTotales(valores, filas, columnas, digitos);
        espaciosiniciales = EspaciosIniciales(etiqueta);
        matriz = "\t" + espaciosiniciales + "\u250C" + espaciototal + "\u2510" + "\n";
        for(fila = 0; fila < filas; fila++){
            // La etiqueta se escribe en la fila central.
            if(fila == ((filas - 1) / 2)) {
                matriz = matriz + "\t" + etiqueta + "\u2502";
            }
            else{
                matriz = matriz + "\t" + espaciosiniciales + "\u2502";
            }
            for(columna = 0; columna < columnas; columna++){
                // Same centering formula, using the string's own length; for width 2 and entry
                // "a", the result is " a".
                espaciosfila = espaciocolumna[columna].substring(0, (digitos[columna] - valores[fila][columna].length() + 1) / 2) + valores[fila][columna] + espaciocolumna[columna].substring(valores[fila][columna].length() + (digitos[columna] - valores[fila][columna].length() + 1) / 2);
                matriz = matriz + "  " + espaciosfila;
            }
            matriz = matriz + "  \u2502" + "\n";
        }
        // The block ends with a newline, so a caller that adds another "\n" before the next matrix
        // leaves one empty line between them.
        matriz = matriz + "\t" + espaciosiniciales + "\u2514" + espaciototal + "\u2518" + "\n";
        return matriz;
    }
}
