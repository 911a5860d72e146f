package com.talberex.principal;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/** Sombra vacía: sustituye a la de Robolectric para que se ejecute el TabSpec real. */
@Implements(TabHost.TabSpec.class)
public class SombraTabSpec {
}
