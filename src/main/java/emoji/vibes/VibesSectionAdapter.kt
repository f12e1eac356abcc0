/*
 * Adapts a list of section items into a row of buttons: a DefaultItem becomes a toggle button,
 * every other item an image button with its category icon. Both kinds share one click path:
 * binding stores the item in the root view's tag, and the click handler, set once at creation,
 * reads the tag back and passes it to the optional listener. Tint colors and background come from
 * base-adapter helpers when each holder is created.
 */
package emoji.vibes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aitype.android.theme.twcolorsoundskeyboard.R
import app.pack.BaseItem
import app.pack.CategoryItem
import app.pack.DefaultItem
import app.pack.NamedItem as TopicVibesSectionView
import app.styles.ActiveItemStyles
import app.ui.binding2.ImageButtonBindingImpl
import app.ui.binding2.ToggleButtonBindingImpl

class VibesSectionAdapter(
    sections: List<BaseItem>,
    listener: ((BaseItem) -> Unit)?,
    styles: ActiveItemStyles
) : SectionAdapter(styles, sections) {

    val listener = listener
    /**
     * Type 0 pairs with the toggle layout and type 1 with the image layout in onCreateViewHolder,
     * so both whens must change together.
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
                // Non-default items are cast to the named item and then to CategoryItem, so any
                // other item subtype here throws ClassCastException.
                bindItem(this as ImageButtonBindingImpl, item as TopicVibesSectionView)
                button.setImageResource((item as CategoryItem).category.iconId)
                // Refreshing the tag on every bind is what makes a recycled holder's click report
                // its current item rather than an earlier one.
                root.tag = item
            }
            is SectionViewHolder -> with(holder.binding) {
                setState(item as BaseItem)
                root.tag = item
            }
            else -> {}
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val textColors = createTextColors()
        // Called per holder, so each new holder gets its own color list and background.
        val background = createBackground()
        return when (viewType) {
            0 -> ToggleButtonBindingImpl(null, inflater.inflate(R.layout.mocha_vibes_section_toggle_button, parent, false))
                .apply {
                    // The bound item is kept in the root view's tag
                    root.setOnClickListener { listener?.invoke(it.tag as BaseItem) }
                    root.background = background
                    button.imageTintList = textColors
                }.let(::SectionViewHolder)
            else -> ImageButtonBindingImpl(null, inflater.inflate(R.layout.mocha_vibes_section_image_button, parent, false))
                .apply {
                    root.setOnClickListener { listener?.invoke(it.tag as BaseItem) }
                    root.background = background
                    button.imageTintList = textColors
                }.let(::SectionHeaderViewHolder)
        }
    }

    /** The binding's item setter: listens to the category and marks it for the next rebind. */
    private fun bindItem(binding: ImageButtonBindingImpl, category: TopicVibesSectionView) {
        // Slot 0 registers the category so that later changes to it mark the binding for an
        // update.
        binding.updateRegistration(0, category)
        binding.item = category
        // Bit 0x1 marks the item as changed; the flag is updated under the binding's lock before a
        // rebind is requested.
        synchronized(binding) { binding.dirtyFlags = binding.dirtyFlags or 0x1 }
        binding.requestRebind()
    }
}
