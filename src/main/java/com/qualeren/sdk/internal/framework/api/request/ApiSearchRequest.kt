/*
 * Search request body, sent as client_id, campaign_id and text. All three are required non-null
 * strings.
 */
package com.qualeren.sdk.internal.framework.api.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ApiSearchRequest(
    @Json(name = "client_id") val clientId: String,
    @Json(name = "campaign_id") val campaignId: String,
    @Json(name = "text") val text: String,
)
