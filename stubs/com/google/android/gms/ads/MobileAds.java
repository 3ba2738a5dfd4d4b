// Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms:play-services-ads).
// The ads SDK is not served here and could not reach an ad server anyway; this keeps the
// app's calls compiling and behaving as with an SDK that never gets an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {}

    /** Answers on the main looper, as the real SDK does, with an empty status. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.d("MobileAds", "initialize (stand-in, no ads served)");
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onInitializationComplete(new InitializationStatus()));
        }
    }
}
