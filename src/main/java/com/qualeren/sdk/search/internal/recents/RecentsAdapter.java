/*
 * Shows recent-search strings in a RecyclerView: RecentsDiffCallback diffs the list, each row
 * displays its query beside an icon and a remove button tinted from the theme text color, and taps
 * go through RecentClickListener to the onSearchClick and onRemoveClick callbacks. As an
 * ItemProvider it also lets ImpressionTracker read the item at each visible position.
 */
package com.qualeren.sdk.search.internal.recents;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.sdk.internal.SdkUtilsKt;
import com.qualeren.sdk.search.internal.ItemProvider;
import com.qualeren.sdk.search.internal.theme.SearchTheme;

import kotlin.jvm.functions.Function1;

import androidx.recyclerview.widget.ListAdapter;
public final class RecentsAdapter extends ListAdapter implements ItemProvider {
    /**
     * Set by RecentsBinder; while null, taps on the matching view are ignored.
     */
    public Function1 onRemoveClick;
    public Function1 onSearchClick;
    public final SearchTheme styles;

    public RecentsAdapter(SearchTheme styles) {
        super(new RecentsDiffCallback());
        this.styles = styles;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolderBase, int i) {

        RecentViewHolder holder = (RecentViewHolder) viewHolderBase;
        // Items must be Strings; anything else fails this cast.
        String str = (String) getItem(i);
        // New listeners are made on each bind so a recycled row always reports the query of its
        // current position.
        RecentRowBinding binding = holder.binding;
        ((TextView) binding.label).setText(str);
        ((LinearLayout) binding.root).setOnClickListener(new RecentClickListener(this, str, 0));
        ((ImageView) binding.remove).setOnClickListener(new RecentClickListener(this, str, 1));

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int i) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.mocha_recent_search_list_item, parent, false);
        // i2 follows the id being looked up, so the exception below names the first of icon, label
        // and remove that the layout lacks.
        int i2 = R.id.icon;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.icon);
        if (imageView != null) {
            i2 = R.id.label;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.label);
            if (textView != null) {
                i2 = R.id.remove;
                ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.remove);
                if (imageView2 != null) {
                    RecentRowBinding binding = new RecentRowBinding((LinearLayout) inflate, imageView, textView, imageView2);
                    SearchTheme theme = this.styles;

                    textView.setTextColor(theme.resolveTextColor());
                    ImageView removeIcon = (ImageView) binding.remove;

                    // The remove button and the row icon get the same tint: the theme text color
                    // passed through colorWithAlphaPercent with 60.
                    int removeTint = SdkUtilsKt.colorWithAlphaPercent(theme.resolveTextColor(), 60);
                    int sdkInt = Build.VERSION.SDK_INT;
                    // BlendModeColorFilter exists from API 29, older versions use the PorterDuff
                    // overload; SRC_IN keeps each icon's shape from its own alpha and takes the
                    // color from the tint.
                    if (sdkInt >= 29) {
                        removeIcon.setColorFilter(new BlendModeColorFilter(removeTint, BlendMode.SRC_IN));
                    } else {
                        removeIcon.setColorFilter(removeTint, PorterDuff.Mode.SRC_IN);
                    }

                    ImageView icon = (ImageView) binding.icon;

                    int iconTint = SdkUtilsKt.colorWithAlphaPercent(theme.resolveTextColor(), 60);
                    if (sdkInt >= 29) {
                        icon.setColorFilter(new BlendModeColorFilter(iconTint, BlendMode.SRC_IN));
                    } else {
                        icon.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN);
                    }

                    return new RecentViewHolder(binding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));

    }

    /**
     * Called by ImpressionTracker for each visible position; index must lie within the current
     * list or getItem throws.
     */
    @Override
    public Object getItemAt(int index) {
        return getItem(index);
    }
}
