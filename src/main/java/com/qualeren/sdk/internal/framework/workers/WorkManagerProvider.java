/*
 * Keeps a Context and hands back WorkManager.getInstance for it. Nothing is cached, so each
 * getWorkManager call repeats the lookup.
 */
package com.qualeren.sdk.internal.framework.workers;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.WorkManager;

/**
 * Provides the work manager instance for the given context.
 */
public final class WorkManagerProvider {

  public final Context context;

  public WorkManagerProvider(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // The context is held for the provider's whole lifetime.
    this.context = context;
  }

  public final WorkManager getWorkManager() {
    Context context = this.context;
    WorkManager workManager = WorkManager.getInstance(context);
    Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(...)");
    return workManager;
  }


}
