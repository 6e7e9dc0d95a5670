/*
 * Shows a list of presets that animates in from the vertical position passed to start and animates
 * back out before finishing. Tapping an unlocked preset makes it the selection and broadcasts it,
 * while tapping a locked one opens a purchase instead. Delete and edit buttons sit in a container
 * that slides in for custom presets and out for the others, and they open dialogs on the selected
 * preset. A PresetReceiver is registered from onStart to onStop and keeps the list in step with
 * presets that are deleted or changed elsewhere. onCreate has to build the adapter, the list, the
 * animations and the receiver in that order.
 */
package com.belberio.miniequalizer.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.ListView;

import com.b.a.g;
import com.belberio.apps.eq.pro.R;
import com.belberio.miniequalizer.adapters.PresetAdapter;
import com.belberio.miniequalizer.adapters.PresetSelectionAdapter;
import com.belberio.miniequalizer.fragments.DeletePresetDialog;
import com.belberio.miniequalizer.fragments.EditPresetDialog;
import com.belberio.miniequalizer.models.Color;
import com.belberio.miniequalizer.models.EqualizerPreset;
import com.belberio.miniequalizer.models.PresetManager;
import com.belberio.miniequalizer.models.PurchaseManager;
import com.belberio.miniequalizer.models.ThemeManager;
import com.belberio.miniequalizer.receivers.PresetReceiver;

/**
 * Activity that let the user choose a preset from a list of preset.
 * It is possible to delete or edit a preset.
 */
public class PresetSelectionActivity extends android.support.v7.a.b_2
        implements View.OnClickListener {

    /**
     * Keys for the two extras that start writes; onCreate throws if either one is missing.
     */
    private static final String EXTRA_PRESET_TO_SELECT_ID = "PresetSelectionActivity.Extra.EXTRA_PRESET_TO_SELECT_ID";
    private static final String EXTRA_STARTING_TOP_POSITION = "PresetSelectionActivity.Extra.EXTRA_STARTING_TOP_POSITION";

    /**
     * Runs animationProgress from 0 to 1; its a callback makes the list visible.
     */
    private g enterAnimator;
    /**
     * Runs animationProgress from 1 to 0; its b callback calls finish.
     */
    private g exitAnimator;
    /**
     * One DecelerateInterpolator shared by both animators. It is created before either of them is
     * built.
     */
    private Interpolator interpolator;

    /**
     * Replaced on every show or hide of the buttons. If c() is true for the current one, b() is
     * called on it before the new one is made.
     */
    private g slideAnimator;

    private Toolbar toolbar;
    private ListView listView;
    private PresetAdapter presetAdapter;
    /**
     * Held by reference: the click handler compares list items to it with !=, and the delete
     * handler compares ids with it.
     */
    private EqualizerPreset selectedPreset;
    /**
     * The list's vertical offset at progress 0, read from the extras.
     */
    private int startingTopPosition;

    private PresetManager presetManager;

    private View deleteButton;
    private View editButton;
    /**
     * Records whether the buttons were last slid in, so a click slides them only when the state
     * has to change.
     */
    private boolean buttonsVisible;
    private ViewGroup buttonContainer;

    /**
     * Created in onCreate. It is only registered between onStart and onStop.
     */
    private PresetReceiver presetReceiver;

    /**
     * Start {@link PresetSelectionActivity}.
     *
     * @param context          {@link Context}
     * @param equalizerPreset  The preset selected
     * @param startingPosition the Top position of the view the {@link PresetSelectionActivity}
     *                         replaces
     */
    public static void start(final Context context, final EqualizerPreset equalizerPreset,
                             final int startingPosition) {
        final Intent intent = new Intent(context, PresetSelectionActivity.class);
        // The preset's id is read here, so equalizerPreset must not be null. Both extras are
        // always written, which is what onCreate checks.
        intent.putExtra(EXTRA_PRESET_TO_SELECT_ID, equalizerPreset.getId());
        intent.putExtra(EXTRA_STARTING_TOP_POSITION, startingPosition);
        context.startActivity(intent);
    }

    private void createReceiver() {
        presetReceiver = new PresetReceiver(this) {
            @Override
            protected void onPresetDeleted(final long equalizerPresetId) {
                // Only the deletion of the current selection matters. With preset 7 selected,
                // deleting 7 removes it and falls back to the default preset, and deleting 9
                // changes nothing here.
                if (equalizerPresetId == selectedPreset.getId()) {
                    presetAdapter.remove(selectedPreset);
                    // default preset is the selected preset
                    selectedPreset = presetManager.getDefaultPreset();
                    // The adapter's marked row moves to the default preset before the list
                    // redraws.
                    presetAdapter.setSelectedPreset(selectedPreset);
                    presetAdapter.notifyDataSetChanged();
                    // The default preset may not be custom, so the buttons slide out.
                    hideButtons();
                    listView.smoothScrollToPosition(0);
                }
            }

            @Override
            protected void onPresetChanged(final EqualizerPreset equalizerPreset) {
                // Rebinds the rows only; the selection and the buttons stay as they are.
                presetAdapter.notifyDataSetChanged();
            }
        };
    }

    private void hideButtons() {
        // The flag flips at once, before the slide starts, so a tap during the slide already sees
        // the new state.
        buttonsVisible = false;
        if (null != slideAnimator && slideAnimator.c()) {
            slideAnimator.b();
        }
        // Slides translationX from 0 to the container's width; a 300-pixel container goes from 0
        // to 300.
        slideAnimator = g.a(
                buttonContainer, "translationX",
                0f, buttonContainer.getWidth()
        );
        slideAnimator.a(400);
        slideAnimator.a(new com.b.a.a_2.a_3() {
            @Override
            public void a(final com.b.a.a_2 animator) {

            }

            // The container stays VISIBLE while it slides out, and is set INVISIBLE only from this
            // callback.
            @Override
            public void b(final com.b.a.a_2 animator) {
                //remove view container
                buttonContainer.setVisibility(View.INVISIBLE);
            }

            @Override
            public void c(final com.b.a.a_2 animator) {

            }

            @Override
            public void d(final com.b.a.a_2 animator) {

            }
        });
        slideAnimator.a();
    }

    private void showButtons() {
        buttonsVisible = true;
        if (null != slideAnimator && slideAnimator.c()) {
            slideAnimator.b();
        }
        // Made visible before the slide, because an earlier hide may have left it INVISIBLE. The
        // move then runs from the width back to 0.
        buttonContainer.setVisibility(View.VISIBLE);

        slideAnimator = g.a(
                buttonContainer, "translationX",
                buttonContainer.getWidth(), 0f
        );
        slideAnimator.a(400);
        slideAnimator.a();
    }

    /**
     * remove transition for view.
     */
    @Override
    public void finish() {
        super.finish();
        // Passing 0 and 0 turns off the window transition, so the system adds no motion of its own
        // on top of the activity's animation.
        overridePendingTransition(0, 0);
    }

    /**
     * Needs presetAdapter and selectedPreset to be set first, as onCreate does. It jumps to the
     * selected row and wires up item clicks.
     */
    protected void setupList() {
        //Iniatialize listView
        listView = findViewById(R.id.activity_preset_selection_list_view);
        listView.setAdapter(presetAdapter);
        Color color = ThemeManager.getInstance(this).getSelectedColor();
        // The background comes from the theme's selected color, read once here.
        listView.setBackgroundColor(color.getSolidDarkValue());
        listView.setSelection(presetAdapter.getPosition(selectedPreset));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view, int position,
                                    long id) {
                // A reference comparison, so tapping the row that is already selected does
                // nothing.
                EqualizerPreset listItemPreset =
                        presetAdapter.getItem(position);
                // if it is the same element, do nothing
                if (selectedPreset != listItemPreset) {
                    // a locked preset opens the purchase instead
                    if (!PresetManager.getInstance(view.getContext()).isUnlocked(listItemPreset)) {
                        // A locked preset is never selected. The user goes to the purchase flow
                        // and the current selection stays.
                        PurchaseManager.startPurchase(
                                PresetSelectionActivity.this, "productIdPreset"
                        );
                        return;
                    }
                    selectedPreset = listItemPreset;
                    presetAdapter.setSelectedPreset(selectedPreset);

                    // broadcast the newly selected preset
                    PresetReceiver.sendPresetSelected(
                            PresetSelectionActivity.this, selectedPreset);
                    // Of the four cases, custom with hidden buttons shows them and non-custom with
                    // visible buttons hides them; the other two leave the buttons as they are.
                    if (presetManager.isCustomPreset(selectedPreset) && !buttonsVisible) {
                        showButtons();
                    } else if (!presetManager.isCustomPreset(selectedPreset) && buttonsVisible) {
                        hideButtons();
                    }
                }
            }
        });
    }

    protected void startEnterAnimation() {
        if (!enterAnimator.c()) {
            enterAnimator.a();
        }
    }

    /**
     * The close is broadcast on every call, even while an exit is already under way; the guard
     * only keeps the exit from being started twice.
     */
    protected void exitWithAnimation() {
        // broadcast that the preset selection is closing
        PresetReceiver.sendPresetSelectionClosed(this);
        if (!exitAnimator.c()) {
            enterAnimator.b();
            exitAnimator.a();
        }
    }

    protected void setupAnimations() {
        // Must exist before the builders run, since both of them pass it to their animators.
        interpolator = new DecelerateInterpolator();

        buildEnterAnimation();
        buildExitAnimation();
    }

    protected void buildEnterAnimation() {
        // Both animators name the animationProgress property, which matches setAnimationProgress.
        // At progress p the toolbar offset is -bottom*(1-p), the list offset is
        // startingTopPosition*(1-p) and the list opacity is p. With a bottom of 56 and a start of
        // 300, p of 0.5 gives -28, 150 and 0.5, and p of 1 puts both at 0 with full opacity.
        enterAnimator = g.a(this, "animationProgress", 0f, 1f);
        enterAnimator.a(400);
        enterAnimator.a(interpolator);
        enterAnimator.a(new com.b.a.a_2.a_3() {
            // On a fresh launch the list becomes VISIBLE only from this callback; after a restore,
            // onCreate sets it directly.
            @Override
            public void a(final com.b.a.a_2 animator) {
                // Makes the listView visible.
                listView.setVisibility(View.VISIBLE);
            }

            @Override
            public void b(final com.b.a.a_2 animator) {

            }

            @Override
            public void c(final com.b.a.a_2 animator) {

            }

            @Override
            public void d(final com.b.a.a_2 animator) {

            }
        });
    }

    protected void buildExitAnimation() {
        // The reverse of the enter run, from 1 to 0, so the toolbar and the list return toward
        // their starting offsets.
        exitAnimator = g.a(this, "animationProgress", 1f, 0f);
        exitAnimator.a(400);
        exitAnimator.a(interpolator);
        exitAnimator.a(new com.b.a.a_2.a_3() {
            @Override
            public void a(final com.b.a.a_2 animator) {
            }

            @Override
            public void b(final com.b.a.a_2 animator) {
                // finish activity at the end of exit animation
                finish();
            }

            @Override
            public void c(final com.b.a.a_2 animator) {
            }

            @Override
            public void d(final com.b.a.a_2 animator) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not finish directly. It goes through the close broadcast and the exit
        // animation.
        exitWithAnimation();
    }

    @Override
    public void onClick(final View view) {
        // Only the delete and edit buttons use this listener, and any other id does nothing.
        int viewId = view.getId();
        if (viewId == R.id.activity_preset_selection_delete_btn) {
            // Both dialogs act on the current selection. The container is shown only while that
            // selection is custom.
            DeletePresetDialog.newInstance(selectedPreset).a(e(), null);
        } else if (viewId == R.id.activity_preset_selection_edit_btn) {
            EditPresetDialog.newInstance(selectedPreset).a(e(), null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preset_selection);

        // setup toolbar
        toolbar = findViewById(R.id.activity_preset_selection_tool_bar);
        a(toolbar);
        // show back button to go out of PresetSelectionActivity
        f().a(true);

        // setup attributs
        buttonsVisible = false;

        if (!getResources().getBoolean(R.bool.is_portrait_mode)) {
            finish();
        }

        // verify if extras exist
        Intent intent = getIntent();
        // Both extras are required, so a launch that does not go through start throws here rather
        // than running without an id.
        if (!intent.hasExtra(EXTRA_PRESET_TO_SELECT_ID) ||
                !intent.hasExtra(EXTRA_STARTING_TOP_POSITION)) {
            throw new IllegalArgumentException(
                    "Some extras are missing, please use PresetSelectionActivity#start."
            );
        }

        startingTopPosition = intent.getIntExtra(EXTRA_STARTING_TOP_POSITION, 0);
        // The -1 default is never used, because the extra was checked above.
        long presetId = intent.getLongExtra(EXTRA_PRESET_TO_SELECT_ID, -1);

        presetManager = PresetManager.getInstance(this);
        // Looked up by the id from the extras and passed to the adapter as the initial selection.
        selectedPreset = presetManager.getPreset(presetId);
        presetAdapter = new PresetSelectionAdapter(
                this, presetManager.getPresets(), selectedPreset
        );


        //Button delete listener
        deleteButton = findViewById(R.id.activity_preset_selection_delete_btn);
        deleteButton.setOnClickListener(this);
        //Button edit listener
        editButton = findViewById(R.id.activity_preset_selection_edit_btn);
        editButton.setOnClickListener(this);

        buttonContainer = findViewById(R.id.action_preset_selection_btn_container);
        // The container starts shown only for a custom preset, with the flag set to match, so the
        // first slide goes in the right direction.
        if (presetManager.isCustomPreset(selectedPreset)) {
            buttonContainer.setVisibility(View.VISIBLE);
            buttonsVisible = true;
        }

        // setupList needs the adapter, the animation listeners use listView, and the receiver must
        // exist before onStart registers it.
        setupList();
        setupAnimations();
        createReceiver();

        // A fresh launch runs the enter animation; after a restore the list is shown at once,
        // without the animation.
        if (null == savedInstanceState) {
            startEnterAnimation();
        } else {
            // Makes the listView visible.
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final boolean isConsumed;
        // The toolbar's home arrow exits the same animated way as Back.
        if (item.getItemId() == android.R.id.home) {
            exitWithAnimation();
            isConsumed = true;
        } else {
            isConsumed = super.onOptionsItemSelected(item);
        }
        return isConsumed;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // register the receiver
        PresetReceiver.register(presetReceiver);
    }

    @Override
    protected void onStop() {
        super.onStop();

        //unregister the receiver
        PresetReceiver.unregister(presetReceiver);
    }

    /**
     * Sets the progress of the animation
     *
     * @param animationProgress a value between 0 and 1
     */
    protected void setAnimationProgress(final float animationProgress) {
        //Sets the toolBar location
        com.b.c.a_2.c(toolbar, -toolbar.getBottom() * (1f - animationProgress));
        //Sets the listview opacity
        com.b.c.a_2.a(listView, animationProgress);
        //Sets the listview location (according to the location of the selected Preset)
        com.b.c.a_2.c(listView, startingTopPosition * (1f - animationProgress));
    }

}
