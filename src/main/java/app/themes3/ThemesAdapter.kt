/*
 * Adapts a list of ThemeItem entries to a RecyclerView with two view types: 1 for ThemeView and 0
 * for ThemePlaceholderView. Any other item throws IllegalArgumentException. onCreateViewHolder
 * inflates either a placeholder layout or a data-bound theme item styled from themeStyles.
 * onBindViewHolder loads the theme preview, from the icon for a DownloadableTheme or from the
 * resources for a ResolvedTheme, or shows a skeleton placeholder. Tapping a theme hands the theme
 * and its position among themes to parentCallback.
 */
package app.themes3

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.di2.getLayoutInflater
import app.theme.DownloadableTheme
import app.theme.ResolvedTheme
import app.ui.binding.DownloadableThemeBinding
import app.ui.binding.DownloadableThemeBindingImpl
import com.aitype.android.theme.twcolorsoundskeyboard.R
import app.theme3.ErrorBarBackground
import com.qualeren.keyboard.themesButton.internal.ThemeItem
import com.qualeren.keyboard.themesButton.internal.ThemePlaceholderView
import com.qualeren.keyboard.themesButton.internal.ThemeView
import com.qualeren.keyboard.utils.PlaceholderImageView

class ThemesAdapter(
    val parentCallback: (ThemeView, Int) -> Unit,
    val themeStyles: ErrorBarBackground
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list triggers no notify call here; the caller has to notify the adapter
     * itself.
     */
    var themes: List<ThemeItem> = emptyList()

    override fun getItemCount() = themes.size

    override fun getItemViewType(position: Int) = when (themes[position]) {
        is ThemeView -> 1
        is ThemePlaceholderView -> 0
        else -> throw IllegalArgumentException()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = themes[position]
        when (getItemViewType(position)) {

            1 -> (holder as ThemeItemViewHolder).apply {
                item as ThemeView
                val placeholderImageView = binding.previewImage
                // Only DownloadableTheme and ResolvedTheme models set the image; a
                // DownloadableTheme shows a fresh skeleton drawable while its icon loads.
                when (val theme = item.model) {
                    is DownloadableTheme -> {
                        placeholderImageView.loadImage(
                            adapter.themeStyles.createSkeletonDrawable(),
                            theme.icon,
                            ImageView.ScaleType.CENTER_INSIDE
                        )
                    }

                    is ResolvedTheme -> {
                        placeholderImageView.showImage(
                            theme.resources.previewSource(),
                            ImageView.ScaleType.CENTER_INSIDE
                        )
                    }
                }
                binding.themeItem = item
                // Counts type-1 items before position, so placeholders are skipped: in [theme,
                // placeholder, theme] the item at position 2 gets index 1. The prefix is rescanned
                // on every bind, so the cost grows with position.
                val themeIndex = themes.subList(0, position)
                    .filterIndexed { index, _ -> this@ThemesAdapter.getItemViewType(index) == 1 }.size
                // The listener captures item and themeIndex at bind time; they change only when
                // the holder is bound again.
                binding.root.setOnClickListener {
                    adapter.parentCallback.invoke(item, themeIndex)
                }
            }

            0 -> (holder as ThemePreviewViewHolder).apply {
                val drawable = themeStyles.createSkeletonDrawable()
                item as ThemePlaceholderView
                // Each bind makes a new skeleton drawable and passes it along with the item's
                // animating flag.
                preview.showPlaceholder(drawable, item.animating)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val inflater = parent.context.getLayoutInflater()
                val binding = inflater.inflate(
                    R.layout.mocha_themes_button_item_placeholder,
                    parent,
                    false
                )
                val imageView = binding.findViewById<PlaceholderImageView>(R.id.image)
                ThemePreviewViewHolder(imageView, binding)
            }

            1 -> {
                val inflater = parent.context.getLayoutInflater()
                val binding = DownloadableThemeBindingImpl(null, inflater.inflate(R.layout.mocha_themes_button_item, parent, false))
                // The state view styles, the preview shape and the progress tint are set once,
                // when the holder is created, so a later change to themeStyles reaches only
                // holders created afterward.
                binding.stateView.styles = themeStyles
                binding.previewImage.image.apply {
                    adjustViewBounds = true
                    setBackgroundResource(R.drawable.mocha_kb_theme_preview_shape)
                    // With the shape as background, clipToOutline clips the preview image to that
                    // shape's outline.
                    clipToOutline = true
                }
                binding.progressBar.indeterminateTintList =
                    ColorStateList.valueOf(themeStyles.currentStyle.progressColor())
                ThemeItemViewHolder(this, binding)
            }

            else -> {
                throw IllegalArgumentException()
            }
        }
    }
}
