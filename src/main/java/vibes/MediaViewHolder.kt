package vibes

import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView
import app.vibes.EditorController
import com.qualeren.keyboard.utils.PlaceholderImageView
import theme.BackgroundDrawableFactory
import theme.PulseAnimator

/** A GIF or sticker cell of the vibes grid; itemWidth is the column width in pixels. */
class MediaViewHolder(
    @JvmField val imageView: PlaceholderImageView,
    animatorFactory: PulseAnimator,
    @JvmField val itemWidth: Int,
    @JvmField val styles: BackgroundDrawableFactory,
    @JvmField val callback: EditorController,
) : RecyclerView.ViewHolder(imageView) {
    /** The press pulse, started on each click before the callback runs. */
    @JvmField val animator: ValueAnimator = PulseAnimator.createPulseAnimator(imageView)

    init {
        // The cell fills its column; the adapter's bind sets its height (RecyclerView gives a cell
        // LayoutParams of its own only after the first bind).
        imageView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }
}
