/*
 * Keeps the root view, a helper and the bottom container that the search widget measures against.
 * It reads two address-bar heights in pixels from dimension resources once, when the object is
 * built. The layout values start at all zeros, and later code replaces them through the mutable
 * values field.
 */
package com.qualeren.sdk.search.internal;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.FrameLayout;

import app.ime.bridge.CatalogSource;
import com.aitype.android.theme.twcolorsoundskeyboard.R;

public final class AddressBarMeasurer {
    public final View root;
    public final CatalogSource helper;
    public final View bottomContainer;
    public SearchLayoutValues values;
    public final int samsungAddressBarHeight;
    public final int defaultAddressBarHeight;

    /**
     * Only root is checked for null, because its context supplies both heights. helper and
     * bottomContainer are stored as given.
     */
    public AddressBarMeasurer(View root, CatalogSource helper, FrameLayout bottomContainer) {
        Intrinsics.checkNotNullParameter(root, "root");
        this.root = root;
        this.helper = helper;
        this.bottomContainer = bottomContainer;
        this.values = new SearchLayoutValues(0, 0, 0);
        this.samsungAddressBarHeight = root.getContext().getResources().getDimensionPixelSize(R.dimen.mocha_search_widget_browser_address_bar_height_samsung);
        this.defaultAddressBarHeight = root.getContext().getResources().getDimensionPixelSize(R.dimen.mocha_search_widget_browser_address_bar_height_default);
    }
}
