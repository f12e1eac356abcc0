/*
 * Returns the url of the vibe's first creative of type featured_image, else null.
 */
package com.qualeren.sdk

class FeaturedImageUrlGetter(
    private val vibe: Vibe,
) : () -> String? {
    override fun invoke() = vibe.creatives?.find { creative ->
        creative.type == "featured_image"
    }?.url
}
