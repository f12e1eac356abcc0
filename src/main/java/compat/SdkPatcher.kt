package compat

import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsAnimation

/** Work-arounds for platform behaviour that the keyboard's input view needs. */
object SdkPatcher {
    /**
     * Stops window-insets animations at the input view: the keyboard's own views keep their
     * layout while the system animates the IME window, instead of each child re-laying out on
     * every animation frame. Does nothing below API 30, where the callback does not exist.
     */
    @JvmStatic
    fun setWindowInsetsAnimationCallback(view: View) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
        view.setWindowInsetsAnimationCallback(
            object : WindowInsetsAnimation.Callback(DISPATCH_MODE_STOP) {
                override fun onProgress(
                    insets: WindowInsets,
                    runningAnimations: MutableList<WindowInsetsAnimation>,
                ): WindowInsets = insets
            }
        )
    }
}
