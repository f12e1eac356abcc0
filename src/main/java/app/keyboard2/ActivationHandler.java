/*
 * Each handled message checks whether the input method is enabled; if it is, it starts the
 * activity class that ActivationLauncher.getActivityClass() returns and runs the callback, and if
 * not, it posts message 0 again after retryDelayMs. Polling begins only when some caller sends a
 * first message. It stops once the keyboard is enabled or the activity has been collected.
 */
package app.keyboard2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import app.activation.ActivationLauncher;

import com.qualeren.keyboard.framework.activation.internal.ActivationActivity;
import com.qualeren.keyboard.inputmethod.latin.utils.UncachedInputMethodManagerUtils;

import java.lang.ref.WeakReference;

// Polls until the keyboard is enabled, then brings the activation screen back.
public final class ActivationHandler extends Handler {
    /**
     * Weak references let the activity and the callback be collected while a retry is still
     * queued.
     */
    public final WeakReference activityRef;
    public final int initialDelayMs;
    public final WeakReference callbackRef;
    public final InputMethodManager inputMethodManager;
    public final int retryDelayMs;

    public ActivationHandler(ActivationActivity activity, Runnable runnable) {
        this.activityRef = new WeakReference(activity);
        this.initialDelayMs = 200;
        this.retryDelayMs = 200;
        this.callbackRef = new WeakReference(runnable);
        this.inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
    }

    public final void launchWhenEnabled(Message message) {
        Runnable runnable = (Runnable) this.callbackRef.get();
        Context context = (Context) this.activityRef.get();
        // A collected activity ends polling, because returning here schedules no further message.
        if (context == null) {
            return;
        }
        if (UncachedInputMethodManagerUtils.isImeEnabled(context, this.inputMethodManager)) {
            Intent intent = new Intent();
            intent.setClass(context, ActivationLauncher.getActivityClass());
            intent.setFlags(606076928);
            context.startActivity(intent);
            // The callback may already have been collected, but the activity is started
            // regardless.
            if (runnable != null) {
                runnable.run();
                return;
            }
            return;
        }
        // With retryDelayMs at 200, the check runs about five times a second until one of the
        // exits above is reached.
        sendMessageDelayed(obtainMessage(0), this.retryDelayMs);
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        launchWhenEnabled(message);
    }
}
