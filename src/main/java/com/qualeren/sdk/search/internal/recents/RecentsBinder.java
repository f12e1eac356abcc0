/*
 * Sets up the recent-searches section: the constructor tints its title, empty-state text and icon
 * and divider with alpha-adjusted forms of the theme text color, gives the list a RecentsAdapter,
 * ties an ImpressionTracker for RECENT_SEARCHES to the list's window attachment through
 * RecyclerAttachListener, and passes the two tap callbacks to the adapter.
 */
package com.qualeren.sdk.search.internal.recents;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.sdk.internal.SdkUtilsKt;
import kotlin.jvm.functions.Function1;
import com.qualeren.sdk.search.internal.impressions.ImpressionTracker;
import com.qualeren.sdk.search.internal.impressions.ImpressionType;
import com.qualeren.sdk.search.internal.impressions.SearchImpressions;
import com.qualeren.sdk.search.internal.theme.SearchTheme;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

import kotlin.ResultKt;
import searchui.RecentSearchesBinding;

public final class RecentsBinder {

    public final RecentsAdapter adapter;

    public final RecentSearchesBinding binding;

    /**
     * Started at most once and stopped at most once: both attach listeners unregister themselves
     * when they act, so a list detached and attached again is not tracked again.
     */
    public final ImpressionTracker impressionTracker;

    /**
     * onClick runs when a row is tapped, onDelete when its remove button is tapped.
     */
    public RecentsBinder(RecentSearchesBinding binding, SearchTheme styles, SearchImpressions searchImpressions, Function1 onClick, Function1 onDelete) {
        this.binding = binding;
        adapter = new RecentsAdapter(styles);
        impressionTracker = new ImpressionTracker(searchImpressions);
        ((TextView) binding.title).setTextColor(SdkUtilsKt.colorWithAlphaPercent(styles.resolveTextColor(), 40));
        ((TextView) binding.emptyText).setTextColor(SdkUtilsKt.colorWithAlphaPercent(styles.resolveTextColor(), 40));
        ((ImageView) binding.emptyIcon).setImageTintList((ColorStateList.valueOf(SdkUtilsKt.colorWithAlphaPercent(styles.resolveTextColor(), 25))));
        ((View) binding.divider).setBackgroundColor(SdkUtilsKt.colorWithAlphaPercent(styles.resolveTextColor(), 25));
        ((RecyclerView) binding.list).setAdapter(adapter);

        RecyclerView list = (RecyclerView) binding.list;

        // Start tracking now if the list is attached, otherwise once it gets attached
        if (ViewCompat.isAttachedToWindow(list)) {
            RecyclerView list1 = (RecyclerView) binding.list;
            // The tracker was created just above, so its list is still null and startTracking does
            // not throw here.
            impressionTracker.startTracking(list1, kotlin.collections.SetsKt.setOf(ImpressionType.RECENT_SEARCHES));
        } else {
            // Not attached yet: the kind 0 listener starts tracking on the first attach.
            list.addOnAttachStateChangeListener(new RecyclerAttachListener(list, this, 0));
        }

        RecyclerView list2 = (RecyclerView) binding.list;

        // Stop tracking now if the list is detached, and again once it gets detached
        if (!ViewCompat.isAttachedToWindow(list2)) {
            // Nothing has started at this point, so this call only sets the tracker's list to
            // null; the kind 1 listener does the real stop on detach.
            impressionTracker.stopTracking();
            list2.addOnAttachStateChangeListener(new RecyclerAttachListener(list2, this, 1));
        } else {
            list2.addOnAttachStateChangeListener(new RecyclerAttachListener(list2, this, 1));
        }

        // onDelete becomes the remove-button callback and onClick the row callback;
        // RecentClickListener reads them at click time, so assigning them last still covers every
        // tap.
        this.adapter.onRemoveClick = onDelete;
        this.adapter.onSearchClick = onClick;
    }

}
