// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (SDK not served here).
// A single-method interface, so Kotlin callers can pass a lambda.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
