/*
 * Stand-in for Google Mobile Ads (not served by any registry reached here): a plain request that
 * carries nothing, so the app's ad code runs without the ad service.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
