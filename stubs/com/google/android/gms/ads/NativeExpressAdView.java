// Stand-in for Google Mobile Ads (not rebuilt): an AdView made in code.
package com.google.android.gms.ads;

import android.content.Context;

public class NativeExpressAdView extends AdView {
    public NativeExpressAdView(Context context) {
        super(context, null);
    }

    /**
     * The size is ignored here, unlike the SDK.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }
}
