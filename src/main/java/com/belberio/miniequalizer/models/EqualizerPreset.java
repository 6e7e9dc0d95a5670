/*
 * Preset with a fixed id and a mutable name. equals is not overridden, so list lookups match
 * presets by identity.
 */
package com.belberio.miniequalizer.models;

/**
 * An equalizer preset, built-in or custom, known by its id.
 */
public class EqualizerPreset {

    private final long id;
    private String name;

    public EqualizerPreset(final long id, final String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }
}
