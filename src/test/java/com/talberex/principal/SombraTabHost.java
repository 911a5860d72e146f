package com.talberex.principal;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Sombra vacía: sustituye a la de Robolectric para que se ejecute el TabHost real. */
@Implements(TabHost.class)
public class SombraTabHost extends ShadowViewGroup {
}
