/*
 * Theme color with an id, from which an opaque, darker shade of its value can be derived.
 */
package com.belberio.miniequalizer.models;

/**
 * A theme color of {@link com.belberio.miniequalizer.themes.ThemeCatalog}: an id and one color
 * value.
 */
public class Color {

    // applied to each channel by getSolidDarkValue()
    private static final float DARK_FACTOR = 0.6f;

    private final long id;
    private final int value;

    public Color(final long id, final int value) {
        this.id = id;
        this.value = value;
    }

    public long getId() {
        return id;
    }

    /**
     * @return the color value made opaque and darker.
     */
    public int getSolidDarkValue() {
        // Each channel is scaled by 0.6 and truncated, and alpha becomes fully opaque. For
        // example, red 200 gives 120 and blue 255 gives 153.
        return android.graphics.Color.rgb(
                (int) (android.graphics.Color.red(value) * DARK_FACTOR),
                (int) (android.graphics.Color.green(value) * DARK_FACTOR),
                (int) (android.graphics.Color.blue(value) * DARK_FACTOR)
        );
    }
}
