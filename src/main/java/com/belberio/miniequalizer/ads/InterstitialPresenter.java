/*
 * Process-wide holder that hands interstitial show requests, with their placement and tag, to
 * AdNetworkAdapter.
 */
package com.belberio.miniequalizer.ads;

import android.content.Context;
import android.support.annotation.NonNull;

import com.belberio.android.sdk.end.djitads.AdNetworkAdapter;

/**
 * Shows the interstitials of the in-house ad network.
 */
public final class InterstitialPresenter {

    private static InterstitialPresenter instance;

    private final Context context;

    private InterstitialPresenter(final Context context) {
        this.context = context;
    }

    public static InterstitialPresenter getInstance(@NonNull final Context context) {
        if (null == instance) {
            // Keeps the application context, so an activity passed in is not held for the life of
            // the process.
            instance = new InterstitialPresenter(context.getApplicationContext());
        }
        return instance;
    }

    public void show(final String placement, final String tag) {
        // The placement and the tag go through unchanged.
        AdNetworkAdapter.getInstance().showInterstitial(context, placement, tag);
    }
}
