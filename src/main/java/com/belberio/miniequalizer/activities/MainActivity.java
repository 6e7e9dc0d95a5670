/*
 * Shows the name of the preset in use and keeps it current by listening to the preset broadcasts
 * for the whole life of the activity. It starts on PresetManager's default preset and opens the
 * selection screen when the name is tapped. It loads an interstitial at start and shows it when
 * the selection screen reports that it closed. Selecting, renaming or deleting presets on other
 * screens reaches this one only through PresetReceiver.
 */
package com.belberio.miniequalizer.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belberio.apps.eq.pro.R;
import com.belberio.miniequalizer.models.EqualizerPreset;
import com.belberio.miniequalizer.models.PresetManager;
import com.belberio.miniequalizer.receivers.PresetReceiver;

/**
 * The app's start: shows the current preset. A tap on its name opens
 * {@link PresetSelectionActivity}.
 */
public class MainActivity extends android.support.v7.a.b_2 implements View.OnClickListener {

    /**
     * The preset whose name is shown; it is replaced on a selection and when the shown preset is
     * deleted.
     */
    private EqualizerPreset currentPreset;
    private TextView presetName;
    private PresetReceiver presetReceiver;
    private InterstitialAdController interstitialAdController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final PresetManager presetManager = PresetManager.getInstance(this);
        currentPreset = presetManager.getDefaultPreset();
        presetName = findViewById(R.id.activity_main_preset_name);
        presetName.setText(currentPreset.getName());
        presetName.setOnClickListener(this);

        interstitialAdController = new InterstitialAdController(this);
        interstitialAdController.loadInterstitial();

        // registered until onDestroy, as the selection screen covers this one
        presetReceiver = new PresetReceiver(this) {
            @Override
            protected void onPresetSelected(final EqualizerPreset equalizerPreset) {
                currentPreset = equalizerPreset;
                presetName.setText(currentPreset.getName());
            }

            @Override
            protected void onPresetSelectionClosed() {
                interstitialAdController.showInterstitial();
            }

            @Override
            protected void onPresetDeleted(final long equalizerPresetId) {
                // Ids are compared, not instances; deleting the shown preset switches to the
                // default preset through the same path as a selection.
                if (equalizerPresetId == currentPreset.getId()) {
                    onPresetSelected(presetManager.getDefaultPreset());
                }
            }

            @Override
            protected void onPresetChanged(final EqualizerPreset equalizerPreset) {
                // Reads currentPreset, not the argument: a rename mutates the instance
                // PresetManager hands out, so the shown preset already carries its new name.
                presetName.setText(currentPreset.getName());
            }
        };
        PresetReceiver.register(presetReceiver);
    }

    @Override
    public void onClick(final View view) {
        // Passes the tapped name's top offset within its parent along with the preset.
        PresetSelectionActivity.start(this, currentPreset, view.getTop());
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so no later broadcast updates the views of a
        // destroyed activity.
        PresetReceiver.unregister(presetReceiver);
        interstitialAdController.destroy();
        super.onDestroy();
    }
}
