/*
 * Predicate that is true only for a PlaceholderImageView.
 */
package app.stickers

import com.qualeren.keyboard.utils.PlaceholderImageView

object PlaceholderImageCheck : Function1<Any?, Boolean> {
    override fun invoke(p1: Any?): Boolean = p1 is PlaceholderImageView
}
