/*
 * Diff payload with strings under delete and ApiAdvert records under insert. Either array may be
 * null.
 */
package com.qualeren.sdk.internal.framework.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiAdvertsDiffResponse(
    @Json(name = "delete") val deletes: Array<String>?,
    @Json(name = "insert") val inserts: Array<ApiAdvert>?
)
