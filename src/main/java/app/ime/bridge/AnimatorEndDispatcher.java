/*
 * Listens for an animator's end and then acts on its target according to kind: 0 invokes the
 * target as a Function0, 1 posts a KeyboardDragHandler's update runnable to its handler, and any
 * other value posts an ExpandableBrowserView's settle runnable to its handler. Start, repeat and
 * cancel do nothing.
 */
package app.ime.bridge;

import android.animation.Animator;

import com.jalbedor.browser.presentation.screen.ExpandableBrowserView;

import app.keyboard.KeyboardDragHandler;

import kotlin.jvm.functions.Function0;

public final class AnimatorEndDispatcher implements Animator.AnimatorListener {
    // Selects how the target is treated once the animation ends
    public final int kind;
    /**
     * Its type must match kind, or the cast in onAnimationEnd throws ClassCastException.
     */
    public final Object target;

    public AnimatorEndDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Android calls onAnimationEnd after a cancel as well, so a cancelled animation still triggers
     * the end action.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((Function0) target).invoke();
                return;
            case 1:
                KeyboardDragHandler keyboardDragHandler = (KeyboardDragHandler) target;
                // Posting queues the runnable on the handler's looper instead of running it inside
                // the animator callback.
                keyboardDragHandler.handler.post(keyboardDragHandler.updateRunnable);
                return;
            default:
                ExpandableBrowserView expandableBrowserView = (ExpandableBrowserView) target;
                expandableBrowserView.handler.post(expandableBrowserView.settleRunnable);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
