/*
 * Final subclass of h_2 that adds a Context, a b reference and an int field.
 */
package com.anythink.splashad.a;

import android.content.Context;

import com.anythink.core.common.h_2;

public final class g extends h_2 {
    Context d;
    b e;
    int f;
}
