/*
 * Holds a non-null Analytics instance behind the AnalyticsSource interface. The constructor
 * rejects null before storing it.
 */
package app.sheet;

import kotlin.jvm.internal.Intrinsics;

import app.analytics2.Analytics;

public final class AnalyticsTracker implements AnalyticsSource {

  public final Analytics analytics;

  public AnalyticsTracker(Analytics analytics) {
    Intrinsics.checkNotNullParameter(analytics, "analytics");

    this.analytics = analytics;
  }
}
