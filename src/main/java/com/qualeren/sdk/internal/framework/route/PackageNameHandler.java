/*
 * Holds the context and intent handler that Navigator uses to look up and start an installed app's
 * launch intent.
 */
package com.qualeren.sdk.internal.framework.route;

import android.content.Context;

public final class PackageNameHandler {
    public final Context context;
    public final IntentHandler intentHandler;

    public PackageNameHandler(Context context, IntentHandler intentHandler) {
        this.context = context;
        this.intentHandler = intentHandler;
    }
}
