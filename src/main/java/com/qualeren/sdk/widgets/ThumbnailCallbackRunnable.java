/*
 * Runnable that delivers a cleared or a failed notice to the callbacks of a ThumbnailTarget, which
 * posts it to its handler. Kind 0 means cleared and any other kind means failed. The callbacks are
 * read through the target's weak reference only when the runnable runs.
 */
package com.qualeren.sdk.widgets;

import activation.ui.Intrinsics;

public final class ThumbnailCallbackRunnable implements Runnable {
    public final int kind;
    public final ThumbnailTarget target;

    public ThumbnailCallbackRunnable(ThumbnailTarget target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ThumbnailTarget target = this.target;
        switch (kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(target, "this$0");
                    // get returns null once the callbacks object has been garbage collected, and
                    // the notice is then dropped without error.
                    ThumbnailCallbacks cb = (ThumbnailCallbacks) target.callbacks.get();
                    if (cb != null) {
                        cb.onThumbnailCleared(target.tag);
                    }
                    return;
                }
            // ThumbnailTarget passes 1 for a load failure, but any non-zero kind lands in this
            // branch.
            default:
                {
                    Intrinsics.checkNotNullParameter(target, "this$0");
                    ThumbnailCallbacks cb = (ThumbnailCallbacks) target.callbacks.get();
                    if (cb != null) {
                        cb.onThumbnailFailed(target.tag);
                    }
                    return;
                }
        }
    }
}
