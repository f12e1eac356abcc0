package tooltip

import android.view.View
import app.ime.bridge.LifecycleListener
import app.ime.bridge.LifecycleOwnerImpl
import imeholder.ImeHolder

/**
 * Ties the AI-text tooltip bar above the toolbar to the keyboard's lifecycle: while the bar is
 * attached it receives the keyboard's lifecycle callbacks (it hides itself on onStop).
 */
fun attachToolbarTextTooltipContainerLifecycle(container: View) {
    val listener = container as? LifecycleListener ?: return
    val owner = ImeHolder.ime?.lifecycleOwner as? LifecycleOwnerImpl ?: return
    owner.addLifecycleListener(listener)
    container.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = owner.addLifecycleListener(listener)

        override fun onViewDetachedFromWindow(v: View) = owner.removeLifecycleListener(listener)
    })
}
