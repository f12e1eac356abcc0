package ui.animation

import android.animation.Animator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

/** A recycled row holder: stops and forgets the animators (and their pending resumes) it started. */
interface Recyclable {
    fun recycle()
}

/** Keeps the animators a chat row started so that a reused row stops them. */
open class AnimatorHolder : Recyclable {
    @JvmField val animators = mutableListOf<Animator>()

    /** Runs the delayed resumes of paused animators; cancelled with them. */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    fun cancelAll() {
        animators.toList().forEach { it.cancel() }
        animators.clear()
        scope.coroutineContext.cancelChildren()
    }

    fun reset() = cancelAll()

    override fun recycle() = cancelAll()
}

/** The animator registry of one chat row. */
class ViewHolderHelper : AnimatorHolder()
