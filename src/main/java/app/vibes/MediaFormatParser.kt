/*
 * Pulls one named media format out of the ad's media_formats text into a GifAdData, and returns
 * null if any step of the parsing throws.
 */
package app.vibes

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import org.json.JSONObject

object MediaFormatParser {
  @JvmStatic
  fun parseMediaFormat(ad: NativeCustomFormatAd, key: String) =
      runCatching {
            // The parsed text wraps a second media_formats object that maps each format key to its
            // dims and url.
            val mediaFormats = JSONObject(ad.getText("media_formats") as String)
            val mediumfulltransparent = mediaFormats.getJSONObject("media_formats").getJSONObject(key)
            val width = mediumfulltransparent.getJSONArray("dims").getInt(0)
            val height = mediumfulltransparent.getJSONArray("dims").getInt(1)
            val url = mediumfulltransparent.getString("url")
            GifAdData(width, height, url, "${ad.getText("id")}")
          }
          .getOrNull()
}
