package emoji.vibes

import androidx.recyclerview.widget.RecyclerView
import app.di2.layoutInflater
import app.pack.BaseItem
import app.pack.CategoryItem
import app.pack.DefaultItem
import app.pack.NamedItem as TopicVibesSectionView
import app.styles.ActiveItemStyles
import app.ui.binding2.ImageButtonBinding
import app.ui.binding2.ToggleButtonBinding

class VibesSectionAdapter(
    sections: List<BaseItem>,
    listener: ((BaseItem) -> Unit)?,
    styles: ActiveItemStyles
) : SectionAdapter(styles, sections) {

    val listener = listener
    /**
     * View type 0 is only for DefaultItem; onCreateViewHolder must map the same numbers to the
     * same holders.
     */
    override fun getItemViewType(position: Int): Int =
        when (sections[position]) {
            is DefaultItem -> 0
            else -> 1
        }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = sections[position]
        when (holder) {
            is SectionHeaderViewHolder -> with(holder.binding) {
                // Every item that is not a DefaultItem must be both TopicVibesSectionView and
                // CategoryItem, or these casts throw.
                category = item as TopicVibesSectionView
                button.setImageResource((item as CategoryItem).category.iconId)
                // Click listeners are set once at creation, so they read the currently bound item
                // from this tag.
                root.tag = item
            }
            is SectionViewHolder -> with(holder.binding) {
                default = item
                // Rebinding a recycled holder replaces the tag, so clicks report the new item.
                root.tag = item
            }
            else -> {}
        }
    }
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        val inflater = parent.context.layoutInflater()
        // Each holder gets its own colors and background.
        val textColors = createTextColors()
        val background = createBackground()
        return when (viewType) {
            0 -> ToggleButtonBinding.inflate(inflater, parent, false)
                .apply {
                    // The bound item is kept in the root view's tag
                    root.setOnClickListener { listener?.invoke(it.tag as BaseItem) }
                    root.background = background
                    button.imageTintList = textColors
                }.let(::SectionViewHolder)
            else -> ImageButtonBinding.inflate(inflater, parent, false)
                .apply {
                    root.setOnClickListener { listener?.invoke(it.tag as BaseItem) }
                    root.background = background
                    button.imageTintList = textColors
                }.let(::SectionHeaderViewHolder)
        }
    }
}
