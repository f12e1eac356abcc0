package com.qualeren.sdk.internal.framework.api.response;

import com.squareup.moshi.Json;

/** One row of the suggestions table as the sync server sends it: its uid, rank and keywords. */
public final class ApiSuggestion {
    @Json(name = "uid")
    public String uid;

    @Json(name = "priority")
    public Integer priority;

    @Json(name = "keywords")
    public String[] keywords;
}
