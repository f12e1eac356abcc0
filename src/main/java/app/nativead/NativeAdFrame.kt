package app.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * A frame around the native ad view that reports touches going down
 */
class NativeAdFrame
constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
  FrameLayout(context, attrs, defStyle) {
  // Must be set before the first touch, or reading it throws UninitializedPropertyAccessException.
  lateinit var onActionDown: () -> Unit

  /** The frame's own action; the ad's clicks are the ad view's. */
  var actionHandler: () -> Unit = NoOpAction

  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
    if (ev?.action == MotionEvent.ACTION_DOWN) {
      onActionDown()
    }
    // The default result is returned, so reporting the touch does not change which view receives
    // it.
    return super.onInterceptTouchEvent(ev)
  }

  val adView: NativeAdView
    get() = getChildAt(0) as NativeAdView
}
