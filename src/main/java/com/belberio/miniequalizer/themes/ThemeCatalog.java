/*
 * Builds the app's theme color list from resources. Each call returns a new list of 30 entries:
 * first 15 EnhancedColor entries with ids 100 to 114, then 15 plain Color entries with ids 1 to
 * 15. Every color value is resolved through the given context's resources at the time of the call,
 * so the list reflects whatever resources that context currently gives. Nothing is cached between
 * calls.
 */
package com.belberio.miniequalizer.themes;

import android.content.Context;
import android.support.annotation.NonNull;

import com.belberio.apps.eq.pro.R;
import com.belberio.miniequalizer.models.Color;
import com.belberio.miniequalizer.models.EnhancedColor;

import java.util.ArrayList;
import java.util.List;

/**
 * This class contains a list of theme,
 * organized as follows:
 * -----------------------------------
 * 1/ Enhanced colors from 100 to 114
 * 2/ Simple colors from 1 to 15
 */
public final class ThemeCatalog {

    /**
     * Each EnhancedColor receives, in order, an id, a name string resource, an abbreviation string
     * resource, and then the resolved primary, accent, caption and grid colors. Each plain Color
     * receives only an id and one resolved color.
     */
    public static List<Color> getColors(@NonNull final Context context) {
        // The initial capacity of 16 is below the 30 entries added, so the list grows while it is
        // being filled. The contents are the same either way.
        List<Color> colors = new ArrayList<>(16);

        // Enhanced Colors
        colors.add(new EnhancedColor(100L,
                R.string.theme_enhanced_default_name,
                R.string.theme_enhanced_default_abbreviation,
                context.getResources().getColor(R.color.theme_enhanced_default_primary_color),
                context.getResources().getColor(R.color.theme_enhanced_default_accent_color),
                context.getResources().getColor(R.color.theme_enhanced_default_caption_color),
                context.getResources().getColor(R.color.theme_enhanced_default_grid_color)
        ));

        // Id 101 lands at index 1, because each enhanced id equals its index plus 100.
        colors.add(new EnhancedColor(101L,
                R.string.theme_enhanced_artic_blue_name,
                R.string.theme_enhanced_artic_blue_abbreviation,
                context.getResources().getColor(R.color.theme_enhanced_artic_blue_primary_color),
                context.getResources().getColor(R.color.theme_enhanced_artic_blue_accent_color),
                context.getResources().getColor(R.color.theme_enhanced_artic_blue_caption_color),
                context.getResources().getColor(R.color.theme_enhanced_artic_blue_grid_color)
        ));

        // Id 102 sits at index 2. Its four colors come from the matching resource group.
        colors.add(new EnhancedColor(102L,
                R.string.theme_enhanced_alice_in_wonderland_name,
                R.string.theme_enhanced_alice_in_wonderland_abbreviation,
                context.getResources().getColor(R.color.theme_enhanced_alice_in_wonderland_primary_color),
                context.getResources().getColor(R.color.theme_enhanced_alice_in_wonderland_accent_color),
                context.getResources().getColor(R.color.theme_enhanced_alice_in_wonderland_caption_color),
                context.getResources().getColor(R.color.theme_enhanced_alice_in_wonderland_grid_color)
        ));

        // Id 103 sits at index 3, with its name and abbreviation given as resource ids rather than
        // resolved text.
        colors.add(new EnhancedColor(103L,
                R.string.theme_enhanced_summer_name,
                R.string.theme_enhanced_summer_abbreviation,
                context.getResources().getColor(R.color.theme_enhanced_summer_primary_color),
                context.getResources().getColor(R.color.theme_enhanced_summer_accent_color),
                context.getResources().getColor(R.color.theme_enhanced_summer_caption_color),
                context.getResources().getColor(R.color.theme_enhanced_summer_grid_color)
        ));

        // Id 104 sits at index 4. Only the colors are resolved here; the strings stay as resource
        // ids.
        colors.add(new EnhancedColor(104L,
                R.string.theme_enhanced_cassis_muffin_name,
                R.string.theme_enhanced_cassis_muffin_abbreviation,
                context.getResources().getColor(R.color.theme_enhanced_cassis_muffin_primary_color),
                context.getResources().getColor(R.color.theme_enhanced_cassis_muffin_accent_color),
                context.getResources().getColor(R.color.theme_enhanced_cassis_muffin_caption_color),
                context.getResources().getColor(R.color.theme_enhanced_cassis_muffin_grid_color)
        ));

        // Id 105 sits at index 5 and follows the same argument order as the others.
        colors.add(new EnhancedColor(105L,
                R.string.theme_enhanced_on_fire_name,
                R.string.theme_enhanced_on_fire_abbreviation,
                context.getResources().getColor(R.color.theme_enhanced_on_fire_primary_color),
                context.getResources().getColor(R.color.theme_enhanced_on_fire_accent_color),
                context.getResources().getColor(R.color.theme_enhanced_on_fire_caption_color),
                context.getResources().getColor(R.color.theme_enhanced_on_fire_grid_color)
        ));

        // Id 106 sits at index 6. Four getColor lookups are made for it on every call.
        colors.add(new EnhancedColor(106L,
                R.string.theme_enhanced_raspberry_name,
                R.string.theme_enhanced_raspberry_abbreviation,
                context.getResources().getColor(R.color.theme_enhanced_raspberry_primary_color),
                context.getResources().getColor(R.color.theme_enhanced_raspberry_accent_color),
                context.getResources().getColor(R.color.theme_enhanced_raspberry_caption_color),
                context.getResources().getColor(R.color.theme_enhanced_raspberry_grid_color)
        ));

        // Id 107 sits at index 7, the eighth enhanced entry.
        colors.add(new EnhancedColor(107L,
                R.string.theme_enhanced_forest_name,
                R.string.theme_enhanced_forest_abbreviation,
                context.getResources().getColor(R.color.theme_enhanced_forest_primary_color),
                context.getResources().getColor(R.color.theme_enhanced_forest_accent_color),
                context.getResources().getColor(R.color.theme_enhanced_forest_caption_color),
                context.getResources().getColor(R.color.theme_enhanced_forest_grid_color)
        ));

        // Id 108 sits at index 8. Its primary, accent, caption and grid colors are passed in that
        // order.
        colors.add(new EnhancedColor(108L,
                R.string.theme_enhanced_street_art_name,
                R.string.theme_enhanced_street_art_abbreviation,
                context.getResources().getColor(R.color.theme_enhanced_street_art_primary_color),
                context.getResources().getColor(R.color.theme_enhanced_street_art_accent_color),
                context.getResources().getColor(R.color.theme_enhanced_street_art_caption_color),
                context.getResources().getColor(R.color.theme_enhanced_street_art_grid_color)
        ));

        // Id 109 sits at index 9.
        colors.add(new EnhancedColor(109L,
                R.string.theme_enhanced_candy_name,
                R.string.theme_enhanced_candy_abbreviation,
                context.getResources().getColor(R.color.theme_enhanced_candy_primary_color),
                context.getResources().getColor(R.color.theme_enhanced_candy_accent_color),
                context.getResources().getColor(R.color.theme_enhanced_candy_caption_color),
                context.getResources().getColor(R.color.theme_enhanced_candy_grid_color)
        ));

        // Id 110 sits at index 10, so the index is still the id minus 100.
        colors.add(new EnhancedColor(110L,
                R.string.theme_enhanced_deep_purple_name,
                R.string.theme_enhanced_deep_purple_abbreviation,
                context.getResources().getColor(R.color.theme_enhanced_deep_purple_primary_color),
                context.getResources().getColor(R.color.theme_enhanced_deep_purple_accent_color),
                context.getResources().getColor(R.color.theme_enhanced_deep_purple_caption_color),
                context.getResources().getColor(R.color.theme_enhanced_deep_purple_grid_color)
        ));

        // Id 111 sits at index 11.
        colors.add(new EnhancedColor(111L,
                R.string.theme_enhanced_colonel_mustard_name,
                R.string.theme_enhanced_colonel_mustard_abbreviation,
                context.getResources().getColor(R.color.theme_enhanced_colonel_mustard_primary_color),
                context.getResources().getColor(R.color.theme_enhanced_colonel_mustard_accent_color),
                context.getResources().getColor(R.color.theme_enhanced_colonel_mustard_caption_color),
                context.getResources().getColor(R.color.theme_enhanced_colonel_mustard_grid_color)
        ));

        // Id 112 sits at index 12, the thirteenth enhanced entry.
        colors.add(new EnhancedColor(112L,
                R.string.theme_enhanced_army_name,
                R.string.theme_enhanced_army_abbreviation,
                context.getResources().getColor(R.color.theme_enhanced_army_primary_color),
                context.getResources().getColor(R.color.theme_enhanced_army_accent_color),
                context.getResources().getColor(R.color.theme_enhanced_army_caption_color),
                context.getResources().getColor(R.color.theme_enhanced_army_grid_color)
        ));

        // Id 113 sits at index 13.
        colors.add(new EnhancedColor(113L,
                R.string.theme_enhanced_star_wars_name,
                R.string.theme_enhanced_star_wars_abbreviation,
                context.getResources().getColor(R.color.theme_enhanced_star_wars_primary_color),
                context.getResources().getColor(R.color.theme_enhanced_star_wars_accent_color),
                context.getResources().getColor(R.color.theme_enhanced_star_wars_caption_color),
                context.getResources().getColor(R.color.theme_enhanced_star_wars_grid_color)
        ));

        // Id 114 sits at index 14. It is the last enhanced entry, so the plain colors start right
        // after it.
        colors.add(new EnhancedColor(114L,
                R.string.theme_enhanced_canyon_name,
                R.string.theme_enhanced_canyon_abbreviation,
                context.getResources().getColor(R.color.theme_enhanced_canyon_primary_color),
                context.getResources().getColor(R.color.theme_enhanced_canyon_accent_color),
                context.getResources().getColor(R.color.theme_enhanced_canyon_caption_color),
                context.getResources().getColor(R.color.theme_enhanced_canyon_grid_color)
        ));

        // Simple colors
        colors.add(new Color(1L, context.getResources().getColor(R.color.theme_grey_dark)));
        // Plain entries carry no name or abbreviation resources. Id n sits at index n plus 14, so
        // id 2 is at index 16, just after id 1 at index 15.
        colors.add(new Color(2L, context.getResources().getColor(R.color.theme_red)));
        // Id 3 sits at index 17.
        colors.add(new Color(3L, context.getResources().getColor(R.color.theme_pink)));
        colors.add(new Color(4L, context.getResources().getColor(R.color.theme_purple)));
        colors.add(new Color(5L, context.getResources().getColor(R.color.theme_purple_dark)));
        // Id 6 sits at index 20.
        colors.add(new Color(6L, context.getResources().getColor(R.color.theme_blue)));
        colors.add(new Color(7L, context.getResources().getColor(R.color.theme_default_blue)));
        // Id 8 sits at index 22.
        colors.add(new Color(8L, context.getResources().getColor(R.color.theme_cyan)));
        colors.add(new Color(9L, context.getResources().getColor(R.color.theme_blue_green)));
        colors.add(new Color(10L, context.getResources().getColor(R.color.theme_green)));
        // Id 11 sits at index 25.
        colors.add(new Color(11L, context.getResources().getColor(R.color.theme_green_light)));
        colors.add(new Color(12L, context.getResources().getColor(R.color.theme_lime)));
        colors.add(new Color(13L, context.getResources().getColor(R.color.theme_orange)));
        // Id 14 sits at index 28.
        colors.add(new Color(14L, context.getResources().getColor(R.color.theme_gold)));
        // Id 15 sits at index 29, the last of the 30 entries.
        colors.add(new Color(15L, context.getResources().getColor(R.color.theme_sand)));

        // The caller gets a new mutable list. Changing it does not affect the lists returned by
        // later calls.
        return colors;
    }
}
