package com.qualeren.sdk.internal.framework.database;

/** A synced row of `products_keywords`: its uid, the keyword, and the uid of the product it names. */
public final class ProductKeywordRow {
    public final String uid;
    public final String keyword;
    public final String productUid;

    public ProductKeywordRow(String uid, String keyword, String productUid) {
        this.uid = uid;
        this.keyword = keyword;
        this.productUid = productUid;
    }
}
