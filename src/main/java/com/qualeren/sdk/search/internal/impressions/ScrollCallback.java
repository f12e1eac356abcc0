package com.qualeren.sdk.search.internal.impressions;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

/** Calls the callback on every scroll of the list it is added to, whatever the distance. */
public final class ScrollCallback extends RecyclerView.OnScrollListener {
    public final Function0 callback;

    public ScrollCallback(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        callback.invoke();
    }
}
