/*
 * Immutable pair of a Context and a Provider; both are checked for null on construction, so
 * readers can use the fields without their own checks.
 */
package app.links;

import android.content.Context;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

// Holds the application context and the date/time provider
public final class TimeContext {
   public final Context appContext;
   public final Provider dateTimeProvider;
   public TimeContext(Context context, Provider dateTimeProvider) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(dateTimeProvider, "dateTimeProvider");
      this.appContext = context;
      this.dateTimeProvider = dateTimeProvider;
   }
}
