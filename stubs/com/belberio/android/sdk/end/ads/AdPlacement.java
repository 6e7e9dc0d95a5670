package com.belberio.android.sdk.end.ads;

/**
 * Stand-in for the ad SDK's placement.
 */
public class AdPlacement {

    private final String name;

    public AdPlacement(final String name) {
        this.name = name;
    }
}
