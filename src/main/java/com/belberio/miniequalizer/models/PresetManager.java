/*
 * Process-wide registry of presets: six built-in presets whose ids are their indices 0 to 5,
 * followed by custom presets loaded once from a private settings file and kept in memory. Reads
 * return the in-memory lists. savePreset and deletePreset update the list, write the settings with
 * apply(), and broadcast through PresetReceiver so that screens refresh. Lists match presets by
 * identity, so callers pass back instances obtained here.
 */
package com.belberio.miniequalizer.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.belberio.apps.eq.pro.R;
import com.belberio.miniequalizer.receivers.PresetReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Built-in presets, the first being the default one, and custom presets kept in the settings
 * (one entry a preset: its id as key, its name as value).
 */
public final class PresetManager {

    private static final String PREFERENCES_CUSTOM_PRESETS = "PresetManager.CustomPresets";

    private static final int[] BUILT_IN_PRESET_NAMES = {
            R.string.preset_default, R.string.preset_bass_boost, R.string.preset_vocal,
            R.string.preset_rock, R.string.preset_jazz, R.string.preset_classical
    };

    /**
     * Built-in presets at lower indices are free; the others need the "productIdPreset" purchase.
     */
    private static final int FREE_BUILT_IN_PRESET_COUNT = 3;

    private static PresetManager instance;

    private final Context context;
    /**
     * Index and id are equal here, and the default preset is at index 0.
     */
    private final List<EqualizerPreset> builtInPresets = new ArrayList<>();
    private final List<EqualizerPreset> customPresets = new ArrayList<>();

    private PresetManager(final Context context) {
        this.context = context;
        for (int i = 0; i < BUILT_IN_PRESET_NAMES.length; i++) {
            builtInPresets.add(new EqualizerPreset(i, context.getString(BUILT_IN_PRESET_NAMES[i])));
        }
        // custom presets in the order of their ids
        TreeMap<Long, String> savedPresets = new TreeMap<>();
        // Every key must be a decimal id and every value a String; any other key makes parseLong
        // throw, and construction fails.
        for (Map.Entry<String, ?> entry : getPreferences().getAll().entrySet()) {
            savedPresets.put(Long.parseLong(entry.getKey()), (String) entry.getValue());
        }
        for (Map.Entry<Long, String> entry : savedPresets.entrySet()) {
            customPresets.add(new EqualizerPreset(entry.getKey(), entry.getValue()));
        }
    }

    public static PresetManager getInstance(@NonNull final Context context) {
        if (null == instance) {
            // Keeps the application context, so the singleton never holds an activity.
            instance = new PresetManager(context.getApplicationContext());
        }
        return instance;
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(PREFERENCES_CUSTOM_PRESETS, Context.MODE_PRIVATE);
    }

    /**
     * @return the built-in presets, then the custom ones.
     */
    public List<EqualizerPreset> getPresets() {
        // A fresh list on each call, so callers may change it without touching the manager; the
        // presets in it are shared.
        List<EqualizerPreset> presets = new ArrayList<>(builtInPresets);
        presets.addAll(customPresets);
        return presets;
    }

    public EqualizerPreset getPreset(final long presetId) {
        // Built-in presets are searched first, so a custom preset with an id from 0 to 5 is hidden
        // behind the built-in one. An unknown id such as -1 gives null.
        for (EqualizerPreset preset : getPresets()) {
            if (preset.getId() == presetId) {
                return preset;
            }
        }
        return null;
    }

    public EqualizerPreset getDefaultPreset() {
        return builtInPresets.get(0);
    }

    public boolean isCustomPreset(final EqualizerPreset preset) {
        // Identity check: a new instance carrying an already saved id does not count as custom.
        return customPresets.contains(preset);
    }

    public boolean isUnlocked(final EqualizerPreset preset) {
        // Custom presets are always unlocked. Built-in indices 0, 1 and 2 are free, so index 3 and
        // above need the purchase.
        return isCustomPreset(preset)
                || builtInPresets.indexOf(preset) < FREE_BUILT_IN_PRESET_COUNT
                || PurchaseManager.isPurchased("productIdPreset");
    }

    /**
     * Stores a new or renamed custom preset and broadcasts it changed.
     */
    public void savePreset(final EqualizerPreset preset) {
        if (!isCustomPreset(preset)) {
            // Only an instance not yet in the list is appended, so saving the held instance after
            // a rename does not duplicate it.
            customPresets.add(preset);
        }
        // Keyed by the id as decimal text, which is what the constructor parses; a later save with
        // the same id overwrites the name.
        getPreferences().edit().putString(String.valueOf(preset.getId()), preset.getName()).apply();
        // Sent after the list and the settings change, so a receiver that looks up the id finds
        // the preset.
        PresetReceiver.sendPresetChanged(context, preset);
    }

    /**
     * Removes a custom preset and broadcasts its id deleted.
     */
    public void deletePreset(final EqualizerPreset preset) {
        customPresets.remove(preset);
        getPreferences().edit().remove(String.valueOf(preset.getId())).apply();
        // Only the id is sent, since receivers can no longer look up the preset by the time they
        // get the broadcast.
        PresetReceiver.sendPresetDeleted(context, preset.getId());
    }
}
