package com.qualeren.sdk.sync.api;

import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.internal.framework.database.BrandKeywordEntity;
import com.squareup.moshi.Json;

/** One row of the brands_keywords table as the sync server's diff sends it. */
public final class ApiBrandKeyword {
    @Json(name = "uid")
    public String uid;
    @Json(name = "name")
    public String name;
    @Json(name = "url")
    public String url;
    @Json(name = "image_url")
    public String imageUrl;
    @Json(name = "keywords")
    public String[] keywords;
    @Json(name = "priority")
    public Integer priority;
    @Json(name = "diffOperation")
    public String diffOperation;

    /** Only uid is required; a missing priority is stored as 0. */
    public BrandKeywordEntity toDatabaseModel() throws MochaSdkException {
        if (uid == null) {
            throw new MochaSdkException("ApiBrandKeyword Missing: uid");
        }
        return new BrandKeywordEntity(uid, name, url, imageUrl, keywords, priority != null ? priority : 0);
    }
}
