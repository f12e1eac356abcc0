package app.vibes

import androidx.recyclerview.widget.RecyclerView
import app.di2.layoutInflater
import app.styles.ActiveItemStyles
import app.ui.binding2.MochaVibesRecentSectionBinding
import app.ui.binding2.MochaVibesSectionBinding
import app.pack.DefaultItem
import com.qualeren.keyboard.framework.vibes.internal.sectionView.TopicVibesSectionView
import com.qualeren.keyboard.framework.vibes.internal.sectionView.VibesSectionView
import emoji.vibes.SectionAdapter

class VibesSectionAdapter(
    sections: MutableList<VibesSectionView>,
    private val onVibePressed: (VibesSectionView) -> Unit,
    styles: ActiveItemStyles
) : SectionAdapter(styles, sections) {

    companion object {
        private const val DEFAULT_ITEM_TYPE = 0
        private const val PACK_ITEM_TYPE = 1
    }

    /**
     * Only DefaultItem and TopicVibesSectionView are supported; any other section type throws, so
     * sections must hold just these two.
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
                // MochaVibesSectionBinding in onCreateViewHolder.
                val binding = holder.binding as MochaVibesSectionBinding
                binding.item = item as TopicVibesSectionView
                // The tag carries the bound item so the click listener, set once per holder, reads
                // the current item after recycling.
                binding.root.tag = item
            }
            is ContentPreviewHolder -> {
                val binding = holder.binding
                binding.state = item
                binding.root.tag = item
            }
        }
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = context.layoutInflater
        val textColor = createTextColors()
        val background = createBackground()
        // Any view type other than DEFAULT_ITEM_TYPE gets the pack layout.
        return if (viewType == DEFAULT_ITEM_TYPE) {
            val binding = MochaVibesRecentSectionBinding.inflate(inflater, parent, false)
            // The item is read from the tag at click time rather than captured here, because
            // holders are rebound to other positions.
            binding.root.setOnClickListener { view -> onVibePressed(view.tag as VibesSectionView) }
            binding.root.background = background
            binding.button.imageTintList =textColor
            ContentPreviewHolder(binding)
        } else { // pack
            val binding = MochaVibesSectionBinding.inflate(inflater, parent, false)
            binding.root.setOnClickListener { view -> onVibePressed(view.tag as VibesSectionView) }
            binding.root.background = background
            binding.text.setTextColor(textColor)
            VibeGridHolder(binding)
        }
    }
}
