// Stand-in for Google Mobile Ads' InitializationStatus (SDK not served here).
// The app never reads it; it is only handed to OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
