package com.talberex.principal;

// STUB: being written by its owner.
public class PantallaIntroducirEcuacion extends android.app.Activity {
}
