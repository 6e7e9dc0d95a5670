/*
 * Confirmation dialog for deleting one preset. The message names the preset, the positive button
 * asks PresetManager to delete it, and cancel only dismisses. Open screens then learn of the
 * deletion from the deleted-id broadcast that PresetManager sends.
 */
package com.belberio.miniequalizer.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.belberio.apps.eq.pro.R;
import com.belberio.miniequalizer.models.EqualizerPreset;
import com.belberio.miniequalizer.models.PresetManager;

/**
 * Asks to confirm the deletion of a custom preset, then deletes it.
 */
public class DeletePresetDialog extends PresetDialog {

    public static DeletePresetDialog newInstance(final EqualizerPreset equalizerPreset) {
        return withPreset(new DeletePresetDialog(), equalizerPreset);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Looked up once, when the dialog is built. The click deletes this same instance, which
        // PresetManager removes from its list by identity.
        final EqualizerPreset preset = getPreset();
        return new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.dialog_delete_preset_message, preset.getName()))
                .setPositiveButton(R.string.activity_preset_selection_delete,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                PresetManager.getInstance(getActivity()).deletePreset(preset);
                            }
                        })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
