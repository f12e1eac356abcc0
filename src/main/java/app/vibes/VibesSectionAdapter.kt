/*
 * Adapts a list of sections to RecyclerView rows of two kinds: a DefaultItem becomes a
 * toggle-button row and a TopicVibesSectionView becomes a text row. onCreateViewHolder picks the
 * layout from getItemViewType and attaches a click listener and colors. onBindViewHolder fills the
 * row and stores its item in the view tag, and the listener reads that tag to forward a click to
 * onVibePressed.
 */
package app.vibes

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.styles.ActiveItemStyles
import app.ui.binding2.TextBindingImpl
import app.ui.binding2.ToggleButtonBindingImpl
import com.aitype.android.theme.twcolorsoundskeyboard.R
import app.pack.DefaultItem
import com.qualeren.keyboard.framework.vibes.internal.sectionView.TopicVibesSectionView
import com.qualeren.keyboard.framework.vibes.internal.sectionView.VibesSectionView
import emoji.vibes.SectionAdapter

class VibesSectionAdapter(
    sections: MutableList<VibesSectionView>,
    val onVibePressed: (VibesSectionView) -> Any?,
    styles: ActiveItemStyles
) : SectionAdapter(styles, sections) {

    companion object {
        /**
         * These values are returned by getItemViewType and read back in onCreateViewHolder, where
         * any value other than 0 builds a text row.
         */
        private const val DEFAULT_ITEM_TYPE = 0
        private const val PACK_ITEM_TYPE = 1
    }

    /**
     * A section of any other type throws here, so the list may hold only these two kinds.
     */
    override fun getItemViewType(position: Int): Int = when (sections[position]) {
        is DefaultItem -> DEFAULT_ITEM_TYPE
        is TopicVibesSectionView -> PACK_ITEM_TYPE
        else -> throw IllegalStateException()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = sections[position]
        when (holder) {
            is VibeGridHolder -> {
                // This cast holds because VibeGridHolder is only built with a
                // TextBindingImpl in onCreateViewHolder.
                val binding = holder.binding as TextBindingImpl
                bindItem(binding, item as TopicVibesSectionView)
                binding.root.tag = item
            }
            is ContentPreviewHolder -> {
                val binding = holder.binding
                binding.setState(item as VibesSectionView)
                binding.root.tag = item
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        // Called once for each holder that is created.
        val textColor = createTextColors()
        val background = createBackground()
        return if (viewType == DEFAULT_ITEM_TYPE) {
            val binding = ToggleButtonBindingImpl(null, inflater.inflate(R.layout.mocha_vibes_section_toggle_button, parent, false))
            // The listener is attached once per holder and reads the item from the tag set in
            // onBindViewHolder, so a recycled row reports the section it currently shows.
            binding.root.setOnClickListener { view -> onVibePressed(view.tag as VibesSectionView) }
            binding.root.background = background
            binding.button.imageTintList =textColor
            ContentPreviewHolder(binding)
        } else { // pack
            val view = inflater.inflate(R.layout.mocha_vibes_section_text, parent, false)
            val binding = TextBindingImpl(null, view, view as TextView)
            binding.root.setOnClickListener { view -> onVibePressed(view.tag as VibesSectionView) }
            binding.root.background = background
            binding.text.setTextColor(textColor)
            VibeGridHolder(binding)
        }
    }

    /** The binding's item setter: listens to the pack section and marks it for the next rebind. */
    private fun bindItem(binding: TextBindingImpl, section: TopicVibesSectionView) {
        // Slot 0 links the binding to this section before the section becomes the item.
        binding.updateRegistration(0, section)
        binding.item = section
        // Bit 0x1 of dirtyFlags marks the item as changed, and the update is made while locked on
        // the binding. requestRebind then schedules the refresh.
        synchronized(binding) { binding.dirtyFlags = binding.dirtyFlags or 0x1 }
        binding.requestRebind()
    }
}
