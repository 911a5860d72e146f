package com.talberex.teoria;

// STUB: being written by its owner.
public class PantallaTeoria extends android.app.Activity {
}
