/*
 * Base of the preset dialogs. It stores only the preset id in the fragment arguments, which
 * survive fragment recreation, and resolves the id to a preset each time it is asked.
 */
package com.belberio.miniequalizer.fragments;

import android.os.Bundle;

import com.belberio.miniequalizer.models.EqualizerPreset;
import com.belberio.miniequalizer.models.PresetManager;

/**
 * A dialog about one preset, whose id travels in the arguments.
 */
abstract class PresetDialog extends android.support.v4.a.h_2 {

    private static final String ARG_PRESET_ID = "PresetDialog.Arg.ARG_PRESET_ID";

    /**
     * Returns the same dialog with its own type, so newInstance can return it directly.
     */
    static <T extends PresetDialog> T withPreset(final T dialog,
                                                  final EqualizerPreset equalizerPreset) {
        Bundle arguments = new Bundle();
        arguments.putLong(ARG_PRESET_ID, equalizerPreset.getId());
        dialog.setArguments(arguments);
        return dialog;
    }

    EqualizerPreset getPreset() {
        // Dialogs must be created through withPreset, or getArguments() is null. Returns null once
        // the preset is gone from PresetManager.
        return PresetManager.getInstance(getActivity()).getPreset(getArguments().getLong(ARG_PRESET_ID));
    }
}
