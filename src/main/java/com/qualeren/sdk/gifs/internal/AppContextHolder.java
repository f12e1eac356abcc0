package com.qualeren.sdk.gifs.internal;

import android.content.Context;

public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        bh.e_2.t(context, "context");
        // Stores the given context itself, not its application context.
        this.context = context;
    }
}
