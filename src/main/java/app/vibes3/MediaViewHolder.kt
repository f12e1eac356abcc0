package app.vibes3

import androidx.recyclerview.widget.RecyclerView
import app.vibes.VibesFunctionReference
import com.qualeren.keyboard.utils.PlaceholderImageView
import theme.BackgroundDrawableFactory

/** A GIF or sticker cell of the content preview row; height is the row height in pixels. */
class MediaViewHolder(
    @JvmField val image: PlaceholderImageView,
    @JvmField val styles: BackgroundDrawableFactory,
    @JvmField val height: Int,
    @JvmField val listener: VibesFunctionReference,
) : RecyclerView.ViewHolder(image) {
    init {
        // The cell is as tall as the row; the adapter's bind sets its width (RecyclerView gives a
        // cell LayoutParams of its own only after the first bind).
        image.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, height)
    }
}
