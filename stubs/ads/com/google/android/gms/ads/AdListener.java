/*
 * Stand-in for Google Mobile Ads (not served by any registry reached here): the ad events, which
 * the stand-in views never raise.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }
}
