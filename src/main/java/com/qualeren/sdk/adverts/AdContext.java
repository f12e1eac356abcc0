/*
 * Holds one Android Context in a public final field, and the constructor rejects a null context
 * through Kotlin's parameter check.
 */
package com.qualeren.sdk.adverts;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

public final class AdContext {
  public final Context context;

  public AdContext(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
  }
}
