/*
 * Connects the app to the shared AdManager singleton for one interstitial placement. The
 * constructor registers that placement with the network adapter, loadInterstitial loads it, and
 * showInterstitial sets this object as the listener before requesting the ad. The answer arrives
 * in onAdResult, which either hands a tag to InterstitialPresenter or lets AdManager show the ad
 * itself. removeListener and destroy detach this object again.
 */
package com.belberio.miniequalizer.activities;

import android.content.Context;
import android.support.annotation.NonNull;

import com.belberio.android.sdk.end.ads.AdConfig;
import com.belberio.android.sdk.end.ads.AdManager;
import com.belberio.android.sdk.end.ads.AdPlacement;
import com.belberio.android.sdk.end.ads.AdType;
import com.belberio.android.sdk.end.djitads.AdNetworkAdapter;
import com.belberio.miniequalizer.ads.InterstitialPresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Interstitial ad management.
 */
public class InterstitialAdController implements AdManager.AdConfigProvider, AdManager.AdListener {

    /**
     * The single placement name, used for loading, for clearing, in the adapter's placement set
     * and as the fallback tag.
     */
    private static final String PLACEMENT = "EqProInterstitial";

    @NonNull
    private final Context appContext;
    @NonNull
    private final AdManager adManager;


    public InterstitialAdController(@NonNull final MainActivity mainActivity) {
        appContext = mainActivity.getApplicationContext();
        adManager = AdManager.getInstance();

        // Initialize Adapter
        Set<String> placements = new HashSet<>();
        placements.add(PLACEMENT);
        // The adapter is given a set that holds only this placement.
        AdNetworkAdapter.getInstance().setPlacements(placements);

    }

    @NonNull
    @Override
    public List<AdConfig> getAds(@NonNull final String placement) {
        // No configurations are supplied: a new empty list is returned for any placement.
        return new ArrayList<>();
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdResult(@NonNull final AdType adType, @NonNull final AdPlacement placementName,
                           @NonNull final AdConfig adData, final boolean hasError) {
        // A failed result shows nothing.
        if (hasError) {
            return;
        }
        String platformName = adData.getPlatformName();
        if (null != platformName) {
            switch (platformName) {
                case "djit-ad-network": {
                    String tag = adData.getTag();
                    // When the result carries no tag, the tag falls back to the placement name, so
                    // show receives PLACEMENT twice.
                    if (null == tag) {
                        tag = PLACEMENT;
                    }
                    // in-house network: show its interstitial with the returned tag
                    InterstitialPresenter.getInstance(appContext)
                            .show(PLACEMENT, tag);
                    break;
                }
                default: {
                    // Any platform other than the in-house network is shown through AdManager.
                    adManager.showAd();
                }
            }
        } else {
            // A result with no platform name takes the same path as the default case.
            adManager.showAd();
        }
    }

    @Override
    public void onAdClosed() {

    }

    public void loadInterstitial() {
        adManager.loadAd(PLACEMENT, this);
    }

    public void removeListener() {
        adManager.removeListener(this);
    }

    public void showInterstitial() {
        // The listener is set before the request so that the result can reach onAdResult.
        adManager.setListener(this);
        adManager.requestAd();
    }

    public void destroy() {
        adManager.release();
        // The listener is removed after release, so this object gets no further results.
        adManager.removeListener(this);
    }

    public void clearInterstitial() {
        adManager.clearAd(PLACEMENT);
    }
}
