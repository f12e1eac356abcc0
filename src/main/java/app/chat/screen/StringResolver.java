/*
 * Resolves Android string resources through the stored Context.
 */
package app.chat.screen;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class StringResolver {
    public final Context context;

    public StringResolver(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final String getString(int i) {
        // An unknown id makes Context.getString throw Resources.NotFoundException; the next line
        // throws if the result is null.
        String str = this.context.getString(i);
        Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
        return str;
    }

    /** The same lookup as {@link #getString}. */
    public final String getString2(int i) {
        return getString(i);
    }
}
