/*
 * Stand-in for Google Mobile Ads (not served by any registry reached here): an ad size in dp.
 */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    public AdSize(int width, int height) {
    }
}
