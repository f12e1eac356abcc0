package com.qualeren.sdk.internal.framework.api.response;

import com.squareup.moshi.Json;

/** One row of the products table as the sync server's diff sends it, with the keywords the product is found by. */
public final class ApiProduct {
    @Json(name = "uid")
    public String uid;
    @Json(name = "title")
    public String title;
    @Json(name = "subtitle")
    public String subtitle;
    @Json(name = "description")
    public String description;
    @Json(name = "category")
    public String category;
    @Json(name = "url")
    public String url;
    @Json(name = "image_url")
    public String imageUrl;
    @Json(name = "priority")
    public Integer priority;
    @Json(name = "brand")
    public String brand;
    @Json(name = "merchant")
    public String merchant;
    @Json(name = "creatives")
    public Creatives creatives;
    @Json(name = "tags")
    public String[] tags;
    @Json(name = "keywords")
    public String[] keywords;
    @Json(name = "diffOperation")
    public String diffOperation;

    /** The product's own images. */
    public static final class Creatives {
        @Json(name = "image_url")
        public String imageUrl;
        @Json(name = "icon_url")
        public String iconUrl;
    }
}
