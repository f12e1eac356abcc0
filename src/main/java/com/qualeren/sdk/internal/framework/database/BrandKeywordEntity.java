package com.qualeren.sdk.internal.framework.database;

/** A row of `brands_keywords`: a brand, its links and its keywords (comma-joined, as TypeConverters.join stores them). */
public final class BrandKeywordEntity {
    public final String uid;
    public final String name;
    public final String url;
    public final String imageUrl;
    public final String[] keywords;
    public final int priority;

    public BrandKeywordEntity(String uid, String name, String url, String imageUrl, String[] keywords, int priority) {
        this.uid = uid;
        this.name = name;
        this.url = url;
        this.imageUrl = imageUrl;
        this.keywords = keywords;
        this.priority = priority;
    }
}
