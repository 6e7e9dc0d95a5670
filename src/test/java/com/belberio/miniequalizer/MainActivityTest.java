/*
 * Checks that a fresh start shows the default preset's name.
 */
package com.belberio.miniequalizer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MainActivityTest extends AppTestCase {

    @Test
    public void startShowsTheDefaultPreset() {
        // `mvn -q test -Dtest=MainActivityTest` starts the app in its host and prints this
        System.out.println("MainActivity shows the preset: " + shownPresetName());
        // Relies on the default preset's string resource reading "Default".
        assertEquals("Default", shownPresetName());
    }
}
