/*
 * Builds a padded square logo image URL from a name, an edge size and a quality. Mode 0 casts the
 * target to String, checks both numbers and formats the template. Any other mode throws.
 */
package com.qualeren.sdk

import java.util.Locale

class UrlBuilderOrFlush(
  private val target: Any?,
  private val size: Int,
  private val quality: Int,
  private val mode: Int,
) : () -> Any? {
    /**
     * Mode 0 (the only mode) needs a String target; a wrong type throws ClassCastException.
     */
    override fun invoke(): Any? = when (mode) {
        0 -> with(target as String) {
            val dimension = size
            // Both bounds are inclusive, so 1 and 1024 pass while 0 or 1025 throw.
            if (dimension !in 1..1024) {
                throw MochaSdkException("Invalid dimension: $dimension")
            }
            if (quality !in 1..100) {
                throw MochaSdkException("Invalid quality: $quality")
            }

            // Size 200, quality 80 and target acme give h_200,w_200,q_80/logosqr/acme.png.
            // Locale.US keeps the digits ASCII.
            val url = LOGO_URL_FORMAT.format(
                Locale.US,
                dimension,
                dimension,
                quality,
                this,
            )
            url
        }

        else -> throw IllegalArgumentException("Unknown mode $mode")
    }
}

private const val LOGO_URL_FORMAT =
    "https://images.example/account/image/upload/c_pad,h_%d,w_%d,q_%d/logosqr/%s.png"
