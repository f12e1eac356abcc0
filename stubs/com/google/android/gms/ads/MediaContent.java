// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): a native ad's main image or video, which MediaView shows.
package com.google.android.gms.ads;

public interface MediaContent {
}
