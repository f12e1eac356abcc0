// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): the view that shows a native ad's main image or video; it stays empty here.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The content shown: kept, nothing is drawn here. */
    public com.google.android.gms.ads.MediaContent mediaContent;

    public void setMediaContent(com.google.android.gms.ads.MediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }
}
