/*
 * Network model of one advert as decoded from JSON. Every field is nullable, so decoding never
 * rejects a partial record. toDatabaseModel is where completeness is enforced: it converts the
 * advert into an AdvertEntity and throws MochaSdkException when a required field is absent.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.database.AdvertEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDateTime

@JsonClass(generateAdapter = true)
class ApiAdvert(
    @Json(name = "uid") override val uid: String?,
    @Json(name = "external_id") val externalId: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "price") val price: String?,
    @Json(name = "valid_from") val validFrom: LocalDateTime?,
    @Json(name = "valid_to") val validTo: LocalDateTime?,
    @Json(name = "root_domain") val rootDomain: String?,
    @Json(name = "image") val image: String?,
    @Json(name = "image_width") val imageWidth: Int?,
    @Json(name = "image_height") val imageHeight: Int?,
    @Json(name = "link") val link: String?,
    @Json(name = "diffOperation") override val diffOperation: String?,
) : FiltersAdapterFactory {
  @Throws(MochaSdkException::class)
  fun toDatabaseModel(): AdvertEntity {
    // Arguments are evaluated in written order, so uid is checked first, then externalId,
    // rootDomain and link, and the message names only the first missing one. title, description,
    // price, the validity dates and the image size may stay null, and image becomes imageUrl.
    return AdvertEntity(
        uid = uid ?: throw MochaSdkException("ApiAdvert Missing: uid"),
        externalId = externalId ?: throw MochaSdkException("ApiAdvert Missing: externalId"),
        title = title,
        description = description,
        price = price,
        rootDomain = rootDomain ?: throw MochaSdkException("ApiAdvert Missing: rootDomain"),
        validFrom = validFrom,
        validTo = validTo,
        imageUrl = image,
        imageWidth = imageWidth,
        imageHeight = imageHeight,
        link = link ?: throw MochaSdkException("ApiAdvert Missing: link"),
    )
  }
}
