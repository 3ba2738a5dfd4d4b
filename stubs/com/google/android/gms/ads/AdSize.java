// Stand-in for Google Mobile Ads' AdSize (SDK not served here): a width and height in dp,
// with the adaptive-banner factory the banner code uses.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** width in dp; the height is about 15% of it, kept between 50 and 90 dp like a banner. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        int h = Math.max(50, Math.min(90, Math.round(width * 0.15f)));
        return new AdSize(width, h);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

