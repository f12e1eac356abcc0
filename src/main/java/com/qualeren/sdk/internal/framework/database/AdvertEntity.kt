package com.qualeren.sdk.internal.framework.database

import org.threeten.bp.LocalDateTime

/** A row of the adverts table. */
class AdvertEntity(
    @JvmField val rowid: Int,
    @JvmField val uid: String?,
    @JvmField val externalId: String?,
    @JvmField val title: String?,
    @JvmField val description: String?,
    @JvmField val price: String?,
    @JvmField val validFrom: LocalDateTime?,
    @JvmField val validTo: LocalDateTime?,
    @JvmField val rootDomain: String?,
    @JvmField val image: String?,
    @JvmField val imageWidth: Int?,
    @JvmField val imageHeight: Int?,
    @JvmField val link: String?,
) {
    /** A row not yet written: the database assigns its rowid. */
    constructor(
        uid: String?,
        externalId: String?,
        title: String?,
        description: String?,
        price: String?,
        rootDomain: String?,
        validFrom: LocalDateTime?,
        validTo: LocalDateTime?,
        imageUrl: String?,
        imageWidth: Int?,
        imageHeight: Int?,
        link: String?,
    ) : this(0, uid, externalId, title, description, price, validFrom, validTo, rootDomain, imageUrl, imageWidth, imageHeight, link)
}
