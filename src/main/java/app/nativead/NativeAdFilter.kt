/*
 * A predicate that picks out NativeAdFrame children of a view. Both shared instances, whatever
 * their type value, apply the same check.
 */
package app.nativead

import android.view.View

class NativeAdFilter(val type: Int) : (View) -> Boolean {

    override fun invoke(v: View): Boolean = when (type) {
        0 -> v is NativeAdFrame
        else -> v is NativeAdFrame
    }

    companion object {
        val NATIVE_AD_CHECK = NativeAdFilter(0)
        val NATIVE_AD_CHECK_REVERSED = NativeAdFilter(1)
    }
}
