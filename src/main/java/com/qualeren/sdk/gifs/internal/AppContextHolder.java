/*
 * Holds one Android Context; the constructor rejects null, so the context field is non-null in
 * every instance.
 */
package com.qualeren.sdk.gifs.internal;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
