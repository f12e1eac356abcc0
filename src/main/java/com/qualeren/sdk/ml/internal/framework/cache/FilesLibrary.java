/*
 * Base for installing a model's files from its name, remote URL and resource name. ManagedModel
 * calls installFiles once while constructing.
 */
package com.qualeren.sdk.ml.internal.framework.cache;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public abstract class FilesLibrary {
    public final Context context;

    public FilesLibrary(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public abstract void installFiles(String name, String remoteUrl, String resourceName);
}
