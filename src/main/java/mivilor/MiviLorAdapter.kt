/*
 * Feeds a RecyclerView with three kinds of rows: an optional info card at position 0, advert rows
 * and content cards. When hasHeader is true, every adapter position is one past its index in
 * items, so getItemViewType and onBindViewHolder both subtract one before indexing. Colors,
 * drawables and sizes are applied once per view in onCreateViewHolder, while onBindViewHolder only
 * fills per-item text, images and click listeners. Advert holders get a controller on their first
 * bind, and onViewRecycled destroys and clears it so that a reused holder builds a new one.
 */
package mivilor

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlaceholderBinding
import app.databinding.MiviLorInfoBinding
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.qualeren.sdk.MochaSdk
import fj.ItemType

/** Adapter of recycler view for display content item and social hub info items */
class MiviLorAdapter(
    private val styles: MiviLorStyles,
    @JvmField val onItemClick: ItemActionReference,
    @JvmField val onShareClick: ItemActionReference,
    @JvmField val onPlayClick: ItemActionReference,
    private val onInfoClose: InfoCardDismissAction,
    private val info: MiviLorInfo,
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * The LAYOUT_* values are the view types returned by getItemViewType and matched again in
     * onCreateViewHolder; INFO_TILE_SPAN_INDEX is the adapter position of the info card.
     */
    companion object {
        private const val ALPHA_PERCENTAGE = 50
        private const val INFO_TILE_SPAN_INDEX = 0

        private const val LAYOUT_ITEM = 0
        private const val LAYOUT_INFO = 1
        private const val LAYOUT_AD = 2
    }

    /**
     * Callers assign these fields directly, and this class makes no notify call when they change,
     * so a change shows only once the caller refreshes the adapter.
     */
    @JvmField var items = emptyList<MiviLorItem>()
    @JvmField var hasHeader = false
    /**
     * When false, every bound content card hides its type icon.
     */
    @JvmField var showTypeIcon = true

    // The info card, when shown, is one more position before the entries.
    override fun getItemCount() = if (hasHeader) items.size + 1 else items.size
    /**
     * Example: with hasHeader true and three items, position 0 is the info card and positions 1 to
     * 3 read items[0] to items[2]; an ADVERT item among them maps to LAYOUT_AD.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            // Placed in the first span
            hasHeader && position == INFO_TILE_SPAN_INDEX -> LAYOUT_INFO
            items[if (hasHeader) position - 1 else position].type == ItemType.ADVERT -> LAYOUT_AD
            else -> LAYOUT_ITEM
        }
    }

    /**
     * Holders that are neither ContentViewHolder nor AdViewHolder, such as the info card's holder,
     * are left unchanged here.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is ContentViewHolder ->
                with(holder.binding) {
                    val index = if (hasHeader) position - 1 else position
                    val item = items[index]
                    titleText.text = item.title
                    dateText.text = item.date
                    // The callbacks receive the index into items, not the adapter position.
                    shareButton.setOnClickListener { onShareClick(item, index) }
                    moreButton.setOnClickListener { onItemClick(item, index) }

                    placeholderImage.loadImage(
                        styles.createSkeletonDrawable(),
                        item.imageUrl,
                        scaleType = ImageView.ScaleType.CENTER_CROP,
                    )

                    // Only YouTube and Twitch items show a play button; for any other type the
                    // button is hidden again, so a reused view does not keep it visible.
                    when (item.type) {
                        ItemType.YOUTUBE, ItemType.TWITCH -> {
                            playButton.isVisible = true
                            playButton.setOnClickListener { onPlayClick(item, index) }
                        }

                        else -> playButton.isVisible = false
                    }

                    typeImage.apply {
                        if (!showTypeIcon) {
                            isVisible = false
                            // This return leaves onBindViewHolder itself, because apply's lambda
                            // is inline; the type icon is the last step of the content branch, so
                            // nothing else is skipped.
                            return
                        }

                        isVisible = true
                        val resId = when (item.type) {
                            ItemType.YOUTUBE -> R.drawable.mocha_social_hub_youtube
                            ItemType.TWITCH -> R.drawable.mocha_social_hub_twitch
                            ItemType.INSTAGRAM -> R.drawable.mocha_social_hub_instagram
                            ItemType.TWITTER -> R.drawable.mocha_social_hub_twitter
                            ItemType.TIKTOK -> R.drawable.mocha_social_hub_tiktok
                            ItemType.FACEBOOK -> R.drawable.mocha_social_hub_facebook
                            ItemType.RSS -> R.drawable.mocha_social_hub_rss
                            else -> null
                        }
                        // A null id skips setImageResource and leaves the view's current image as
                        // it is.
                        resId?.let { setImageResource(it) }
                    }
                }

            is AdViewHolder -> {
                // The null check stops a rebind of the same holder from building a second
                // controller. If newMiviLorAdvertController returns null, adView stays null and
                // the next bind tries again.
                if (holder.adView == null) {
                    val shController = MochaSdk.Adverts().newMiviLorAdvertController()
                    shController?.showBanner(holder.itemView as FrameLayout)
                    holder.adView = shController
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when {
            // Any view type other than item or advert, which here means LAYOUT_INFO, builds the
            // info card.
            viewType != LAYOUT_ITEM && viewType != LAYOUT_AD -> MiviLorInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ).apply {
                val infoItemView = infoItem

                // info close icon

                icon.apply {
                    // A transparent primary color leaves the close icon untinted, so it keeps the
                    // drawable's own color; the background gets the same treatment with the
                    // secondary color.
                    setImageDrawable(
                        ContextCompat.getDrawable(styles.context, R.drawable.mocha_social_close)!!.apply {
                            val primaryColor = styles.colors.primaryColor()
                            if (primaryColor != Color.TRANSPARENT) {
                                setTint(primaryColor)
                            }
                        },
                    )
                    // Closing runs InfoCardDismissAction, which clears showInfoCard on the
                    // presenter and rebuilds the list.
                    setOnClickListener { onInfoClose() }
                }

                // Background shape

                val backgroundDrawable = ContextCompat.getDrawable(
                    styles.context,
                    R.drawable.mocha_social_tutorial_background,
                )!!
                val secondaryColor = styles.colors.secondaryColor()

                if (secondaryColor != Color.TRANSPARENT) {
                    backgroundDrawable.setTint(secondaryColor)
                }

                infoItemView.background = backgroundDrawable

                // info description

                val primaryColor = styles.colors.primaryColor()

                description.apply {
                    setTextColor(primaryColor)
                    text = info.description
                }

                title.apply {
                    setTextColor(primaryColor)
                    text = info.title
                }

                // The binding is stored on the info item view, and that view, not the binding's
                // root, is what PlaceholderViewHolder wraps.
                infoItemView.binding = this
            }.let { PlaceholderViewHolder(it.infoItem) }

            viewType == LAYOUT_AD -> AdViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.mocha_social_hub_advert_item,
                    parent,
                    false,
                ),
            )

            else -> PlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .apply {
                    root.clipToOutline = true

                    playButton.setImageDrawable(
                        ContextCompat.getDrawable(styles.context, R.drawable.mocha_social_play)!!,
                    )
                    shareButton.setImageDrawable(
                        ContextCompat.getDrawable(styles.context, R.drawable.mocha_social_share)!!.apply {
                            setTint(Color.WHITE)
                        },
                    )

                    titleText.setTextColor(styles.primaryColor)
                    // Date text is white at half opacity: 255 * 50 * 0.01 = 127.5, which truncates
                    // to alpha 127.
                    dateText.setTextColor(
                        ColorUtils.setAlphaComponent(
                            Color.WHITE,
                            (Color.alpha(Color.WHITE) * ALPHA_PERCENTAGE * 0.01f).toInt(),
                        ),
                    )
                    moreButton.setTextColor(styles.secondaryColor)

                    val itemWidth = parent.resources.getDimensionPixelSize(
                        R.dimen.mocha_social_hub_item_width,
                    )
                    // Every content card gets the fixed width from mocha_social_hub_item_width and
                    // the full height of the parent.
                    val params = RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT)
                    root.layoutParams = params

                    placeholderImage.apply {
                        image.scaleType = ImageView.ScaleType.CENTER_CROP
                        foreground = ContextCompat.getDrawable(
                            styles.context,
                            R.drawable.mocha_social_card_protection,
                        )!!
                    }

                    typeImage.apply {
                        imageTintList = ColorStateList.valueOf(Color.WHITE)
                        background = ContextCompat.getDrawable(
                            styles.context,
                            R.drawable.mocha_social_item_type_background,
                        )!!
                    }
                }
                .let { ContentViewHolder(it) }
        }
    }

    /**
     * Only advert holders release anything here; the controller is destroyed and cleared so that
     * the next onBindViewHolder on this holder creates a new one.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        if (holder is AdViewHolder) {
            holder.adView?.destroy()
            holder.adView = null
        }
    }
}
