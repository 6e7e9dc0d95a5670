/*
 * Checks where InterstitialAdController sends ad results, using the log lines that
 * AdNetworkAdapter and AdManager write. Results for the platform "djit-ad-network" go to the
 * adapter with their tag, and results for other platforms go to AdManager. Nothing is shown after
 * a failed result, after a clear, or once the listener is removed.
 */
package com.belberio.miniequalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belberio.android.sdk.end.ads.AdConfig;
import com.belberio.android.sdk.end.ads.AdManager;
import com.belberio.android.sdk.end.ads.AdPlacement;
import com.belberio.android.sdk.end.ads.AdType;
import com.belberio.miniequalizer.activities.InterstitialAdController;

import org.junit.Test;

public class InterstitialAdControllerTest extends AppTestCase {

    private void result(final InterstitialAdController controller, final AdConfig adConfig) {
        // The last argument is false here; the last test passes true for the failed case.
        controller.onAdResult(AdType.INTERSTITIAL, new AdPlacement("EqProInterstitial"), adConfig,
                false);
    }

    @Test
    public void anInHouseResultKeepsItsTag() {
        result(new InterstitialAdController(mainActivity), new AdConfig("djit-ad-network", "tag"));
        assertEquals("[showInterstitial EqProInterstitial tag]", logs("AdNetworkAdapter").toString());
        assertTrue(logs("AdManager").isEmpty());
    }

    @Test
    public void otherOrNoPlatformGoesToShowAd() {
        InterstitialAdController controller = new InterstitialAdController(mainActivity);
        result(controller, new AdConfig("other-network", null));
        // A null platform takes the same path as an unknown one.
        result(controller, new AdConfig(null, null));
        assertEquals(2, logs("AdManager").size());
        assertTrue(logs("AdNetworkAdapter").isEmpty());
    }

    @Test
    public void nothingIsShownOnceFailedClearedOrUnheard() {
        InterstitialAdController controller = new InterstitialAdController(mainActivity);
        // True as the last argument marks the failed result. The calls that follow are load,
        // clear, show, load and removeListener, and then a request that no longer reaches the
        // controller, so nothing is logged.
        controller.onAdResult(AdType.INTERSTITIAL, new AdPlacement("EqProInterstitial"),
                new AdConfig("djit-ad-network", "tag"), true);
        controller.loadInterstitial();
        controller.clearInterstitial();
        controller.showInterstitial();
        controller.loadInterstitial();
        controller.removeListener();
        AdManager.getInstance().requestAd();
        assertTrue(logs("AdNetworkAdapter").isEmpty() && logs("AdManager").isEmpty());
    }
}
