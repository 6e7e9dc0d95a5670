package com.belberio.android.sdk.end.ads;

/**
 * Stand-in for the ad SDK's ad types.
 */
public enum AdType {
    INTERSTITIAL
}
