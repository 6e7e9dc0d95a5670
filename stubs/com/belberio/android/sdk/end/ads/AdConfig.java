package com.belberio.android.sdk.end.ads;

/**
 * Stand-in for the ad SDK's ad result: the platform that gives the ad, and its tag.
 */
public class AdConfig {

    private final String platformName;
    private final String tag;

    public AdConfig(final String platformName, final String tag) {
        this.platformName = platformName;
        this.tag = tag;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getTag() {
        return tag;
    }
}
