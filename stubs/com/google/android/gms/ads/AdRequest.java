// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): an ad request with no targeting.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
