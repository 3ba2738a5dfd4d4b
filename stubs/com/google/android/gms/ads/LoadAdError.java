// Stand-in for Google Mobile Ads' LoadAdError (SDK not served here). Every load in these
// stand-ins fails with code 3, "No fill.", the answer a real SDK gives when no ad is available.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
