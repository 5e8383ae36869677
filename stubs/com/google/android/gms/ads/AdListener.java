// Stand-in for Google Mobile Ads (not rebuilt): the ad events it reports.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
