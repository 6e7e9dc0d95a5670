package com.belberio.android.sdk.end.djitads;

import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ad SDK's in-house network (ad services are not rebuilt). It shows no real
 * interstitial: showInterstitial logs the placement and tag it would show.
 */
public final class AdNetworkAdapter {

    public static final String PLATFORM_NAME = "djit-ad-network";

    private static final String TAG = "AdNetworkAdapter";

    private static AdNetworkAdapter instance;

    private Set<String> placements = new HashSet<>();

    public static AdNetworkAdapter getInstance() {
        if (null == instance) {
            instance = new AdNetworkAdapter();
        }
        return instance;
    }

    public void setPlacements(final Set<String> placements) {
        this.placements = placements;
    }

    public boolean hasPlacement(final String placement) {
        return placements.contains(placement);
    }

    public void showInterstitial(final Context context, final String placement, final String tag) {
        Log.i(TAG, "showInterstitial " + placement + " " + tag);
    }
}
