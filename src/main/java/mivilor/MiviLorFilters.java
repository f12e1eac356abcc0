package mivilor;

import java.util.List;

public final class MiviLorFilters {
    public static final MiviLorFilters INSTANCE = new MiviLorFilters();
    /**
     * The display order of the filters, with ALL first.
     */
    public static final List sources = kotlin.collections.CollectionsKt.listOf(new Filter[]{Filter.ALL, Filter.TWITTER, Filter.FACEBOOK,
            Filter.INSTAGRAM, Filter.YOUTUBE, Filter.TWITCH, Filter.RSS, Filter.TIKTOK});
}
