/*
 * A fixed list of the eight filter sources with ALL first. The INSTANCE singleton holds no state
 * of its own.
 */
package mivilor;

import java.util.List;

public final class MiviLorFilters {
    public static final MiviLorFilters INSTANCE = new MiviLorFilters();
    public static final List sources = kotlin.collections.CollectionsKt.listOf(new SocialSource[]{SocialSource.ALL, SocialSource.TWITTER, SocialSource.FACEBOOK,
            SocialSource.INSTAGRAM, SocialSource.YOUTUBE, SocialSource.TWITCH, SocialSource.RSS, SocialSource.TIKTOK});
}
