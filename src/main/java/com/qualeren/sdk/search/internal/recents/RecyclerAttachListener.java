/*
 * Single-use attach-state listener for the recent-search list: kind 0 starts the binder's
 * ImpressionTracker for RECENT_SEARCHES on attach, any other kind stops it on detach, and each
 * unregisters itself from view before acting.
 */
package com.qualeren.sdk.search.internal.recents;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.sdk.search.internal.impressions.ImpressionTracker;
import com.qualeren.sdk.search.internal.impressions.ImpressionType;

import kotlin.ResultKt;

public final class RecyclerAttachListener implements View.OnAttachStateChangeListener {

    public final int kind;

    public RecyclerAttachListener(RecyclerView view, RecentsBinder recentsBinder, int i) {
        this.kind = i;
        this.view = view;
        this.binder = recentsBinder;
    }

    /**
     * The view this listener is registered on, used only to unregister; the view argument of the
     * callbacks is ignored.
     */
    public final View view;

    public final RecentsBinder binder;

    // kind 0 starts tracking on attach, any other kind stops it on detach
    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0:
                // Unregistering first means a later attach cannot call startTracking again on a
                // tracker that already holds the list, which would throw.
                this.view.removeOnAttachStateChangeListener(this);
                RecentsBinder recentsBinder = this.binder;
                ImpressionTracker impressionTracker = recentsBinder.impressionTracker;
                RecyclerView list = (RecyclerView) recentsBinder.binding.list;
                impressionTracker.startTracking(list, kotlin.collections.SetsKt.setOf(ImpressionType.RECENT_SEARCHES));
                return;
            default:
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0:
                break;
            default:
                // After this a re-attach of the list leaves tracking stopped, since the kind 0
                // listener is also gone by then.
                this.view.removeOnAttachStateChangeListener(this);
                this.binder.impressionTracker.stopTracking();
                break;
        }
    }
}
