/*
 * Color that also carries string resources for a name and an abbreviation, plus accent, caption
 * and grid colors.
 */
package com.belberio.miniequalizer.models;

/**
 * A theme with a name, an abbreviation and four colors. Its color value is the primary one.
 */
public class EnhancedColor extends Color {

    private final int nameRes;
    private final int abbreviationRes;
    private final int accentColor;
    private final int captionColor;
    private final int gridColor;

    public EnhancedColor(final long id, final int nameRes, final int abbreviationRes,
                         final int primaryColor, final int accentColor, final int captionColor,
                         final int gridColor) {
        // The primary color becomes the inherited value, so getSolidDarkValue darkens the primary
        // color.
        super(id, primaryColor);
        this.nameRes = nameRes;
        this.abbreviationRes = abbreviationRes;
        this.accentColor = accentColor;
        this.captionColor = captionColor;
        this.gridColor = gridColor;
    }
}
