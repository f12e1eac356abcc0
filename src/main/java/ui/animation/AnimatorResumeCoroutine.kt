package ui.animation

import android.animation.Animator
import kotlinx.coroutines.delay

/**
 * Waits for the given time, then resumes the animator.
 */
suspend fun resumeAfterDelay(
  delayMillis: Long,
  animator: Animator
) {
  // Suspends without blocking the thread; if the coroutine is cancelled during the wait, resume()
  // is never called.
  delay(delayMillis)
  animator.resume()
}
