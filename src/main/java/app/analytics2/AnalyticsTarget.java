/*
 * Marks a lifecycle listener as an analytics target without adding members.
 */
package app.analytics2;

import app.ime.bridge.LifecycleListener;

public interface AnalyticsTarget extends LifecycleListener {
}
