/*
 * Base of the Robolectric tests. Before each test it clears the static singletons and the bought
 * product ids left by earlier tests, then builds MainActivity through its full start-up and keeps
 * the PresetManager it uses. Helpers advance the paused main looper, read the name MainActivity
 * shows, open the selection screen the way a tap does, and read log messages by tag.
 */
package com.belberio.miniequalizer;

import static java.util.stream.Collectors.toList;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;

import com.belberio.apps.eq.pro.R;
import com.belberio.miniequalizer.activities.MainActivity;
import com.belberio.miniequalizer.activities.PresetSelectionActivity;
import com.belberio.miniequalizer.models.EqualizerPreset;
import com.belberio.miniequalizer.models.PresetManager;
import com.belberio.miniequalizer.models.ThemeManager;
import com.belberio.miniequalizer.receivers.PresetReceiver;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Set;

import billing.BillingStore;

/**
 * Starts the app as its users do, with the singletons of an earlier test forgotten.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected MainActivity mainActivity;
    protected PresetManager presetManager;

    @Before
    public void startApp() {
        // Cleared before the activity is built, because MainActivity.onCreate calls getInstance
        // and would otherwise get the previous test's instance and presets.
        ReflectionHelpers.setStaticField(PresetManager.class, "instance", null);
        ReflectionHelpers.setStaticField(ThemeManager.class, "instance", null);
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        ReflectionHelpers.<Set<?>>getStaticField(BillingStore.class, "BOUGHT_PRODUCT_IDS").clear();
        mainActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        presetManager = PresetManager.getInstance(mainActivity);
    }

    /**
     * Runs the main-looper tasks due within the given time; local broadcasts and animations only
     * progress through this.
     */
    protected static void idle(final long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected String shownPresetName() {
        return ((TextView) mainActivity.findViewById(R.id.activity_main_preset_name)).getText()
                .toString();
    }

    // selects the preset in MainActivity, taps its name and plays the enter animation
    protected PresetSelectionActivity openSelection(final EqualizerPreset preset) {
        // Goes through the broadcast so that MainActivity's currentPreset becomes the preset given
        // to the selection screen; idle(0) delivers it.
        PresetReceiver.sendPresetSelected(mainActivity, preset);
        idle(0);
        mainActivity.findViewById(R.id.activity_main_preset_name).performClick();
        // Builds the screen from the intent that MainActivity's click started, so the real extras
        // are used.
        PresetSelectionActivity activity = Robolectric.buildActivity(PresetSelectionActivity.class,
                shadowOf(mainActivity).getNextStartedActivity()).setup().get();
        idle(500);
        return activity;
    }

    protected static List<String> logs(final String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(toList());
    }
}
