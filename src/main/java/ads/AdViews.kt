package ads

import android.view.View
import app.nativead.AdmobNativeAdView

/**
 * Releases each advert view of a container before it is emptied: the native ads row stops loading
 * and drops its ads; a banner destroys its controller itself when it is detached.
 */
fun Sequence<View>.destroyAll() {
    forEach { view -> if (view is AdmobNativeAdView) view.release() }
}
