/*
 * Opens the private preferences file named ads_prefs for a non-null context and keeps the handle
 * for code that reads the last ad-free click time.
 */
package app.sheet;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

public final class AdPreferences implements PrefsSource {

  public final SharedPreferences prefs;

  public AdPreferences(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");

    prefs = context.getSharedPreferences("ads_prefs", 0);
  }
}
