/*
 * Defers adding ad items to an AdmobNativeAdView until layout gives it a positive width, then
 * hands the list over once.
 */
package app.nativead;

import android.view.ViewTreeObserver;

import java.util.List;

public final class WidthWaitLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final List items;
    public final AdmobNativeAdView view;

    public WidthWaitLayoutListener(AdmobNativeAdView view, List items) {
        this.view = view;
        this.items = items;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        AdmobNativeAdView admobNativeAdView = this.view;
        if (admobNativeAdView.getWidth() > 0) {
            // Unregisters before adding so that later layout passes, including any that addAds
            // causes, do not add the items again; while the width is 0 the listener stays
            // registered.
            admobNativeAdView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            admobNativeAdView.addAds(this.items);
        }
    }
}
