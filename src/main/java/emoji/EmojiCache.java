package emoji;

import android.widget.Toast;

import app.links.ToastNotifier;

import kotlin.jvm.internal.Intrinsics;

/**
 * The error presenter of the panels: logs an error and shows its message in a toast on the main
 * handler, replacing the toast shown before.
 */
public class EmojiCache {
    public final ToastNotifier notifier;
    public final EmojiCacheFactory messages;

    public EmojiCache(ToastNotifier notifier, EmojiCacheFactory messages) {
        Intrinsics.checkNotNullParameter(notifier, "notifier");
        Intrinsics.checkNotNullParameter(messages, "messages");
        this.notifier = notifier;
        this.messages = messages;
    }

    public void showErrorMessage(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        android.util.Log.w("EmojiCache", "error shown to the user", error);
        String message = messages.messageFor(error);
        notifier.handler.post(() -> {
            if (notifier.toast != null) {
                notifier.toast.cancel();
            }
            notifier.toast = Toast.makeText(notifier.context, message, Toast.LENGTH_SHORT);
            notifier.toast.show();
        });
    }

    public void report(Throwable error) {
        showErrorMessage(error);
    }

    public void showError(Throwable error) {
        showErrorMessage(error);
    }
}
