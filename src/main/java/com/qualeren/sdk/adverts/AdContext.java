package com.qualeren.sdk.adverts;

import android.content.Context;

/**
 * Holds the Android context passed to the constructor. The field is final.
 */
public final class AdContext {
  public final Context context;

  public AdContext(Context context) {
    bh.e_2.t(context, "context");
    this.context = context;
  }
}
