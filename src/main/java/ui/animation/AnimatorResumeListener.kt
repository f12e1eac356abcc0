package ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlinx.coroutines.launch

/** Holds a repeating animator at each end for [delayMillis] before it runs on (in the holder's scope). */
class AnimatorResumeCoroutine(
    private val holder: AnimatorHolder,
    private val delayMillis: Long,
) : AnimatorListenerAdapter() {
    override fun onAnimationRepeat(animation: Animator) {
        animation.pause()
        holder.scope.launch { resumeAfterDelay(delayMillis, animation) }
    }
}
