/*
 * Yields the text after the vibe id's last slash, or the whole id.
 */
package com.qualeren.sdk

class VibeIdSegmentGetter(private val vibe: Vibe) : () -> String {
    override fun invoke() = vibe.id.split("/").last()
}
