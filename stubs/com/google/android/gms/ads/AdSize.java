// Stand-in for Google Mobile Ads (not rebuilt): a size that no ad uses.
package com.google.android.gms.ads;

public final class AdSize {
    public static final int FULL_WIDTH = -1;

    /**
     * Width and height are ignored here. The SDK's AdSize keeps them.
     */
    public AdSize(int width, int height) {
    }
}
