package ui.animation2

import android.view.View

/** A target of [AnimatorUpdater] kind 0: the animated value is the alpha of [fadeView]. */
interface FadeAnimationTarget {
    val fadeView: View
}
