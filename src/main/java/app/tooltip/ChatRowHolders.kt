package app.tooltip

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.chat.screen.KeyboardColorProvider
import app.chat.screen.ListItem
import app.chat.screen.MenuAction
import app.chat.screen.iconColor
import app.links.LinkOpener
import app.storage.LocalStorage
import app.ui.databinding.TextItemViewBinding
import com.qualeren.sdk.internal.dpToPx
import com.qualeren.sdk.internal.framework.database.SimpleBinding
import com.qualeren.sdk.internal.framework.database.TranslationMenuBinding
import ui.animation.HintAnimator
import ui.animation.Recyclable
import ui.animation.ViewHolderHelper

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

/** The translate answer's first row: the robot icon over the language menu. */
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
