// Stand-in for the AdMob mediation adapter of Google Mobile Ads (play-services-ads, not served here): only its class, which keys the network extras of a request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
