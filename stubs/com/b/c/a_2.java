package com.b.c;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

/**
 * Stand-in for the obfuscated view helper: hands on to nineoldandroids' ViewHelper.
 */
public final class a_2 {

    /**
     * Sets the alpha.
     */
    public static void a(final View view, final float alpha) {
        ViewHelper.setAlpha(view, alpha);
    }

    /**
     * Sets the translation Y.
     */
    public static void c(final View view, final float translationY) {
        ViewHelper.setTranslationY(view, translationY);
    }
}
