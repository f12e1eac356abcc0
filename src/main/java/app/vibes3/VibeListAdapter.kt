/*
 * Shows VibeItem entries in a RecyclerView, diffed by VibeDiffCallback, with two view kinds: media
 * thumbnails and native ads. getItemViewType maps the item class to a type, and onCreateViewHolder
 * builds the matching holder with the column count and listener. onBindViewHolder sets each view's
 * width from the holder's height and the item's aspect ratio, loads the content and routes clicks
 * to the listener.
 */
package app.vibes3

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.vibes.GifAdItem
import app.vibes.MediaItem
import app.vibes.VibeItem
import app.vibes.VibesFunctionReference
import app.vibes2.NativeAdView2
import com.qualeren.keyboard.utils.PlaceholderImageView
import kotlin.math.roundToInt
import theme.BackgroundDrawableFactory
import vibes.VibeDiffCallback

class VibeListAdapter(
    private val columnCount: Int, private val listener: VibesFunctionReference,
    /** styles used by the media items */
    private val styles: BackgroundDrawableFactory
) : ListAdapter<VibeItem, RecyclerView.ViewHolder>(VibeDiffCallback()) {
    override fun getItemViewType(position: Int): Int {
        val item: VibeItem = getItem(position)
        // A VibeItem of another kind has no view type and throws.
        return when (item) {
            is GifAdItem -> VIEW_TYPE_ADS

            is MediaItem -> VIEW_TYPE_MEDIA
            else -> throw IllegalArgumentException("${item.javaClass} unknown")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemListener: VibesFunctionReference = listener
        val columns: Int = columnCount
        val context = parent.context
        val viewHolder: RecyclerView.ViewHolder
        // Types only come from getItemViewType, so any other value throws instead of building a
        // mismatched holder.
        when (viewType) {
            VIEW_TYPE_MEDIA -> {
                val view: PlaceholderImageView = PlaceholderImageView(context)
                viewHolder = MediaViewHolder(view, styles, columns, itemListener)
            }

            VIEW_TYPE_ADS -> {
                viewHolder = AdViewHolder(NativeAdView2(context), columns, itemListener)
            }

            else -> throw IllegalArgumentException("$viewType not one of ${listOf(VIEW_TYPE_MEDIA, VIEW_TYPE_ADS)}")
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below rely on getItemViewType and onCreateViewHolder pairing MediaItem with
        // MediaViewHolder and GifAdItem with AdViewHolder.
        when (holder) {
            is MediaViewHolder -> {
                val item = getItem(position) as MediaItem
                with(holder.image) {
                    // Ratio 1.5 at holder height 200 gives width 300. toInt truncates any
                    // fraction.
                    updateLayoutParams { width = (holder.height * item.widthHeightRatio).toInt() }
                    loadImage(holder.styles.createErrorBarDrawable(), item.thumbnailUrl, PlaceholderImageView.DEFAULT_SCALE_TYPE)
                    // The listener is replaced on every bind, so a recycled view reports its
                    // current item.
                    setOnClickListener { holder.listener(item) }
                }
            }

            is AdViewHolder -> {
                val item = getItem(position) as GifAdItem
                val size = item.data
                // toFloat avoids integer division. A 320×240 size gives about 1.333, which at
                // height 150 rounds to width 200.
                val ratio = size.width.toFloat() / size.height
                with(holder.adView) {
                    updateLayoutParams { width = (ratio * holder.height).roundToInt() }
                    // An ad item without a native ad throws IllegalArgumentException here.
                    val nativeAd = requireNotNull(item.nativeAd)
                    this.nativeAd = nativeAd
                    mediaView.setMediaContent(nativeAd.mediaContent)
                    // Runs on every bind, so rebinding the same item records another impression.
                    nativeAd.recordImpression()
                    onAdClicked = { holder.listener(item) }
                }
            }

            else -> throw IllegalStateException("${holder.javaClass} unknown")
        }
    }

    companion object {
        private const val VIEW_TYPE_MEDIA = 0
        private const val VIEW_TYPE_ADS = 1
    }
}
