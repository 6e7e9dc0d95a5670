/*
 * Tests the theme catalog and the selected theme against mainActivity: the catalog must list 15
 * EnhancedColor themes ahead of 15 plain ones, and ThemeManager must return theme 100 until a
 * theme id is kept in the default shared preferences, then that id.
 */
package com.belberio.miniequalizer;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import com.belberio.miniequalizer.models.Color;
import com.belberio.miniequalizer.models.EnhancedColor;
import com.belberio.miniequalizer.models.ThemeManager;
import com.belberio.miniequalizer.themes.ThemeCatalog;

import org.junit.Test;

import java.util.List;

public class ThemeTest extends AppTestCase {

    @Test
    public void catalogHoldsEnhancedThenSimpleThemes() {
        List<Color> colors = ThemeCatalog.getColors(mainActivity);
        assertEquals(30, colors.size());
        for (int i = 0; i < colors.size(); i++) {
            // Ids run 100 to 114 for indices 0 to 14, then start again at 1: index 15 gives 15 -
            // 14 = 1 and index 29 gives 15.
            assertEquals(i < 15 ? 100 + i : i - 14, colors.get(i).getId());
            assertEquals(i < 15, colors.get(i) instanceof EnhancedColor);
        }
    }

    @Test
    public void selectedColorIsTheKeptIdOrTheEnhancedDefault() {
        // The default is checked before anything is stored, so a different theme id already left
        // in the preferences would fail this line.
        assertEquals(100, ThemeManager.getInstance(mainActivity).getSelectedColor().getId());
        // The id is put as a long, and commit writes it synchronously, so the next lookup sees 7,
        // a plain theme's id in the catalog.
        PreferenceManager.getDefaultSharedPreferences(mainActivity).edit()
                .putLong("ThemeManager.Pref.SELECTED_THEME_ID", 7).commit();
        assertEquals(7, ThemeManager.getInstance(mainActivity).getSelectedColor().getId());
    }
}
