// Stand-in for Google Mobile Ads' MediaContent (SDK not served here). Only passed from
// NativeAd.getMediaContent() to MediaView.setMediaContent(); it carries nothing.
package com.google.android.gms.ads;

public interface MediaContent {
}
