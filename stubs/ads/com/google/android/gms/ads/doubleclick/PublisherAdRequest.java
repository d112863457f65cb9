/*
 * Stand-in for Google Mobile Ads (not served by any registry reached here): a plain request for an
 * interstitial, carrying nothing.
 */
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {
    public static class Builder {
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
