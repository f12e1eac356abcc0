package vibes

import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView
import app.vibes.EditorController
import app.vibes2.NativeAdView2
import theme.PulseAnimator

/** An ad cell of the vibes grid; itemWidth is the column width in pixels. */
class AdViewHolder(
    @JvmField val adView: NativeAdView2,
    animatorFactory: PulseAnimator,
    @JvmField val itemWidth: Int,
    @JvmField val callback: EditorController,
) : RecyclerView.ViewHolder(adView) {
    /** The press pulse of the ad cell. */
    @JvmField val animator: ValueAnimator = PulseAnimator.createPulseAnimator(adView)

    init {
        // The cell fills its column; the adapter's bind sets its height.
        adView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }
}
