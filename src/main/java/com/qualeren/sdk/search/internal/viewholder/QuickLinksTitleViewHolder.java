/*
 * Holder for the quick-links title row. It colors the title once, at construction, from
 * SearchTheme.resolveTextColor, so a later dark-mode or theme change shows only in newly created
 * holders. Unlike the result-row holders, it takes ViewHolderHelper as an argument and sets no
 * click listener.
 */
package com.qualeren.sdk.search.internal.viewholder;

import kotlin.jvm.internal.Intrinsics;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.prefs.QuickLinksTitleBinding;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.sdk.search.internal.theme.SearchTheme;

import androidx.recyclerview.widget.RecyclerView;

public final class QuickLinksTitleViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final QuickLinksTitleBinding binding;
    public final ViewHolderHelper viewHolderHelper;
    public final int titleMargin;

    public QuickLinksTitleViewHolder(QuickLinksTitleBinding binding, SearchTheme styles,
            ViewHolderHelper viewHolderHelper) {
        super((LinearLayout) binding.getRoot());
        Intrinsics.checkNotNullParameter(styles, "styles");
        Intrinsics.checkNotNullParameter(viewHolderHelper, "viewHolderHelper");
        this.binding = binding;
        this.viewHolderHelper = viewHolderHelper;
        // Stores the dimension resource identifier itself, not a pixel size.
        titleMargin = R.dimen.mocha_suggestions_quicklinks_list_title_margin;
        ((TextView) binding.getTitle()).setTextColor(styles.resolveTextColor());
    }
}
