package com.qualeren.sdk.sync.api;

import com.qualeren.sdk.QuickLink;
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory;
import com.squareup.moshi.Json;

/** One quick link as the sync server lists it. */
public final class ApiQuickLink {
    @Json(name = "uid")
    public final String uid;
    @Json(name = "title")
    public final String title;
    @Json(name = "url")
    public final String url;
    @Json(name = "keywords")
    public final String[] keywords;
    @Json(name = "score")
    public final Double score;
    @Json(name = "icon_url")
    public final String iconUrl;
    @Json(name = "category")
    public final String category;

    public ApiQuickLink(String uid, String title, String url, String[] keywords, Double score, String iconUrl,
            String category) {
        this.uid = uid;
        this.title = title;
        this.url = url;
        this.keywords = keywords;
        this.score = score;
        this.iconUrl = iconUrl;
        this.category = category;
    }

    /** The link the keyboard shows: its url made into a monetised link, its icon as thumbnail. */
    public QuickLink toLink(MochaLinkFactory linkFactory) {
        return new QuickLink(uid, title, linkFactory.buildLink(url), iconUrl, category, null);
    }
}
