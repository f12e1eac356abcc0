/*
 * Records clicks and impressions for items identified by uid. Each accepted event launches a
 * coroutine task that updates the item's counters through the database holder. Clicks are always
 * passed on. Impressions are first checked against an in-memory per-uid timestamp map, so repeats
 * within a minute are dropped.
 */
package com.qualeren.sdk.internal.framework.analytics;

import kotlin.jvm.internal.Intrinsics;
import app.links.AppLog;

import com.qualeren.sdk.internal.framework.database.DatabaseHolder;

import java.util.LinkedHashMap;

public final class AnalyticsTracker {
   public final DatabaseHolder proxy;
   /**
    * Belongs to this tracker alone, so the impression throttle starts empty for each new tracker.
    */
   public final ImpressionCache cache;

   public AnalyticsTracker(DatabaseHolder proxy) {
      Intrinsics.checkNotNullParameter(proxy, "proxy");
      this.proxy = proxy;
      this.cache = new ImpressionCache();
   }

   public final void trackClick(String type, String uid) {
      Intrinsics.checkNotNullParameter(uid, "uid");
      AppLog.debug("onClick type=" + type + " uid=" + uid);
      coroutines.CoroutineRunner.launchTask(new ClickRecorder(this, uid, type, null));
   }

   public final void trackImpression(String type, String uid) {
      Intrinsics.checkNotNullParameter(uid, "uid");
      AppLog.debug("onImpression type=" + type + " uid=" + uid);
      ImpressionCache cache = this.cache;
      cache.getClass();
      LinkedHashMap timestamps = cache.timestamps;
      Long lastImpression = (Long) timestamps.get(uid);
      org.threeten.bp.ZoneOffset zone = org.threeten.bp.ZoneOffset.UTC;
      org.threeten.bp.LocalDateTime dateTime = org.threeten.bp.LocalDateTime.now(org.threeten.bp.Clock.system(zone));
      // Epoch milliseconds from a UTC clock. Example: a previous impression at 1000 and now 50000
      // give 49000 < 60000, so no task is launched.
      long now = dateTime.toInstant(zone).toEpochMilli();
      // The same item is counted at most once a minute.
      if (lastImpression == null || now - lastImpression >= 60000L) {
         timestamps.put(uid, now);
         coroutines.CoroutineRunner.launchTask(new ImpressionRecorder(this, uid, type, null));
      }

   }
}
