/*
 * Turns a list of `ListItem` values into chat rows for a `RecyclerView`, with each row built from
 * one of six view types. `getItemViewType` picks the row kind from the item's class, its sender,
 * its loading flag, the kind of `translationMenu` and the position. `onCreateViewHolder` inflates
 * the matching holder, and `onBindViewHolder` styles it from `KeyboardColorProvider` colours and
 * wires the row buttons to the constructor callbacks. `shownMessageIds` is seeded by
 * `onCurrentListChanged` and then grown on each user-message bind; it decides which user message
 * fades in, and each id does so only once. Animators started during a bind are kept in the
 * holder's `animatorRegistry`, so a later bind of a reused holder can cancel them.
 */
package app.tooltip

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.work.h0_2
import java.util.Collections
import java.util.WeakHashMap
import app.chat.model.MessageSender
import app.chat.screen.KeyboardColorProvider
import app.chat.screen.ListItem
import app.chat.screen.MessageListItem
import app.chat.screen.TopicListItem
import app.chat.screen.MenuAction
import app.chat.screen.borderColor
import app.chat.screen.iconColor
import app.chat.screen.textColor
import app.graphics.ColorTools
import app.links.LinkOpener
import app.links.SelectionActionCallback
import tooltip.PromptRequest
import tooltip.TranslateRequest
import app.storage.LocalStorage
import app.text.enableSelection
import app.ui.databinding.TextItemViewBinding
import app.ui.tintBackground
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.qualeren.sdk.internal.dpToPx
import com.qualeren.sdk.internal.framework.database.SimpleBinding
import com.qualeren.sdk.internal.framework.database.TranslationMenuBinding
import ui.animation.HintAnimator
import ui.animation.Recyclable
import ui.animation.ViewHolderHelper

/**
 * Items are compared through `ChatTextDiffCallback`. The adapter keeps no list of its own; every
 * bind reads `getItem` and `currentList`. The value of `translationMenu` changes how robot rows
 * are typed: with null they are plain robot messages, with a `TranslateRequest` the row at
 * position 0 becomes the translation menu, and with any non-null value the other robot rows become
 * feedback rows.
 */
class ChatTextAdapter(
    private val styles: KeyboardColorProvider,
    private val linkNavigator: LinkOpener,
    private val onRecomposeClicked: () -> Unit,
    private val onCopyClicked: (MessageListItem) -> Unit,
    private val onPasteClicked: (MessageListItem) -> Unit,
    private val onTopicClicked: (MenuAction) -> Unit,
    private val onEmojiClicked: (String) -> Unit,
    private val scrollToBottom: () -> Unit,
    private val translationMenu: PromptRequest?,
    private val storage: LocalStorage,
) :
    ListAdapter<ListItem, RecyclerView.ViewHolder>(ChatTextDiffCallback()) {

    /**
     * Holds the ids of messages treated as already seen. A user message fades in only if it is the
     * last user message and its id is missing here. The id is added right after that bind, so
     * rebinding the same message later shows it at once.
     */
    private val shownMessageIds = mutableSetOf<Int>()

    /**
     * These are text views that already carry the scroll-to-bottom layout listener.
     */
    private val scrollListenedViews: MutableSet<View> = Collections.newSetFromMap(WeakHashMap())

    /**
     * Worked example with `translationMenu` a `TranslateRequest` and a robot item that is not
     * loading: at position 0 the type is `ITEM_VIEW_TYPE_TRANSLATION_MENU_ITEM` (5), and at
     * position 2 it is `ITEM_VIEW_TYPE_FEEDBACK_ITEM` (4). Any `ListItem` subclass other than a
     * message or a topic throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is MessageListItem -> when (item.message.sender) {
                // The `when` branches are tried in order, so a loading robot item is always typed
                // as loading, even at position 0 with a translation request.
                MessageSender.ROBOT -> when {
                    item.isLoading -> ITEM_VIEW_TYPE_LOADING

                    // Only position 0 can become the translation menu, and only when the request
                    // is a `TranslateRequest`.
                    translationMenu is TranslateRequest && position == 0 ->
                        ITEM_VIEW_TYPE_TRANSLATION_MENU_ITEM
                    // This branch is reached for any non-null request that did not match above,
                    // including a `TranslateRequest` at any position other than 0.
                    translationMenu != null ->
                        ITEM_VIEW_TYPE_FEEDBACK_ITEM
                    else -> ITEM_VIEW_TYPE_ROBOT_MESSAGE
                }

                // User messages ignore `isLoading` and `translationMenu` entirely.
                MessageSender.USER -> ITEM_VIEW_TYPE_USER_MESSAGE
            }

            is TopicListItem -> ITEM_VIEW_TYPE_TOPIC
            else -> throw IllegalArgumentException("Unknown list item $item")
        }
    }

    /**
     * The branch is chosen by the holder's class, which `onCreateViewHolder` fixed from the view
     * type. Holders are reused across positions, so each branch sets the visibility, colour and
     * listeners of every view its row kind uses, rather than relying on earlier state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LoadingViewHolder -> {
                with(holder.binding) {
                    // `INVISIBLE` rather than `GONE` keeps the text view's space in the layout
                    // while the loading indicator is shown.
                    text.text = ""
                    text.visibility = View.INVISIBLE
                    // Text selection is turned off because the loading row has no text to select.
                    text.setTextIsSelectable(false)

                    robotIcon.visibility = View.VISIBLE
                    // Colours are read from the current style at bind time, so a style change
                    // shows only after the row is bound again.
                    robotIcon.setColorFilter(holder.styles.getCurrentStyle().iconColor)
                    robotIndicator.visibility = View.VISIBLE
                    robotIndicator.setColorFilter(
                        holder.styles.getDimmedColor(),
                        PorterDuff.Mode.SRC_IN
                    )
                    // Alpha is reset to 1 because the pulse below animates between 1 and 0.7, and
                    // a reused view could still hold a mid-pulse value.
                    robotIndicator.alpha = 1f

                    loading.tintBackground(holder.styles.getDimmedColor())
                    loading.alpha = 1f
                    loading.visibility = View.VISIBLE
                    // The loading tint keeps the icon colour but scales its alpha by
                    // `LOADING_ALPHA_PERCENT`: an alpha of 255 becomes 255 × 80 × 0.01 = 204.
                    val iconColor = holder.styles.getCurrentStyle().iconColor
                    loading.setColorFilter(
                        ColorTools.setAlpha(
                            iconColor,
                            (Color.alpha(iconColor) * LOADING_ALPHA_PERCENT * 0.01f).toInt()
                        )
                    )

                    userIndicator.visibility = View.GONE
                    actions.visibility = View.GONE

                    // Every animator started here repeats without end, so it stops only when
                    // something cancels it through the registry.
                    val registry = holder.animatorRegistry
                    // Pulses a view's alpha until the registry cancels it
                    val pulse: (View) -> Unit = { view ->
                        val animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.7f)
                        animator.repeatCount = ValueAnimator.INFINITE
                        animator.repeatMode = ValueAnimator.REVERSE
                        animator.start()
                        registry.animators.add(animator)
                    }
                    // Both pulses use the default animator duration, because the lambda sets none.
                    pulse(loading)
                    pulse(robotIndicator)
                    // The icon bobs from −3dp to +3dp and back, taking 800 ms for each direction.
                    val dp3 = dpToPx(3).toFloat()
                    ObjectAnimator.ofFloat(robotIcon, View.TRANSLATION_Y, -dp3, dp3)
                        .apply {
                            repeatCount = ValueAnimator.INFINITE
                            repeatMode = ValueAnimator.REVERSE
                            duration = 800
                            start()
                        }
                        .also { registry.animators.add(it) }
                }
            }

            is TextItemViewHolder -> {
                // This branch handles the feedback row type.
                val messageItem = getItem(position) as MessageListItem
                val messageText = messageItem.message.text
                // Here the last item is the last message from any sender. For a list of [user,
                // robot, user], the robot row hides its icon and indicator.
                val items = currentList.filterIsInstance<MessageListItem>()
                val lastItem = items.lastOrNull()
                val isLastItem = lastItem != null && messageItem.id == lastItem.id

                with(holder.binding) {
                    with(text) {
                        updateLayoutParams<ViewGroup.LayoutParams> {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                        // Only this row kind trims leading and trailing whitespace from the
                        // message text.
                        this.text = messageText.trim()
                        setTextColor(holder.styles.getColor())
                        customSelectionActionModeCallback = SelectionActionCallback(
                            this,
                            FeedbackSelectionAction(holder, 0),
                            FeedbackSelectionAction(holder, 1),
                            FeedbackSelectionAction(holder, 3),
                            FeedbackSelectionAction(holder, 2),
                        )
                        h0_2.I(this, holder.styles.getColor()) {
                            holder.linkNavigator.openLink(it)
                        }
                        enableSelection()
                        // `Set.add` returns true only the first time a view is added, so a reused
                        // text view gets a single layout listener however often it is bound. The
                        // weak keys let dropped views be collected.
                        if (scrollListenedViews.add(this)) {
                            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                                // Posted: the list's layout manager may not change while the list lays
                                // out its rows, which is when this row's text is laid out.
                                post { holder.scrollToBottom() }
                            }
                        }
                    }
                    // The text above fills this background. Under a `ConstraintLayout` parent,
                    // such as the row root, a width of 0 means the constraints decide the width.
                    with(textBackground) {
                        updateLayoutParams<ViewGroup.LayoutParams> {
                            width = 0
                        }
                        visibility = View.VISIBLE
                        tintBackground(holder.styles.getDimmedColor())
                        // Self messages get double bottom padding. For example, a
                        // `verticalPadding` of 8 gives 16 for a self message and 8 otherwise. The
                        // top padding keeps whatever value it already has.
                        val lastItemExtraShift =
                            if (messageItem.isSelf) holder.verticalPadding * 2 else holder.verticalPadding
                        updatePadding(
                            top = paddingTop,
                            bottom = lastItemExtraShift,
                        )
                    }
                    // `INVISIBLE` keeps the icon's space, so text alignment stays the same whether
                    // or not this is the last row.
                    robotIcon.visibility = if (isLastItem) View.VISIBLE else View.INVISIBLE
                    robotIndicator.visibility = if (isLastItem) View.VISIBLE else View.INVISIBLE

                    // The recompose, copy and paste actions show only for `isSelf` items.
                    actions.visibility = if (messageItem.isSelf) View.VISIBLE else View.GONE
                    // The listeners are set again on each bind so that they capture this
                    // position's `messageItem`, not the one a reused holder last showed.
                    actionRecompose.setOnClickListener { onRecomposeClicked.invoke() }
                    actionCopy.setOnClickListener { onCopyClicked.invoke(messageItem) }
                    actionPaste.setOnClickListener { onPasteClicked.invoke(messageItem) }
                }
            }

            is UserMessageViewHolder -> {
                // Unlike the feedback branch, "last" here means the last message sent by the user.
                val items = currentList.filterIsInstance<MessageListItem>()
                val lastItem = items.lastOrNull { it.message.sender == MessageSender.USER }

                val messageItem = getItem(position) as MessageListItem
                val messageText = messageItem.message.text

                val isLastUnseenUserMessage = lastItem != null &&
                    messageItem.id == lastItem.id &&
                    !shownMessageIds.contains(messageItem.id)

                with(holder.binding) {
                    with(this.text) {
                        // User rows take their text colour from the current style's `textColor`,
                        // while robot rows use `getColor()`.
                        setTextColor(holder.styles.getCurrentStyle().textColor)

                        this.text = messageText

                        customSelectionActionModeCallback = SelectionActionCallback(
                            this,
                            UserSelectionAction(holder, 0),
                            UserSelectionAction(holder, 1),
                            UserSelectionAction(holder, 3),
                            UserSelectionAction(holder, 2),
                        )
                        h0_2.I(this, holder.styles.getCurrentStyle().textColor) {
                            holder.linkNavigator.openLink(it)
                        }
                        enableSelection()
                    }

                    with(textBackground) {
                        visibility = View.VISIBLE
                        // The user bubble and the user indicator share the style's `borderColor`.
                        tintBackground(holder.styles.getCurrentStyle().borderColor)
                        updatePadding(
                            top = paddingTop,
                            bottom = holder.verticalPadding,
                        )

                        // These names resolve on the outer binding receiver, because
                        // `textBackground` has no such members. A user row shows only the user
                        // indicator.
                        robotIcon.visibility = View.INVISIBLE
                        robotIndicator.visibility = View.INVISIBLE
                        loading.visibility = View.GONE
                        userIndicator.visibility = View.VISIBLE
                        userIndicator.setColorFilter(
                            holder.styles.getCurrentStyle().borderColor,
                            PorterDuff.Mode.SRC_IN
                        )
                        actions.visibility = View.GONE
                    }

                    val root = holder.binding.root
                    // The root starts at alpha 0 and rises to 1 over 300 ms. The animator goes
                    // into the registry so that a later bind can cancel it.
                    if (isLastUnseenUserMessage) {
                        root.alpha = 0f
                        ObjectAnimator.ofFloat(root, View.ALPHA, 0f, 1f)
                            .apply {
                                duration = 300
                                start()
                            }
                            .also { holder.animatorRegistry.animators.add(it) }
                    } else {
                        // A reused holder may still be mid-fade from an earlier bind. Cancelling
                        // first and then forcing alpha to 1 keeps it from staying partly
                        // transparent.
                        holder.animatorRegistry.cancelAll()
                        root.alpha = 1f
                    }
                }

                // The id is recorded after the bind, so only the first bind of a given user
                // message animates.
                shownMessageIds.add(messageItem.id)
            }

            is TranslationMenuViewHolder -> {
                // Nothing to bind.
            }

            is TopicViewHolder -> {
                val item = getItem(position) as TopicListItem
                with(holder.binding) {
                    val topicLabel = secondView as TextView
                    // The label shows only while the topic item is expanded.
                    topicLabel.visibility = if (item.expanded) View.VISIBLE else View.GONE
                    topicLabel.tintBackground(holder.styles.getCurrentStyle().borderColor)
                    (firstView as View).setBackgroundColor(holder.styles.getCurrentStyle().borderColor)
                }
            }

            is TextViewHolder -> {
                // This branch handles plain robot message rows.
                val messageItem = getItem(position) as MessageListItem
                val message = messageItem.message
                val messageText = message.text
                val items = currentList.filterIsInstance<MessageListItem>()
                // The icon and indicator show only on the newest robot message, whatever user
                // messages follow it.
                val lastItem = items.lastOrNull { it.message.sender == MessageSender.ROBOT }
                val isLastItem = lastItem != null && messageItem.id == lastItem.id
                // These lambdas capture this position's item, so the buttons act on the message
                // shown in this row.
                val copyText = { onCopyClicked.invoke(messageItem) }
                val pasteText = { onPasteClicked.invoke(messageItem) }
                // The hint is shown only while the list holds exactly two messages
                val showHint = items.size == 2 && message.order == Int.MAX_VALUE

                with(holder.binding) {
                    with(text) {
                        updateLayoutParams<ViewGroup.LayoutParams> {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                        this.text = messageText
                        setTextColor(holder.styles.getColor())
                        customSelectionActionModeCallback = SelectionActionCallback(
                            this,
                            RobotSelectionAction(holder, 0),
                            RobotSelectionAction(holder, 1),
                            RobotSelectionAction(holder, 3),
                            RobotSelectionAction(holder, 2),
                        )
                        h0_2.I(this, holder.styles.getColor()) {
                            holder.linkNavigator.openLink(it)
                        }
                        enableSelection()
                    }
                    with(textBackground) {
                        updateLayoutParams<ViewGroup.LayoutParams> {
                            width = 0
                        }
                        visibility = View.VISIBLE
                        tintBackground(holder.styles.getDimmedColor())
                        val lastItemExtraShift =
                            if (messageItem.isSelf) holder.verticalPadding * 2 else holder.verticalPadding
                        updatePadding(
                            top = paddingTop,
                            bottom = lastItemExtraShift,
                        )
                    }
                    // The colours for the icon and indicator are set on every bind, because a
                    // reused holder may have shown another style.
                    robotIcon.setColorFilter(holder.styles.getCurrentStyle().iconColor)
                    robotIcon.visibility = if (isLastItem) View.VISIBLE else View.INVISIBLE
                    robotIndicator.visibility = if (isLastItem) View.VISIBLE else View.INVISIBLE
                    robotIndicator.setColorFilter(
                        holder.styles.getDimmedColor(),
                        PorterDuff.Mode.SRC_IN
                    )
                    // Robot rows never show the loading spinner or the user indicator, so both are
                    // hidden here.
                    loading.visibility = View.GONE
                    userIndicator.visibility = View.GONE

                    // Copies the text and fades out the copy overlay
                    val copyWithOverlay = {
                        copyText()
                        copyOverlay.alpha = 1f
                        val animator = ObjectAnimator.ofFloat(copyOverlay, View.ALPHA, 1f, 0f)
                        animator.start()
                        holder.animatorRegistry.animators.add(animator)
                    }

                    // As in the feedback row, the action group shows only for `isSelf` items.
                    actions.visibility = if (messageItem.isSelf) View.VISIBLE else View.GONE
                    actionRecompose.setOnClickListener { onRecomposeClicked.invoke() }
                    // The copy button runs the callback and then fades the overlay from 1 to 0
                    // with the default duration. That animator joins the registry too.
                    actionCopy.setOnClickListener { copyWithOverlay() }

                    // Index 0 of `compoundDrawables` is the left drawable. It may be null, which
                    // the safe call allows for.
                    with(actionPaste) {
                        setOnClickListener { pasteText() }

                        tintBackground(holder.styles.getCurrentStyle().borderColor)
                        setTextColor(holder.styles.getCurrentStyle().textColor)
                        compoundDrawables[0]?.setColorFilter(
                            PorterDuffColorFilter(
                                holder.styles.getCurrentStyle().textColor,
                                PorterDuff.Mode.SRC_IN
                            )
                        )
                    }

                    // Cancelling comes first because a cancelled animator leaves its property
                    // where it stopped. Setting alpha to 0 afterwards hides an overlay that was
                    // mid-fade.
                    holder.animatorRegistry.cancelAll()
                    copyOverlay.alpha = 0f

                    // The root stays invisible until `textBackground` has been laid out.
                    // `HintAnimator.showHint` then receives views with real sizes. `doOnLayout`
                    // runs at once if layout has already finished.
                    if (showHint) {
                        root.visibility = View.INVISIBLE
                        textBackground.doOnLayout {
                            HintAnimator.showHint(holder.hintAnimator, root, textBackground, text)
                        }
                    } else {
                        // The hint animator is reset and the row made visible. The root's current
                        // constraints are cloned and only the end of `textBackground` is
                        // reconnected to the start of `userIndicator`, so every other constraint
                        // stays as it is.
                        holder.hintAnimator.reset()
                        root.visibility = View.VISIBLE
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(root)
                        constraintSet.connect(
                            textBackground.id,
                            ConstraintSet.END,
                            userIndicator.id,
                            ConstraintSet.START
                        )
                        constraintSet.applyTo(root)
                    }

                    // The cast expects the overlay's background to be a `GradientDrawable`; any
                    // other drawable throws `ClassCastException`. The overlay gets a 2dp border in
                    // the style's `borderColor`, a mostly opaque black fill and white text.
                    val overlayBackground = copyOverlay.background as GradientDrawable
                    overlayBackground.setStroke(dpToPx(2), holder.styles.getCurrentStyle().borderColor)
                    overlayBackground.setColor(Color.parseColor("#DD000000"))
                    copyOverlay.setTextColor(Color.WHITE)
                }
            }

            else -> throw IllegalArgumentException(
                "Unexpected type of view holder ${holder::class}"
            )
        }
    }

    /**
     * Four view types share the same item layout through `inflateBinding` and differ only in the
     * holder class and the callbacks it gets. The topic and translation menu types inflate their
     * own layouts and look up their children by hand. An unknown view type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_VIEW_TYPE_LOADING -> {
                LoadingViewHolder(
                    inflateBinding(inflater, parent),
                    styles,
                    ViewHolderHelper(),
                )
            }

            ITEM_VIEW_TYPE_ROBOT_MESSAGE -> {
                // Only robot message rows get a `HintAnimator`, built with `onEmojiClicked`.
                TextViewHolder(
                    inflateBinding(inflater, parent),
                    styles,
                    onTopicClicked,
                    HintAnimator(onEmojiClicked),
                    ViewHolderHelper(),
                    linkNavigator,
                )
            }

            ITEM_VIEW_TYPE_USER_MESSAGE -> {
                UserMessageViewHolder(
                    inflateBinding(inflater, parent),
                    styles,
                    onTopicClicked,
                    ViewHolderHelper(),
                    linkNavigator,
                )
            }

            ITEM_VIEW_TYPE_TOPIC -> {
                val view = inflater.inflate(R.layout.mocha_jalbedor_text_topic_view, parent, false)
                // `missingId` always holds the id of the lookup in progress. When a lookup fails,
                // the exception names the first missing view.
                var missingId = R.id.jalbedor_text_divider
                val divider = ViewBindings.findChildViewById<View>(view, R.id.jalbedor_text_divider)
                if (divider != null) {
                    missingId = R.id.jalbedor_text_topic_label
                    val topicLabel =
                        ViewBindings.findChildViewById<TextView>(view, R.id.jalbedor_text_topic_label)
                    if (topicLabel != null) {
                        val binding = SimpleBinding(24, view as FrameLayout, divider, topicLabel)
                        return TopicViewHolder(binding, styles)
                    }
                }
                // This is reached only when a lookup returned null.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            // Feedback rows also get `scrollToBottom`, which the layout listener in the bind
            // calls.
            ITEM_VIEW_TYPE_FEEDBACK_ITEM -> {
                TextItemViewHolder(
                    inflateBinding(inflater, parent),
                    styles,
                    onTopicClicked,
                    scrollToBottom,
                    linkNavigator,
                )
            }

            ITEM_VIEW_TYPE_TRANSLATION_MENU_ITEM -> {
                val view = inflater.inflate(
                    R.layout.mocha_jalbedor_text_tooltip_translation_menu_item_view,
                    parent,
                    false
                )
                // The same missing-id chain as above, here covering three views.
                var missingId = R.id.languages_menu
                val languagesMenu =
                    ViewBindings.findChildViewById<ExpandableListView>(view, R.id.languages_menu)
                if (languagesMenu != null) {
                    missingId = R.id.robot_icon
                    val robotIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.robot_icon)
                    if (robotIcon != null) {
                        missingId = R.id.robot_indicator
                        val robotIndicator =
                            ViewBindings.findChildViewById<ImageView>(view, R.id.robot_indicator)
                        if (robotIndicator != null) {
                            val binding = TranslationMenuBinding(
                                view as LinearLayout,
                                languagesMenu,
                                robotIcon,
                                robotIndicator
                            )
                            // The trailing lambda rebinds position 0, which is the only position
                            // `getItemViewType` can give the translation menu type.
                            return TranslationMenuViewHolder(
                                binding,
                                storage,
                                styles,
                                onRecomposeClicked,
                            ) { notifyItemChanged(0) }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    /**
     * Only holders that implement `Recyclable` get `recycle()`; for other holders this does
     * nothing.
     */
    @SuppressLint("MissingSuperCall")
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is Recyclable) {
            holder.recycle()
        }
    }

    /**
     * The first time the list goes from empty to non-empty, every message id present is marked as
     * shown, so the existing history does not fade in. Example: a first list of messages 1, 2 and
     * 3 seeds {1, 2, 3}. When user message 4 arrives later, it is missing from the set and is the
     * last user message, so it fades in. Emptying the list and filling it again seeds the set once
     * more.
     */
    override fun onCurrentListChanged(
        previousList: MutableList<ListItem>,
        currentList: MutableList<ListItem>
    ) {
        if (previousList.isEmpty() && currentList.isNotEmpty()) {
            shownMessageIds.addAll(
                currentList
                    .filterIsInstance<MessageListItem>()
                    .map { messageItem -> messageItem.id }
            )
        }
    }

    companion object {
        /**
         * These values must be distinct, because `getItemViewType` returns them and
         * `onCreateViewHolder` matches on them.
         */
        private const val ITEM_VIEW_TYPE_LOADING = 0
        private const val ITEM_VIEW_TYPE_ROBOT_MESSAGE = 1
        private const val ITEM_VIEW_TYPE_USER_MESSAGE = 2
        private const val ITEM_VIEW_TYPE_TOPIC = 3
        private const val ITEM_VIEW_TYPE_FEEDBACK_ITEM = 4
        private const val ITEM_VIEW_TYPE_TRANSLATION_MENU_ITEM = 5

        /**
         * This is a percentage of the icon colour's alpha, used for the loading tint.
         */
        private const val LOADING_ALPHA_PERCENT = 80

        @JvmStatic
        fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): TextItemViewBinding {
            val view = inflater.inflate(R.layout.mocha_jalbedor_text_item_view, parent, false)
            var missingId = R.id.action_copy
            val actionCopy = ViewBindings.findChildViewById<TextView>(view, R.id.action_copy)
            if (actionCopy != null) {
                missingId = R.id.action_paste
                val actionPaste = ViewBindings.findChildViewById<TextView>(view, R.id.action_paste)
                if (actionPaste != null) {
                    missingId = R.id.action_recompose
                    val actionRecompose =
                        ViewBindings.findChildViewById<TextView>(view, R.id.action_recompose)
                    if (actionRecompose != null) {
                        missingId = com.appsflyer.R.id.actions
                        val actions =
                            ViewBindings.findChildViewById<Group>(view, com.appsflyer.R.id.actions)
                        if (actions != null) {
                            missingId = R.id.actions_guideline
                            val actionsGuideline =
                                ViewBindings.findChildViewById<View>(view, R.id.actions_guideline)
                            if (actionsGuideline != null) {
                                missingId = R.id.copy_overlay
                                val copyOverlay =
                                    ViewBindings.findChildViewById<TextView>(view, R.id.copy_overlay)
                                if (copyOverlay != null) {
                                    missingId = R.id.loading
                                    val loading =
                                        ViewBindings.findChildViewById<ImageView>(view, R.id.loading)
                                    if (loading != null) {
                                        missingId = R.id.robot_icon
                                        val robotIcon =
                                            ViewBindings.findChildViewById<ImageView>(view, R.id.robot_icon)
                                        if (robotIcon != null) {
                                            missingId = R.id.robot_indicator
                                            val robotIndicator =
                                                ViewBindings.findChildViewById<ImageView>(view, R.id.robot_indicator)
                                            if (robotIndicator != null) {
                                                missingId = com.appsflyer.R.id.text
                                                val text =
                                                    ViewBindings.findChildViewById<TextView>(view, com.appsflyer.R.id.text)
                                                if (text != null) {
                                                    missingId = R.id.text_background
                                                    val textBackground =
                                                        ViewBindings.findChildViewById<FrameLayout>(view, R.id.text_background)
                                                    if (textBackground != null) {
                                                        missingId = R.id.user_indicator
                                                        val userIndicator =
                                                            ViewBindings.findChildViewById<ImageView>(view, R.id.user_indicator)
                                                        if (userIndicator != null) {
                                                            // The arguments follow the order of the
                                                            // `TextItemViewBinding` constructor, so their
                                                            // positions must stay in step with it.
                                                            return TextItemViewBinding(
                                                                view as ConstraintLayout,
                                                                actionCopy,
                                                                actionPaste,
                                                                actionRecompose,
                                                                actions,
                                                                actionsGuideline,
                                                                copyOverlay,
                                                                loading,
                                                                robotIcon,
                                                                robotIndicator,
                                                                text,
                                                                textBackground,
                                                                userIndicator,
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // `missingId` here names the single lookup that failed, because each earlier success
            // moved it on to the next id.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
    }
}
