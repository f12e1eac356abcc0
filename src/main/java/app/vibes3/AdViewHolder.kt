package app.vibes3

import androidx.recyclerview.widget.RecyclerView
import app.vibes.VibesFunctionReference
import app.vibes2.NativeAdView2

/** An ad cell of the content preview row; height is the row height in pixels. */
class AdViewHolder(
    @JvmField val adView: NativeAdView2,
    @JvmField val height: Int,
    @JvmField val listener: VibesFunctionReference,
) : RecyclerView.ViewHolder(adView) {
    init {
        // The cell is as tall as the row; the adapter's bind sets its width.
        adView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, height)
    }
}
