package com.qualeren.keyboard.framework.kbconfig

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * useTint falls back to true only when its key is absent. An explicit JSON null makes the adapter
 * throw.
 */
@JsonClass(generateAdapter = true)
data class KeyboardToolbarButton(
  @Json(name = "order") val order: Int,
  @Json(name = "buttonType") val buttonType: String?,
  @Json(name = "title") val title: String?,
  @Json(name = "useTint") val useTint: Boolean = true,
  @Json(name = "iconResource") val iconResource: String?,
  @Json(name = "url") val url: String?,
  @Json(name = "include") val include: List<String>?,
  @Json(name = "urlType") val urlType: String?,
) {
  /**
   * Returns the id of the string resource named by [title], or [fallbackResId]
   * (0 when that is null) if there is no such resource.
   */
  fun resolveTitle(
    context: Context,
    fallbackResId: Int?
  ): Int {
    val resName = title ?: return fallbackResId ?: 0

    // getIdentifier reports a missing resource as 0, so 0 is mapped to the fallback rather than
    // returned as an id.
    val resId =
        context.resources.getIdentifier(resName, "string", context.packageName).takeIf { it != 0 }
            ?: return fallbackResId ?: 0
    return resId
  }
}
