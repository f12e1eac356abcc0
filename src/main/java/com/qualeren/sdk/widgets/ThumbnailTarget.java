/*
 * Sized image-load target that hands each load outcome to the Handler's thread instead of acting
 * on the calling thread. A ready bitmap goes out through a SwitchingRunnable, while failure and
 * clearing go through ThumbnailCallbackRunnable with kinds 1 and 0. The callbacks are held weakly,
 * so this target does not keep its listener alive.
 */
package com.qualeren.sdk.widgets;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import activation.ui.Intrinsics;

import java.lang.ref.WeakReference;

import target.SizedTarget;

import tasks.SwitchingRunnable;

public final class ThumbnailTarget extends SizedTarget {
    public final Handler handler;
    public final Object tag;
    public final WeakReference callbacks;

    public ThumbnailTarget(Handler handler, Object tag, int width, int height, WeakReference callbacks) {
        super(width, height);
        Intrinsics.checkNotNullParameter(handler, "handler");
        // tag must be non-null; it is handed back to the listener in the cleared and failed
        // callbacks.
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.handler = handler;
        this.tag = tag;
        this.callbacks = callbacks;
    }

    @Override
    public final void onResourceReady(Object resource) {
        // The cast assumes the loader delivers a Bitmap; any other resource type throws
        // ClassCastException here.
        Bitmap bitmap = (Bitmap) resource;
        SwitchingRunnable runnable = new SwitchingRunnable(13, this, bitmap);
        // post only queues the runnable, so the outcome reaches the listener later on the
        // handler's thread.
        handler.post(runnable);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        ThumbnailCallbackRunnable runnable = new ThumbnailCallbackRunnable(this, 1);
        handler.post(runnable);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        ThumbnailCallbackRunnable runnable = new ThumbnailCallbackRunnable(this, 0);
        handler.post(runnable);
    }
}
