/*
 * ArrayAdapter over presets that also remembers one selected preset, which subclasses draw
 * differently.
 */
package com.belberio.miniequalizer.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.belberio.miniequalizer.models.EqualizerPreset;

import java.util.List;

/**
 * List of presets, one of them selected.
 */
public class PresetAdapter extends ArrayAdapter<EqualizerPreset> {

    /**
     * Subclasses compare rows with it by identity, so it must be an instance taken from the same
     * list.
     */
    protected EqualizerPreset selectedPreset;

    public PresetAdapter(final Context context, final int rowLayout,
                         final List<EqualizerPreset> presets, final EqualizerPreset selectedPreset) {
        super(context, rowLayout, presets);
        this.selectedPreset = selectedPreset;
    }

    public void setSelectedPreset(final EqualizerPreset selectedPreset) {
        this.selectedPreset = selectedPreset;
        // Redraws the rows so that both the old and the new selection change style.
        notifyDataSetChanged();
    }
}
