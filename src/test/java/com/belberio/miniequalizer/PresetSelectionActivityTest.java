/*
 * Drives the preset selection screen opened from MainActivity. It covers selection highlighting,
 * locked presets and their purchase, the edit and delete buttons of custom presets, the rename and
 * delete dialogs, and leaving the screen with its exit animation. Each test checks both the list
 * here and the name MainActivity shows, which changes only through the preset broadcasts.
 */
package com.belberio.miniequalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belberio.apps.eq.pro.R;
import com.belberio.miniequalizer.activities.PresetSelectionActivity;
import com.belberio.miniequalizer.models.EqualizerPreset;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import billing.BillingStore;

public class PresetSelectionActivityTest extends AppTestCase {

    /**
     * Six built-in presets fill rows 0 to 5, so the first custom preset is row 6.
     */
    private static final int CUSTOM_ROW = 6;

    private PresetSelectionActivity activity;

    private ListView list() {
        return activity.findViewById(R.id.activity_preset_selection_list_view);
    }

    private TextView row(final int position) {
        // Builds a fresh row view with no convertView, so it reflects the adapter's current state.
        return (TextView) list().getAdapter().getView(position, null, list());
    }

    private boolean isBold(final int position) {
        Typeface typeface = row(position).getTypeface();
        // A null typeface counts as not bold.
        return null != typeface && Typeface.BOLD == typeface.getStyle();
    }

    private void tapRow(final int position) {
        // Waits 500 ms so that broadcasts and the screen's reaction finish before the checks.
        list().performItemClick(row(position), position, position);
        idle(500);
    }

    private int buttonsVisibility() {
        return activity.findViewById(R.id.action_preset_selection_btn_container).getVisibility();
    }

    private EqualizerPreset saveCustomPreset() {
        // Id 100 stays clear of the built-in ids 0 to 5; saving also broadcasts a change.
        EqualizerPreset custom = new EqualizerPreset(100, "Mine");
        presetManager.savePreset(custom);
        return custom;
    }

    private AlertDialog tapButton(final int buttonId) {
        activity.findViewById(buttonId).performClick();
        idle(0);
        // The latest dialog, read after idle(0) has run pending main-looper work.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void opensWithTheGivenPresetSelected() {
        // Row 1 holds the preset with id 1.
        activity = openSelection(presetManager.getPreset(1));
        assertEquals(View.VISIBLE, list().getVisibility());
        assertTrue(isBold(1));
        assertFalse(isBold(0));
        assertEquals(Color.rgb(37, 48, 108), ((ColorDrawable) list().getBackground()).getColor());
        assertTrue((activity.getSupportActionBar().getDisplayOptions()
                & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // The buttons are hidden for a built-in preset.
        assertEquals(View.INVISIBLE, buttonsVisibility());
    }

    @Test
    public void missingExtrasThrow() {
        Intent intent = new Intent(mainActivity, PresetSelectionActivity.class);
        // Without the extras that start() supplies, creation throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> Robolectric.buildActivity(PresetSelectionActivity.class, intent).create());
    }

    @Test
    public void aLockedRowStartsThePurchaseUntilBought() {
        activity = openSelection(presetManager.getDefaultPreset());
        // Row 3 is the first built-in preset past the three free ones, so the tap starts the
        // purchase and changes neither the selection nor MainActivity.
        tapRow(3);
        assertEquals("[purchase productIdPreset unpaid]", logs("BillingStore").toString());
        assertFalse(isBold(3));
        assertEquals("Default", shownPresetName());

        // Once the product is bought, the same tap selects the preset.
        BillingStore.markBought("productIdPreset");
        tapRow(3);
        assertEquals("Rock", shownPresetName());
    }

    @Test
    public void anUnlockedRowIsSelectedAndTheButtonsFollowIt() {
        saveCustomPreset();
        activity = openSelection(presetManager.getDefaultPreset());
        tapRow(CUSTOM_ROW);
        assertTrue(isBold(CUSTOM_ROW));
        assertEquals("Mine", shownPresetName());
        assertEquals(View.VISIBLE, buttonsVisibility());
        // Back on a built-in preset, the buttons hide again.
        tapRow(1);
        assertEquals("Bass Boost", shownPresetName());
        assertEquals(View.INVISIBLE, buttonsVisibility());
    }

    @Test
    public void deletingFallsBackToTheDefaultPreset() {
        activity = openSelection(saveCustomPreset());
        assertEquals(View.VISIBLE, buttonsVisibility());
        // Confirms in the delete dialog; the preset leaves both memory and the settings file.
        tapButton(R.id.activity_preset_selection_delete_btn)
                .getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(500);
        assertNull(presetManager.getPreset(100));
        assertFalse(mainActivity.getSharedPreferences("PresetManager.CustomPresets", 0)
                .contains("100"));
        // Six rows again, as only the built-in presets remain.
        assertEquals(CUSTOM_ROW, list().getCount());
        // The screen falls back to the default preset, as MainActivity does.
        assertTrue(isBold(0));
        assertEquals(View.INVISIBLE, buttonsVisibility());
        assertEquals("Default", shownPresetName());
    }

    @Test
    public void renamingSavesANonEmptyName() {
        activity = openSelection(saveCustomPreset());
        // The blank name is trimmed to empty and ignored, so the first rename must survive.
        for (String name : new String[]{"Renamed", " "}) {
            AlertDialog dialog = tapButton(R.id.activity_preset_selection_edit_btn);
            // The EditText is the first child of the AlertDialog's custom container.
            ViewGroup custom = dialog.findViewById(android.support.v7.appcompat.R.id.custom);
            ((EditText) custom.getChildAt(0)).setText(name);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle(0);
        }
        assertEquals("Renamed", row(CUSTOM_ROW).getText().toString());
        assertEquals("Renamed", shownPresetName());
        assertEquals("Renamed", mainActivity.getSharedPreferences("PresetManager.CustomPresets", 0)
                .getString("100", null));
    }

    @Test
    public void leavingBroadcastsTheCloseAndFinishesAfterTheExitAnimation() {
        activity = openSelection(presetManager.getDefaultPreset());
        // The Up button broadcasts the close, which makes MainActivity show the interstitial.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        idle(0);
        // The placement string also appears as the tag.
        assertEquals("[showInterstitial EqProInterstitial EqProInterstitial]",
                logs("AdNetworkAdapter").toString());
        // Finishing waits for the exit animation, which ends with the list fully transparent.
        assertFalse(activity.isFinishing());
        idle(500);
        assertTrue(activity.isFinishing());
        assertEquals(0f, list().getAlpha(), 0f);
    }
}
