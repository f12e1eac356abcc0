/*
 * Decides whether ad-free mode is active by comparing the time since a stored click with the
 * configured expiration. The config comes from a provider called on every check, the click time
 * from the ads preferences, and the current time from a UTC calendar. A missing config, or a
 * stored click time of zero or less, yields false.
 */
package app.sheet;

import java.util.concurrent.TimeUnit;
import app.config.ConfigProvider;
import app.links.AppLog;
import app.links.TaggedLogger;


import kotlin.jvm.functions.Function0;

import java.util.TimeZone;

import java.util.Calendar;

public final class UpgradeStatusChecker implements UpgradeStateProvider {

  public final Function0 expirationProvider;
  public final PrefsSource prefsSource;
  public final TimeSource clock;

  public UpgradeStatusChecker(AdPreferences adPrefs, EventUtils systemClock,
      ConfigProvider expirationProvider) {
    this.prefsSource = adPrefs;
    this.clock = systemClock;
    this.expirationProvider = expirationProvider;
  }

  // Ad-free while the time since the last ad-free click is below the configured expiration.
  public boolean isAdFree() {
    UpgradeConfig config = (UpgradeConfig) expirationProvider.invoke();

    if (config != null) {
      Long lastClickMillis =
          ((AdPreferences) prefsSource).prefs.getLong("lastAdFreeClickTime", 0L);

      // Zero is the default for an absent key, so zero and negative values count as no click.
      if (lastClickMillis.longValue() <= 0L) {
        lastClickMillis = null;
      }

      if (lastClickMillis != null) {
        long millisElapsed;
        long lastClickMillis2 = lastClickMillis.longValue();
        long durationInMillis = TimeUnit.SECONDS.toMillis(config.expirationSeconds);

        ((EventUtils) clock).getClass();
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        millisElapsed = calendar.getTimeInMillis() - lastClickMillis2;

        boolean isUpgraded;

        boolean result;

        TaggedLogger logger = AppLog.logger;
        logger.verbose("millisElapsed=" + millisElapsed);

        // The comparison is strict. With 3600 seconds, a click 3599999 ms ago is ad-free but one
        // exactly 3600000 ms ago is not. A future timestamp gives a negative elapsed time, which
        // also counts as ad-free.
        result = millisElapsed < durationInMillis;
        isUpgraded = result;

        logger.verbose("isUpgraded? " + isUpgraded);

        return isUpgraded;
      }
    }

    return false;
  }
}
