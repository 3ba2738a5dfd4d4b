// Stand-in for Google Mobile Ads' AdRequest (SDK not served here): an empty request object.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {}

    public static class Builder {
        public Builder() {}

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
