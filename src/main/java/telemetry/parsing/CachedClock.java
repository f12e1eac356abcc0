/*
 * Supplies the current time from a time-sync result cached in SharedPreferences, falling back to
 * another clock. h() rebuilds the cached response from three stored values, and while the sync
 * state is IDLE it discards the response if it disagrees with its clock by a second or more. It
 * may then ask the sync service to refresh, and it projects the cached time forward or uses the
 * fallback's h(). c() simply delegates to the fallback.
 */
package telemetry.parsing;

import util.k_2;

import clock.a_2;

import kronos.d_2;
import kronos.f_2;

public final class CachedClock implements a_2 {

    public final f_2 syncState;
    public final a_2 fallbackClock;

    public CachedClock(f_2 syncState, a_2 fallbackClock) {
        this.syncState = syncState;
        this.fallbackClock = fallbackClock;
    }

    @Override public long c() {
        return fallbackClock.c();
    }

    @Override public long h() {
        f_2 service = syncState;
        service.a();
        rg.c_2 cache = service.f;
        PrefsTimeStore store = (PrefsTimeStore) cache.a;
        // A missing key reads as 0, and a zero elapsed value means there is no cached response.
        long cachedCurrentTime = store.prefs.getLong("com.lyft.kronos.cached_current_time", 0L);
        long cachedElapsedTime = store.prefs.getLong("com.lyft.kronos.cached_elapsed_time", 0L);
        long cachedOffset = store.prefs.getLong("com.lyft.kronos.cached_offset", 0L);
        k_2 response;
        if (cachedElapsedTime == 0L) {
            response = null;
        } else {
            response = new k_2(cachedCurrentTime, cachedElapsedTime, cachedOffset, cache.b);
        }
        // A stored response whose wall-clock/elapsed pair no longer matches the clock is discarded
        if ((d_2) service.a.get() == d_2.IDLE && response != null) {
            // Example: stored current 1,000,000 and elapsed 400,000 give 600,000. If the response
            // clock's h() minus c() is 601,500, the gap is 1,500, which is 1000 or more, so the
            // cache is cleared.
            long storedBootTime = response.a - response.b;
            a_2 responseClock = (a_2) response.d;
            if (Math.abs(storedBootTime - (responseClock.h() - responseClock.c())) >= 1000L) {
                rg.c_2 lockedCache = service.f;
                synchronized (lockedCache) {
                    ((PrefsTimeStore) lockedCache.a).prefs.edit().clear().apply();
                    response = null;
                }
            }
        }
        pg.c_2 time;
        if (response == null) {
            // With no usable response, a sync may be requested, but this read still falls through
            // to the fallback clock.
            if (service.e.c() - service.b.get() >= service.j) {
                service.b();
            }
            time = null;
        } else {
            long responseAge = ((a_2) response.d).c() - response.b;
            // A response at least k old can also trigger a sync request, yet it is still used for
            // this read.
            if (responseAge >= service.k && service.e.c() - service.b.get() >= service.j) {
                service.b();
            }
            long syncedTime = response.a + response.c;
            // Example: current 1,000, offset 50, stored elapsed 400; if the response clock's c()
            // now reads 700, the result is 700 - 400 + 1,050 = 1,350.
            long now = ((a_2) response.d).c() - response.b + syncedTime;
            time = new pg.c_2(now, responseAge);
        }
        if (time == null) {
            time = new pg.c_2(fallbackClock.h(), null);
        }
        return time.a;
    }
}
