/*
 * Carries preset events between screens over LocalBroadcastManager. Static senders put an action
 * and a preset id into an intent, and onReceive turns it back into a callback, resolving ids to
 * presets through PresetManager at delivery time. Local broadcasts are delivered later on the main
 * thread, not inside the send call, so a receiver sees the manager as it is at delivery. A
 * receiver hears nothing until register() is called, and unregister() must get the same instance.
 */
package com.belberio.miniequalizer.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.belberio.miniequalizer.models.EqualizerPreset;
import com.belberio.miniequalizer.models.PresetManager;

/**
 * Receives the local broadcasts of the presets. A preset travels as its id. Subclasses override
 * only the callbacks they need.
 */
public abstract class PresetReceiver extends BroadcastReceiver {

    private static final String ACTION_PRESET_SELECTED = "PresetReceiver.Action.PRESET_SELECTED";
    private static final String ACTION_PRESET_SELECTION_CLOSED = "PresetReceiver.Action.PRESET_SELECTION_CLOSED";
    private static final String ACTION_PRESET_DELETED = "PresetReceiver.Action.PRESET_DELETED";
    private static final String ACTION_PRESET_CHANGED = "PresetReceiver.Action.PRESET_CHANGED";
    private static final String EXTRA_PRESET_ID = "PresetReceiver.Extra.EXTRA_PRESET_ID";

    /**
     * Used only to reach LocalBroadcastManager in register and unregister.
     */
    private final Context context;

    public PresetReceiver(final Context context) {
        this.context = context;
    }

    public static void register(final PresetReceiver presetReceiver) {
        // One filter holds all four actions, so every registered receiver gets every event and
        // ignores those whose callback it leaves empty.
        IntentFilter intentFilter = new IntentFilter(ACTION_PRESET_SELECTED);
        intentFilter.addAction(ACTION_PRESET_SELECTION_CLOSED);
        intentFilter.addAction(ACTION_PRESET_DELETED);
        intentFilter.addAction(ACTION_PRESET_CHANGED);
        LocalBroadcastManager.getInstance(presetReceiver.context)
                .registerReceiver(presetReceiver, intentFilter);
    }

    public static void unregister(final PresetReceiver presetReceiver) {
        LocalBroadcastManager.getInstance(presetReceiver.context).unregisterReceiver(presetReceiver);
    }

    public static void sendPresetSelected(final Context context,
                                          final EqualizerPreset equalizerPreset) {
        send(context, ACTION_PRESET_SELECTED, equalizerPreset.getId());
    }

    public static void sendPresetSelectionClosed(final Context context) {
        // -1 stands for no preset; this event's callback never looks up an id.
        send(context, ACTION_PRESET_SELECTION_CLOSED, -1);
    }

    public static void sendPresetDeleted(final Context context, final long equalizerPresetId) {
        send(context, ACTION_PRESET_DELETED, equalizerPresetId);
    }

    public static void sendPresetChanged(final Context context,
                                         final EqualizerPreset equalizerPreset) {
        send(context, ACTION_PRESET_CHANGED, equalizerPreset.getId());
    }

    private static void send(final Context context, final String action, final long presetId) {
        Intent intent = new Intent(action);
        intent.putExtra(EXTRA_PRESET_ID, presetId);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // -1 is the fallback when the extra is absent.
        long presetId = intent.getLongExtra(EXTRA_PRESET_ID, -1);
        PresetManager presetManager = PresetManager.getInstance(context);
        switch (intent.getAction()) {
            case ACTION_PRESET_SELECTED:
                // Resolved at delivery, so a preset deleted in between arrives as null.
                onPresetSelected(presetManager.getPreset(presetId));
                break;
            case ACTION_PRESET_SELECTION_CLOSED:
                onPresetSelectionClosed();
                break;
            case ACTION_PRESET_DELETED:
                // No lookup here, because by delivery time the preset has left PresetManager's
                // lists.
                onPresetDeleted(presetId);
                break;
            case ACTION_PRESET_CHANGED:
                // The instance from PresetManager, which already carries its new name.
                onPresetChanged(presetManager.getPreset(presetId));
                break;
        }
    }

    /**
     * Empty defaults, run on the main thread like onReceive.
     */
    protected void onPresetSelected(final EqualizerPreset equalizerPreset) {
    }

    protected void onPresetSelectionClosed() {
    }

    protected void onPresetDeleted(final long equalizerPresetId) {
    }

    protected void onPresetChanged(final EqualizerPreset equalizerPreset) {
    }
}
