/*
 * Draws each preset row as a TextView holding the preset name, in bold only for the adapter's
 * selected preset.
 */
package com.belberio.miniequalizer.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belberio.apps.eq.pro.R;
import com.belberio.miniequalizer.models.EqualizerPreset;

import java.util.List;

/**
 * Rows of {@link com.belberio.miniequalizer.activities.PresetSelectionActivity}: the preset's
 * name, in bold for the selected preset.
 */
public class PresetSelectionAdapter extends PresetAdapter {

    public PresetSelectionAdapter(final Context context, final List<EqualizerPreset> presets,
                                  final EqualizerPreset selectedPreset) {
        super(context, R.layout.row_preset_selection, presets, selectedPreset);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // ArrayAdapter inflates or reuses the row; with only a layout id given, the layout root
        // must be a TextView. Its default text comes from toString() and is replaced below.
        TextView row = (TextView) super.getView(position, convertView, parent);
        EqualizerPreset preset = getItem(position);
        row.setText(preset.getName());
        // The style is set both ways because a reused row may still be bold. The check is by
        // identity, as EqualizerPreset keeps Object.equals.
        row.setTypeface(null, preset == selectedPreset ? Typeface.BOLD : Typeface.NORMAL);
        return row;
    }
}
