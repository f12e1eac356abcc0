package layouts

import android.view.View

/** A view that sizes some of its parts from its own size once it has been laid out. */
interface LaidOutView {
    fun onLaidOut()
}

/**
 * Layout listeners chosen by [kind]. Kind 6: after the first layout of [view] (the speech mic
 * strip), lets it size its parts, once.
 */
class LayoutChangeCallback(private val view: View, private val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        if (kind != 6) throw IllegalStateException("kind $kind")
        view.removeOnLayoutChangeListener(this)
        (view as LaidOutView).onLaidOut()
    }
}
