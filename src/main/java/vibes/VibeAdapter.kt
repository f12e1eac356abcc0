/*
 * Shows VibeView items in spanCount columns using two cell kinds: MediaItem as view type 0 in a
 * MediaViewHolder, and GifAdItem as type 1 in an AdViewHolder. A column width is computed from the
 * parent when holders are created and passed to each new holder. Binding sets each cell's height
 * from that width and the item's aspect ratio. Clicks pass the item to the holder's callback, and
 * recycling ends any running animator.
 */
package vibes

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.vibes.EditorController
import app.vibes.GifAdItem
import app.vibes.MediaItem
import app.vibes.VibeItem as VibeView
import app.vibes2.NativeAdView2
import com.qualeren.keyboard.utils.PlaceholderImageView
import kotlin.math.roundToInt
import theme.BackgroundDrawableFactory
import theme.PulseAnimator

/** Adapter for [RecyclerView] to display [VibeView]s in a grid */
internal class VibeAdapter(
        private val vibeAnimatorFactory: PulseAnimator,
        private val callback: EditorController,
        private val styles: BackgroundDrawableFactory,
        private val spanCount: Int
) : ListAdapter<VibeView, RecyclerView.ViewHolder>(VibeDiffCallback()) {

    /**
     * Column width in px, where 0 means it is not yet computed.
     */
    private var itemWidth = 0

    /**
     * Any item that is neither a MediaItem nor a GifAdItem throws, so the list must hold only
     * those two kinds.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is MediaItem -> 0
            is GifAdItem -> 1
            else -> throw IllegalArgumentException("${getItem(position).javaClass} unknown")
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The reset makes the next holder creation recompute the width for the newly attached
        // RecyclerView.
        itemWidth = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (itemWidth == 0) {
            // The inner width is divided by spanCount and rounded to the nearest integer: (1080 -
            // 20 - 20) / 3 = 346.67 gives 347. If the parent has no width yet, the value stays 0
            // and is retried at the next creation.
            itemWidth =
                    Math.rint(
                                    ((parent.width - parent.paddingLeft - parent.paddingRight).toFloat() / spanCount)
                                            .toDouble()
                            )
                            .toFloat()
                            .toInt()
        }

        val viewHolder = when (viewType) {
            0 -> {
                val imageView = PlaceholderImageView(parent.context)
                val mediaHolder = MediaViewHolder(
                        imageView = imageView,
                        animatorFactory = vibeAnimatorFactory,
                        itemWidth = itemWidth,
                        styles = styles,
                        callback = callback
                )
                mediaHolder
            }
            1 -> {
                val adView = NativeAdView2(parent.context)
                val adHolder = AdViewHolder(
                        adView = adView,
                        animatorFactory = vibeAnimatorFactory,
                        itemWidth = itemWidth,
                        callback = callback
                )
                adHolder
            }
            else -> throw IllegalArgumentException("$viewType not one of ${arrayOf(0, 1).joinToString()}")
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MediaViewHolder -> {
                val mediaItem = getItem(position) as MediaItem
                val imageView = holder.imageView
                val layoutParams = imageView.layoutParams
                // A 347 px column with widthHeightRatio 1.5 gives a height of 231, because toInt
                // truncates 231.33.
                layoutParams.height = (holder.itemWidth / mediaItem.widthHeightRatio).toInt()
                imageView.layoutParams = layoutParams
                imageView.loadImage(
                        placeholder = holder.styles.createErrorBarDrawable(),
                        url = mediaItem.previewFormat.url,
                        scaleType = PlaceholderImageView.DEFAULT_SCALE_TYPE
                )
                // Each bind sets a new listener, so a reused view reports the item it is now
                // showing.
                imageView.setOnClickListener {
                        holder.animator.start()
                        holder.callback(mediaItem)
                }
            }
            is AdViewHolder -> {
                val adItem = getItem(position) as GifAdItem
                // A 300x250 ad gives a ratio of 1.2, so a 347 px column gets a height of
                // round(289.17) = 289.
                val ratio = adItem.data.width.toFloat() / adItem.data.height
                val adView = holder.adView
                val layoutParams = adView.layoutParams
                layoutParams.height = (holder.itemWidth / ratio).roundToInt()
                adView.layoutParams = layoutParams
                // Throws IllegalArgumentException when the ad item carries no nativeAd.
                val nativeAd = requireNotNull(adItem.nativeAd)
                adView.nativeAd = nativeAd
                val mediaView = adView.mediaView
                mediaView.setMediaContent(nativeAd.mediaContent)
                // This runs on every bind, so binding the same ad again records another
                // impression.
                nativeAd.recordImpression()
                adView.setOnAdClicked {
                    holder.callback(adItem)
                }
            }
            else -> error("${holder.javaClass} unknown")
        }
    }

    /**
     * A running animator is ended so that a reused holder does not carry it over, and holders of
     * any other kind are left as they are.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when(holder) {
            is MediaViewHolder -> {
                val animator = holder.animator
                if (animator.isRunning) {
                    animator.end()
                }
            }
            is AdViewHolder -> {
                val animator = holder.animator
                if (animator.isRunning) {
                    animator.end()
                }

            }
        }
    }

}
