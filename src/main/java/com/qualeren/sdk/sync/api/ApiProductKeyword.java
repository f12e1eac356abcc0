package com.qualeren.sdk.sync.api;

import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.internal.framework.database.ProductKeywordRow;
import com.squareup.moshi.Json;

/** One row of the products_keywords table as the sync server's diff sends it: a keyword of a product. */
public final class ApiProductKeyword {
    @Json(name = "uid")
    public String uid;
    @Json(name = "keyword")
    public String keyword;
    @Json(name = "product_uid")
    public String productUid;
    @Json(name = "diffOperation")
    public String diffOperation;

    /** uid and keyword are required. */
    public ProductKeywordRow toEntity() throws MochaSdkException {
        if (uid == null) {
            throw new MochaSdkException("ApiProductKeyword Missing: uid");
        }
        if (keyword == null) {
            throw new MochaSdkException("ApiProductKeyword Missing: keyword");
        }
        return new ProductKeywordRow(uid, keyword, productUid);
    }
}
