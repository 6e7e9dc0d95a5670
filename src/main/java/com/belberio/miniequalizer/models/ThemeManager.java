/*
 * Process-wide lookup of the theme chosen in the default shared preferences, matched by id against
 * ThemeCatalog's colors.
 */
package com.belberio.miniequalizer.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;

import com.belberio.miniequalizer.themes.ThemeCatalog;

/**
 * Gives the theme selected in the app's settings.
 */
public final class ThemeManager {

    private static final String PREF_SELECTED_THEME_ID = "ThemeManager.Pref.SELECTED_THEME_ID";

    // the enhanced default theme, selected when no theme id is kept
    private static final long DEFAULT_THEME_ID = 100L;

    private static ThemeManager instance;

    private final Context context;

    private ThemeManager(final Context context) {
        this.context = context;
    }

    public static ThemeManager getInstance(@NonNull final Context context) {
        if (null == instance) {
            // Keeps the application context, so no activity is held.
            instance = new ThemeManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * @return the {@link ThemeCatalog} entry whose id is kept in the settings.
     */
    public Color getSelectedColor() {
        // Read on every call, so a newly stored theme id takes effect without resetting the
        // singleton.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // With no stored id, id 100 is looked up.
        long selectedId = preferences.getLong(PREF_SELECTED_THEME_ID, DEFAULT_THEME_ID);
        for (Color color : ThemeCatalog.getColors(context)) {
            if (color.getId() == selectedId) {
                return color;
            }
        }
        // Null when neither the stored nor the default id matches a catalog entry.
        return null;
    }
}
