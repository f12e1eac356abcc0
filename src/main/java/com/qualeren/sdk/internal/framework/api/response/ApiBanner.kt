/*
 * Network model of a banner whose persisted form keeps uid plus the whole banner as JSON text.
 * toDatabaseModel requires uid and throws MochaSdkException without it. It then re-serialises this
 * object with the given Moshi, looking up the ApiBanner adapter on each call.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.internal.framework.database.BannerEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
data class ApiBanner(
    @Json(name = "uid") override val uid: String?,
    @Json(name = "created_at") val createdAt: Long?,
    @Json(name = "name") val name: String?,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "link") val link: String?,
    @Json(name = "diffOperation") override val diffOperation: String?,
) : FiltersAdapterFactory {
  @Throws(MochaSdkException::class)
  fun toDatabaseModel(moshi: Moshi): BannerEntity {
    return BannerEntity(
        uid = uid ?: throw MochaSdkException("ApiBanner Missing: uid"),
        data = moshi.adapter(ApiBanner::class.java).toJson(this)
    )
  }
}
