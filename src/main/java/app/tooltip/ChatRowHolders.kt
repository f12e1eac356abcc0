package app.tooltip

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.chat.screen.KeyboardColorProvider
import app.chat.screen.ListItem
import app.chat.screen.MenuAction
import app.chat.screen.iconColor
import app.chat.screen.savedSelection
import app.chat.screen.textColor
import com.aitype.android.theme.twcolorsoundskeyboard.R
import app.links.LinkOpener
import app.storage.LocalStorage
import app.ui.databinding.TextItemViewBinding
import com.qualeren.sdk.internal.dpToPx
import com.qualeren.sdk.internal.framework.database.SimpleBinding
import com.qualeren.sdk.internal.framework.database.TranslationMenuBinding
import ui.animation.HintAnimator
import ui.animation.Recyclable
import ui.animation.ViewHolderHelper
import java.util.Locale

/** The no-op callback of the chat adapter (scroll to bottom on the chat screen). */
typealias UnitAction = tooltip2.UnitAction

/** A chat row whose text selection menu reports its actions. */
abstract class SelectableRowHolder(
    view: View,
    @JvmField val onSelectionAction: (MenuAction) -> Unit,
) : RecyclerView.ViewHolder(view)

/**
 * One entry of a chat row's selection menu (SelectionActionCallback's order: open, share,
 * select all, copy = kinds 0, 1, 3, 2): reports the action.
 */
class SelectionAction(
    private val holder: SelectableRowHolder,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        holder.onSelectionAction(
            when (kind) {
                0 -> MenuAction.OPEN
                1 -> MenuAction.SHARE
                2 -> MenuAction.COPY
                else -> MenuAction.SELECT_ALL
            }
        )
    }
}

typealias FeedbackSelectionAction = SelectionAction
typealias UserSelectionAction = SelectionAction
typealias RobotSelectionAction = SelectionAction

/** The row shown while the answer loads. */
class LoadingViewHolder(
    @JvmField val binding: TextItemViewBinding,
    @JvmField val styles: KeyboardColorProvider,
    @JvmField val animatorRegistry: ViewHolderHelper,
) : RecyclerView.ViewHolder(binding.root), Recyclable {
    override fun recycle() = animatorRegistry.recycle()
}

/** A robot answer. */
class TextViewHolder(
    @JvmField val binding: TextItemViewBinding,
    @JvmField val styles: KeyboardColorProvider,
    onSelectionAction: (MenuAction) -> Unit,
    @JvmField val hintAnimator: HintAnimator,
    @JvmField val animatorRegistry: ViewHolderHelper,
    @JvmField val linkNavigator: LinkOpener,
) : SelectableRowHolder(binding.root, onSelectionAction), Recyclable {
    @JvmField val verticalPadding: Int = binding.textBackground.paddingBottom

    override fun recycle() {
        animatorRegistry.recycle()
        hintAnimator.reset()
    }
}

/** A message of the user. */
class UserMessageViewHolder(
    @JvmField val binding: TextItemViewBinding,
    @JvmField val styles: KeyboardColorProvider,
    onSelectionAction: (MenuAction) -> Unit,
    @JvmField val animatorRegistry: ViewHolderHelper,
    @JvmField val linkNavigator: LinkOpener,
) : SelectableRowHolder(binding.root, onSelectionAction), Recyclable {
    @JvmField val verticalPadding: Int = binding.textBackground.paddingBottom

    override fun recycle() = animatorRegistry.recycle()
}

/** A robot answer to a tooltip request (spellcheck, rephrase, translate). */
class TextItemViewHolder(
    @JvmField val binding: TextItemViewBinding,
    @JvmField val styles: KeyboardColorProvider,
    onSelectionAction: (MenuAction) -> Unit,
    @JvmField val scrollToBottom: () -> Unit,
    @JvmField val linkNavigator: LinkOpener,
) : SelectableRowHolder(binding.root, onSelectionAction) {
    @JvmField val verticalPadding: Int = binding.textBackground.paddingBottom
}

/** The divider between two chat topics. */
class TopicViewHolder(
    @JvmField val binding: SimpleBinding,
    @JvmField val styles: KeyboardColorProvider,
) : RecyclerView.ViewHolder(binding.root)

/**
 * The translate answer's first row: the robot icon beside the language menu. The menu is open
 * until a language is chosen; choosing one keeps it in the chat's preferences ("language", which
 * the translate request sends) and asks for the translation again.
 */
class TranslationMenuViewHolder(
    @JvmField val binding: TranslationMenuBinding,
    @JvmField val storage: LocalStorage,
    @JvmField val styles: KeyboardColorProvider,
    @JvmField val onRecompose: () -> Unit,
    @JvmField val onChanged: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.robotIcon.setColorFilter(styles.currentStyle.iconColor)
        binding.robotIndicator.setColorFilter(styles.dimmedColor)
        val menu = binding.languagesMenu
        val languages = menu.resources.getStringArray(R.array.jalbedor_text_translate_languages)
        menu.setAdapter(LanguagesMenuAdapter(languages, storage, styles.currentStyle.textColor))
        menu.setOnChildClickListener { _, _, _, child, _ ->
            storage.sharedPreferences.edit().putString("language", languages[child]).apply()
            menu.collapseGroup(0)
            onChanged()
            onRecompose()
            true
        }
        // A list in a list row is measured one row tall: the menu is given the height of its shown rows.
        menu.setOnGroupExpandListener { fitHeight(menu) }
        menu.setOnGroupCollapseListener { fitHeight(menu) }
        if (storage.savedSelection() == null) menu.expandGroup(0) else fitHeight(menu)
    }

    private fun fitHeight(menu: ExpandableListView) {
        val adapter = menu.expandableListAdapter
        val width = View.MeasureSpec.makeMeasureSpec(menu.resources.displayMetrics.widthPixels, View.MeasureSpec.AT_MOST)
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        var height = 0
        for (group in 0 until adapter.groupCount) {
            val header = adapter.getGroupView(group, menu.isGroupExpanded(group), null, menu)
            header.measure(width, unspecified)
            height += header.measuredHeight
            for (child in 0 until if (menu.isGroupExpanded(group)) adapter.getChildrenCount(group) else 0) {
                val row = adapter.getChildView(group, child, false, null, menu)
                row.measure(width, unspecified)
                height += row.measuredHeight
            }
        }
        menu.layoutParams = menu.layoutParams.apply { this.height = height }
    }
}

/** The language menu: one group, "Translate to" the chosen language, with the languages (ISO codes) as children. */
private class LanguagesMenuAdapter(
    private val languages: Array<String>,
    private val storage: LocalStorage,
    private val textColor: Int,
) : BaseExpandableListAdapter() {
    override fun getGroupCount() = 1
    override fun getChildrenCount(groupPosition: Int) = languages.size
    override fun getGroup(groupPosition: Int): Any? = storage.savedSelection()
    override fun getChild(groupPosition: Int, childPosition: Int): Any = languages[childPosition]
    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()
    override fun getChildId(groupPosition: Int, childPosition: Int) = childPosition.toLong()
    override fun hasStableIds() = true
    override fun isChildSelectable(groupPosition: Int, childPosition: Int) = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val chosen = storage.savedSelection()
        return row(convertView, parent).apply {
            text = if (chosen == null) context.getString(R.string.jalbedor_text_translate_choose)
            else context.getString(R.string.jalbedor_text_translate_to, Locale(chosen).displayLanguage)
        }
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View =
        row(convertView, parent).apply { text = Locale(languages[childPosition]).displayLanguage }

    private fun row(convertView: View?, parent: ViewGroup): TextView =
        convertView as? TextView ?: TextView(parent.context).apply {
            setTextColor(textColor)
            textSize = 16f
            val padding = dpToPx(12)
            setPadding(padding * 3, padding, padding, padding)
        }
}

/** Rows are the same when their ids are, unchanged when equal. */
class ChatTextDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem.id == newItem.id

    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
}

/** Space of [spacingDp] between the chat's rows. */
class SpacingDecoration(context: Context, spacingDp: Int) : RecyclerView.ItemDecoration() {
    private val spacing = (spacingDp * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = spacing
    }
}

/** Opens a link of a chat row in the keyboard's browser. */
fun LinkOpener.openLink(link: String) = openLink(link, false)

/** The message's place in its topic (the welcome message has Int.MAX_VALUE). */
val kl.ChatMessage.order: Int get() = index
