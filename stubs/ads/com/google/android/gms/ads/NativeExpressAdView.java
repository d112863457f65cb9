/*
 * Stand-in for Google Mobile Ads (not served by any registry reached here): a plain, empty view in
 * the place of a native express ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class NativeExpressAdView extends AdView {
    public NativeExpressAdView(Context context) {
        super(context);
    }
}
