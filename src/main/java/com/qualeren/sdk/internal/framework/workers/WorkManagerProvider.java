package com.qualeren.sdk.internal.framework.workers;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import m5.h0_2;

/**
 * Provides the work manager instance for the given context.
 */
public final class WorkManagerProvider {

  public final Context context;

  public WorkManagerProvider(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
  }

  /**
   * Looked up on every call rather than cached. A null result fails the not-null check.
   */
  public final h0_2 getWorkManager() {
    Context context = this.context;
    h0_2 workManager = h0_2.E0(context);
    Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(...)");
    return workManager;
  }


}
