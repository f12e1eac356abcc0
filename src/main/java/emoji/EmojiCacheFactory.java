package emoji;

import android.content.Context;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns an error into the message the user sees: a network failure reads as no connection,
 * anything else as a general failure.
 */
public class EmojiCacheFactory {
    public final Context context;

    public EmojiCacheFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public String messageFor(Throwable error) {
        // A message the keyboard writes for the user comes as a plain Throwable.
        if (error.getClass() == Throwable.class && error.getMessage() != null) return error.getMessage();
        Throwable cause = error;
        while (cause != null) {
            if (cause instanceof IOException) {
                return context.getString(R.string.no_connection);
            }
            cause = cause.getCause();
        }
        return context.getString(R.string.something_went_wrong);
    }
}
