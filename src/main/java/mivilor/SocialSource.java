package mivilor;

import java.util.Locale;

/**
 * A source filter of the social hub: ALL shows every item, the others one source each. The order
 * matches fj.ItemType's (without ADVERT): FilterAdapter picks each filter's icon by ordinal.
 */
public enum SocialSource {
    ALL,
    YOUTUBE,
    TWITCH,
    TWITTER,
    FACEBOOK,
    INSTAGRAM,
    RSS,
    TIKTOK;

    /** The filter's name in analytics screens, such as "youtube". */
    public String toAnalyticsName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
