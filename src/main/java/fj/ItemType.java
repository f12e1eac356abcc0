package fj;

/**
 * Source of a social-hub item. ALL is the "every source" filter and ADVERT a list advert; the
 * other sources have their API codes in MiviLorApiClientFactory.encodeSources. The order is
 * relied on there by ordinal.
 */
public enum ItemType {
    ALL,
    YOUTUBE,
    TWITCH,
    TWITTER,
    FACEBOOK,
    INSTAGRAM,
    RSS,
    TIKTOK,
    ADVERT
}
