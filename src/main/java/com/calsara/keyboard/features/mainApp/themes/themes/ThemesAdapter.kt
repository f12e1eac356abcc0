/*
 * RecyclerView adapter for the themes screen that shows three kinds of rows from the list the
 * caller assigns to items: title headers, placeholder tiles and theme tiles. The view type chosen
 * from each item's class drives both holder creation and binding, and an unknown item class or
 * view type throws IllegalArgumentException. Theme tiles show either a downloadable theme's icon
 * or a resolved theme's own preview, and report taps through onItemClick with the tile's index
 * among theme tiles.
 */
package com.calsara.keyboard.features.mainApp.themes.themes

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.qualeren.keyboard.utils.PlaceholderImageView
import com.calsara.keyboard.features.mainApp.themes.databinding.MainAppThemesItemThemeBinding as ThemesItemThemeBinding
import drawables.placeholderDrawable
import app.theme.DownloadableTheme
import app.theme.ResolvedTheme

class ThemesAdapter(
    context: Context,
    val onItemClick: (ThemeItem, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Built once from the context and shared by every placeholder row and every downloadable theme
     * preview.
     */
    val placeholder: Drawable = context.placeholderDrawable()
    var items: List<ThemeListItem> = emptyList()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = when (val item = items[position]) {
        is ThemeItem -> viewTypeTheme
        is ThemeHeaderItem -> viewTypeTitle
        is ThemePlaceholder -> viewTypePlaceholder
        else -> throw IllegalArgumentException()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when (val viewType = getItemViewType(position)) {
            // The title layout's root is cast to TextView, so that layout must have a TextView as
            // its root.
            viewTypeTitle -> ((holder as EmptyViewHolder).itemView as TextView).setText(
                (item as ThemeHeaderItem).titleRes
            )
            viewTypePlaceholder -> (holder as PlaceholderViewHolder).imageView.showPlaceholder(
                placeholder,
                (item as ThemePlaceholder).flag
            )
            viewTypeTheme -> (holder as ItemOwner).run {
                item as ThemeItem
                binding.preview.run {
                    val preview = item.item
                    when (preview) {
                        is DownloadableTheme -> loadImage(
                            adapter.placeholder,
                            preview.icon,
                            ImageView.ScaleType.CENTER_INSIDE
                        )
                        is ResolvedTheme -> {
                            preview.resources.loadAttributes()
                            showImage(
                                preview.resources.preview,
                                ImageView.ScaleType.CENTER_INSIDE
                            )
                        }
                    }
                }
                binding.item = item

                // The index counts earlier rows of the same view type, so headers and placeholders
                // are skipped; e.g. rows [title, theme, theme] give the third row index 1. Every
                // bind scans all earlier rows.
                val index = items.subList(0, position).withIndex()
                    .count { indexedValue -> getItemViewType(indexedValue.index) == viewType }

                // The listener is set on every bind, so a recycled view captures the current item
                // and index.
                binding.root.setOnClickListener {
                    onItemClick(item, index)
                }
            }
        }
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        LayoutInflater.from(parent.context).run {
            when (viewType) {
                viewTypeTitle -> inflate(
                    R.layout.main_app_themes_item_title,
                    /* root = */ parent,
                    /* attachToRoot = */ false
                ).let { root ->
                    EmptyViewHolder(
                        root
                    )
                }
                viewTypePlaceholder -> inflate(
                    R.layout.main_app_themes_item_placeholder,
                    /* root = */ parent,
                    /* attachToRoot = */ false
                ).findViewById<PlaceholderImageView>(R.id.image)
                    .apply {
                        // clipToOutline with the preview shape as background clips the image to
                        // that shape; theme tiles get the same on their root.
                        clipToOutline = true
                        background = androidx.core.content.ContextCompat.getDrawable(
                            context,
                            R.drawable.main_app_themes_preview_shape
                        )
                    }
                    .let(::PlaceholderViewHolder)

                viewTypeTheme -> ThemesItemThemeBinding
                    .inflate(
                        /* inflater = */ this,
                        /* root = */ parent,
                        /* attachToRoot = */ false
                    ).apply {
                        root.run {
                            clipToOutline = true
                            background = androidx.core.content.ContextCompat.getDrawable(
                                context,
                                R.drawable.main_app_themes_preview_shape
                            )
                        }
                    }
                    .let {
                        // The holder keeps this adapter so binding can reach its shared
                        // placeholder.
                        ItemOwner(this@ThemesAdapter, it)
                    }
                else -> throw IllegalArgumentException()
            }
        }

    /**
     * View type ids that getItemViewType, onBindViewHolder and onCreateViewHolder must agree on.
     */
    private companion object {
        const val viewTypeTitle = 0
        const val viewTypePlaceholder = 1
        const val viewTypeTheme = 2
    }
}
