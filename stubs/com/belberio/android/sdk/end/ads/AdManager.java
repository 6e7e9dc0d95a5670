package com.belberio.android.sdk.end.ads;

import android.util.Log;

import com.belberio.android.sdk.end.djitads.AdNetworkAdapter;

import java.util.List;

/**
 * Stand-in for the ad SDK's manager (ad services are not rebuilt). It shows no real ad: showAd
 * logs the placement it would show. requestAd answers the listener from what loadAd loaded.
 */
public final class AdManager {

    private static final String TAG = "AdManager";

    private static AdManager instance;

    private String placement;
    private AdConfigProvider adConfigProvider;
    private AdListener listener;

    public interface AdConfigProvider {
        List<AdConfig> getAds(String placement);
    }

    public interface AdListener {
        void onAdOpened();

        void onAdResult(AdType adType, AdPlacement placementName, AdConfig adData,
                        boolean hasError);

        void onAdClosed();
    }

    public static AdManager getInstance() {
        if (null == instance) {
            instance = new AdManager();
        }
        return instance;
    }

    public void loadAd(final String placement, final AdConfigProvider adConfigProvider) {
        this.placement = placement;
        this.adConfigProvider = adConfigProvider;
    }

    public void setListener(final AdListener listener) {
        this.listener = listener;
    }

    public void removeListener(final AdListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    /**
     * Answers the listener: the in-house network for a placement of {@link AdNetworkAdapter},
     * else the provider's first ad, else an error. Nothing when no ad is loaded.
     */
    public void requestAd() {
        if (null == placement || null == listener) {
            return;
        }
        AdConfig adConfig = new AdConfig(null, null);
        boolean hasError = false;
        if (AdNetworkAdapter.getInstance().hasPlacement(placement)) {
            adConfig = new AdConfig(AdNetworkAdapter.PLATFORM_NAME, null);
        } else {
            List<AdConfig> ads = adConfigProvider.getAds(placement);
            hasError = ads.isEmpty();
            if (!hasError) {
                adConfig = ads.get(0);
            }
        }
        listener.onAdResult(AdType.INTERSTITIAL, new AdPlacement(placement), adConfig, hasError);
    }

    public void showAd() {
        Log.i(TAG, "showAd " + placement);
    }

    public void clearAd(final String placement) {
        if (placement.equals(this.placement)) {
            release();
        }
    }

    public void release() {
        placement = null;
        adConfigProvider = null;
    }
}
