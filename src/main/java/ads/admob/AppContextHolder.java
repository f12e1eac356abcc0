/*
 * Holds a non-null Android Context for callers that need a ContextProvider; a null context is
 * rejected.
 */
package ads.admob;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class AppContextHolder implements ContextProvider {

    public final Context context;

    public AppContextHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
