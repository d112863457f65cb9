/*
 * Stand-in for Google Mobile Ads (not served by any registry reached here): an interstitial that
 * counts as loaded once asked to load, and whose show displays nothing.
 */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

public class PublisherInterstitialAd {
    private boolean loaded;

    public PublisherInterstitialAd(Context context) {
    }

    public void loadAd(PublisherAdRequest request) {
        // At once, unlike the library's asynchronous load.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
    }
}
