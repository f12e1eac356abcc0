package app.ime.bridge;

import app.analytics2.AnalyticsScreen;

/**
 * Implemented by owners of an advert that can reload or release it.
 */
public interface AdvertHost {
    AnalyticsScreen getAdvert();

    void reloadAdvert();

    void releaseAdvert();
}
