// Stand-in for Google Mobile Ads' banner AdView (SDK not served here). An empty FrameLayout:
// loadAd answers on the main looper through AdListener.onAdFailedToLoad with a no-fill error,
// so the app carries on as when no banner comes.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        // Can be set again here; the SDK throws IllegalStateException on a second call.
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener l = adListener;
            if (l != null) {
                l.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            }
        });
    }
}

