/*
 * Dialog that edits a preset's name in a plain EditText prefilled with the current name. Save
 * trims the text and, if anything is left, renames the preset instance and has PresetManager store
 * it and broadcast the change. Cancel dismisses without saving.
 */
package com.belberio.miniequalizer.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.belberio.apps.eq.pro.R;
import com.belberio.miniequalizer.models.EqualizerPreset;
import com.belberio.miniequalizer.models.PresetManager;

/**
 * Renames a custom preset. An empty name is not saved.
 */
public class EditPresetDialog extends PresetDialog {

    public static EditPresetDialog newInstance(final EqualizerPreset equalizerPreset) {
        return withPreset(new EditPresetDialog(), equalizerPreset);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final EqualizerPreset preset = getPreset();
        // Built in code rather than from a layout, so it is the only child of the dialog's custom
        // view container.
        final EditText nameField = new EditText(getActivity());
        nameField.setText(preset.getName());
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_edit_preset_title)
                .setView(nameField)
                .setPositiveButton(R.string.dialog_edit_preset_save,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                                // Trimming turns blank input such as " " into an empty string,
                                // which is dropped, so the old name stays.
                                String name = nameField.getText().toString().trim();
                                if (!name.isEmpty()) {
                                    // Renames the instance PresetManager holds, so lists and
                                    // screens that hold it show the new name even before the
                                    // broadcast arrives.
                                    preset.setName(name);
                                    PresetManager.getInstance(getActivity()).savePreset(preset);
                                }
                            }
                        })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
