package app.sheet;

import activation.ui.RuntimeChecks;

import app.analytics2.Analytics;

public final class AnalyticsTracker implements AnalyticsSource {

  public final Analytics analytics;

  public AnalyticsTracker(Analytics analytics) {
    // A null analytics is rejected here rather than on first use.
    RuntimeChecks.checkNotNullParameter(analytics, "analytics");

    this.analytics = analytics;
  }
}
