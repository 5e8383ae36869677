// Stand-in for Google Mobile Ads (not rebuilt). There is no ad server: a load succeeds, and show()
// has no ad to show, so it reports the ad closed; both on the main looper after the call returns.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener = new AdListener() {};
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        handler.post(() -> {
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        // This reports the ad closed without showing anything, unlike the SDK, which shows the ad
        // first.
        handler.post(() -> listener.onAdClosed());
    }
}
