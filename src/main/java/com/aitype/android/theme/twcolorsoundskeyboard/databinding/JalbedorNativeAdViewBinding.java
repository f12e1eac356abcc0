/*
 * Binds a native ad card's four child views to fields; the whole card is only reachable through
 * getRoot. bind looks up the children one at a time and throws as soon as one is missing. Only
 * after all four are found does it cast the root to NativeAdView and build the binding.
 */
package com.aitype.android.theme.twcolorsoundskeyboard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * View binding of layout jalbedor_native_ad_view: one native ad card (icon, headline, metadata and
 * call to action inside the ad view).
 */
public final class JalbedorNativeAdViewBinding {
    /**
     * The root as a NativeAdView. bind casts the given view to this type, so a root of any other
     * type throws ClassCastException.
     */
    private final NativeAdView rootView;
    public final TextView adCta;
    public final TextView adHeadline;
    public final ImageView adIcon;
    public final TextView adMetadata;

    private JalbedorNativeAdViewBinding(NativeAdView rootView, TextView adCta, TextView adHeadline, ImageView adIcon,
            TextView adMetadata) {
        this.rootView = rootView;
        this.adCta = adCta;
        this.adHeadline = adHeadline;
        this.adIcon = adIcon;
        this.adMetadata = adMetadata;
    }

    public NativeAdView getRoot() {
        return rootView;
    }

    /**
     * Looks up the call to action, headline, icon and metadata, in that order. id always holds the
     * id of the last lookup, so the first null lookup falls through with that id. For example, if
     * the icon is missing, the headline has already been found and id is R.id.ad_icon, which the
     * exception then names.
     */
    public static JalbedorNativeAdViewBinding bind(View rootView) {
        int id = R.id.ad_cta;
        TextView adCta = ViewBindings.findChildViewById(rootView, id);
        if (adCta != null) {
            id = R.id.ad_headline;
            TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adHeadline != null) {
                id = R.id.ad_icon;
                ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
                if (adIcon != null) {
                    id = R.id.ad_metadata;
                    TextView adMetadata = ViewBindings.findChildViewById(rootView, id);
                    if (adMetadata != null) {
                        return new JalbedorNativeAdViewBinding((NativeAdView) rootView, adCta, adHeadline, adIcon,
                                adMetadata);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable resource name, so the message
        // names the view that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
