/*
 * Holds one process-wide set of settings and text slots in static fields, which any screen can
 * read and write through static getters and setters without an instance. The constructor sets them
 * all at once: five int settings and the start flag come from its arguments, inicial becomes true,
 * every text slot and both extra messages become empty strings, and both spacings become 3. Each
 * further constructor call resets that shared state for every caller, and until the first call the
 * strings read as null and the numbers as 0. The preference screen keeps velocidad and inicio here
 * in step with the values it saves to SharedPreferences.
 */
package com.talberex.ajustes;

public class Ajustes {
    /**
     * Static, so one value per process is shared by every Ajustes object and every static
     * accessor; espaciado1 and espaciado2 stay 0 until the constructor or setsp1/setsp2 writes
     * them.
     */
    private static int puntorepresentacion,longitud,velocidad,problema,pantalla,espaciado1,espaciado2;
    /**
     * Twenty-five numbered text slots plus mensajeCoc and prod; each has its own gete/sete pair
     * (or getcoc/setcoc, getprod/setprod), and all stay null until the constructor empties them.
     */
    private static String texto1,texto2,texto3,texto4,texto5,texto6,texto7,texto8,texto9,texto10,texto11,
            texto12,texto13,texto14,texto15,texto16,texto17,texto18,texto19,texto20,texto21,texto22,texto23,texto24,texto25,
            mensajeCoc,prod;
    /**
     * inicio comes from the constructor argument and setinicio; inicial is forced to true by every
     * constructor call and otherwise changes only through setinicial.
     */
    private static boolean inicio,inicial;

    /**
     * pro and pant are stored as problema and pantalla. Each call overwrites every static field,
     * so creating a second Ajustes discards any texts and spacings set since the first one.
     */
    public Ajustes(int puntorepresentacion, int longitud, int velocidad, boolean inicio, int pro, int pant){
        inicial=true;
        // "this.puntorepresentacion" on a static field writes the shared class value, not a
        // per-object copy.
        this.puntorepresentacion=puntorepresentacion;
        this.longitud=longitud;
        this.velocidad=velocidad;
        this.inicio=inicio;
        this.problema=pro;
        this.pantalla=pant;
        // Empty strings rather than null, so callers reading gete1 to gete25, getcoc or getprod
        // right after construction get "" until a setter stores something else.
        this.texto1="";
        this.texto2="";
        this.texto3="";
        this.texto4="";
        this.texto5="";
        this.texto6="";
        this.texto7="";
        this.texto8="";
        this.texto9="";
        this.texto10="";
        this.texto11="";
        this.texto12="";
        this.texto13="";
        this.texto14="";
        this.texto15="";
        this.texto16="";
        this.texto17="";
        this.texto18="";
        this.texto19="";
        this.texto20="";
        this.texto21="";
        this.texto22="";
        this.texto23="";
        this.texto24="";
        this.texto25="";
        this.mensajeCoc="";
        this.prod="";
        // Both spacings start at 3 on each construction; setsp1 and setsp2 can change them later.
        this.espaciado1=3;
        this.espaciado2=3;
    }

    public static int getpuntorepresentacion(){
        return puntorepresentacion;
    }

    public static int getlongitud(){
        return longitud;
    }

    public static void setpuntorepresentacion(int val){
        puntorepresentacion=val;
    }

    public static void setlongitud(int val){
        longitud=val;
    }

    public static int getvelocidad(){
        return velocidad;
    }

    /**
     * The preference screen calls this with the parsed list value each time the step-speed
     * preference changes, right after storing the same number under "pasoapaso".
     */
    public static void setvelocidad(int val){
        velocidad=val;
    }

    public static boolean getinicial(){
        return inicial;
    }

    public static boolean getinicio(){
        return inicio;
    }

    /**
     * The preference screen calls this when its "inicial" checkbox changes, and reads getinicio to
     * set that checkbox each time the screen opens.
     */
    public static void setinicio(boolean val){
        inicio=val;
    }

    /**
     * Independent of the constructor: once set to false here, inicial stays false until the next
     * Ajustes is constructed.
     */
    public static void setinicial(boolean val){
        inicial=val;
    }

    public static int getproblema(){
        return problema;
    }

    public static void setproblema(int val){
        problema=val;
    }


    public static int getpantalla(){
        return pantalla;
    }

    public static void setpantalla(int val){
        pantalla=val;
    }

    /**
     * Each gete getter returns its numbered texto field as last stored, with no fallback for null.
     */
    public static String gete1(){
        return texto1;
    }

    public static String gete2(){
        return texto2;
    }

    public static String gete3(){
        return texto3;
    }

    public static String gete4(){
        return texto4;
    }

    public static String gete5(){
        return texto5;
    }

    public static String gete6(){
        return texto6;
    }

    public static String gete7(){
        return texto7;
    }

    public static String gete8(){
        return texto8;
    }

    public static String gete9(){
        return texto9;
    }

    public static String gete10(){
        return texto10;
    }

    public static String gete11(){
        return texto11;
    }

    public static String gete12(){
        return texto12;
    }

    public static String gete13(){
        return texto13;
    }

    public static String gete14(){
        return texto14;
    }

    public static String gete15(){
        return texto15;
    }

    public static String gete16(){
        return texto16;
    }

    public static String gete17(){
        return texto17;
    }

    public static String gete18(){
        return texto18;
    }

    public static String gete19(){
        return texto19;
    }

    public static String gete20(){
        return texto20;
    }

    public static  String gete21() { return texto21; }

    public static  String gete22() { return texto22; }

    public static String gete23() { return texto23; }

    public static  String gete24() { return texto24; }

    public static  String gete25() { return texto25; }

    public static String getcoc(){
        return mensajeCoc;
    }

    public static String getprod(){
        return prod;
    }

    public static int getsp1(){
        return espaciado1;
    }

    public static int getsp2(){
        return espaciado2;
    }

    /**
     * Setters store the value exactly as given, with no null check, so passing null here makes the
     * matching getter return null.
     */
    public static void sete1(String val){
        texto1=val;
    }

    public static void sete2(String val){
        texto2=val;
    }

    public static void sete3(String val){
        texto3=val;
    }

    public static void sete4(String val){
        texto4=val;
    }

    public static void sete5(String val){
        texto5=val;
    }

    public static void sete6(String val){
        texto6=val;
    }

    public static void sete7(String val){
        texto7=val;
    }

    public static void sete8(String val){
        texto8=val;
    }

    public static void sete9(String val){
        texto9=val;
    }

    public static void sete10(String val){
        texto10=val;
    }

    public static void sete11(String val){
        texto11=val;
    }

    public static void sete12(String val){
        texto12=val;
    }

    public static void sete13(String val){
        texto13=val;
    }

    public static void sete14(String val){
        texto14=val;
    }

    public static void sete15(String val){
        texto15=val;
    }

    public static void sete16(String val){
        texto16=val;
    }

    public static void sete17(String val){
        texto17=val;
    }

    public static void sete18(String val){
        texto18=val;
    }

    public static void sete19(String val){
        texto19=val;
    }

    public static void sete20(String val){
        texto20=val;
    }

    public static  void sete21(String val){
        texto21=val;
    }

    public static  void sete22(String val){
        texto22=val;
    }

    public static void sete23(String val){
        texto23=val;
    }

    public static  void sete24(String val){
        texto24=val;
    }

    public static  void sete25(String val){
        texto25=val;
    }

    public static void setcoc(String val){
        mensajeCoc=val;
    }

    public static void setprod(String val){
        prod=val;
    }

    /**
     * No range check: any int, including a negative one, replaces the default of 3.
     */
    public static void setsp1(int val){
        espaciado1=val;
    }

    public static void setsp2(int val){
        espaciado2=val;
    }
}
