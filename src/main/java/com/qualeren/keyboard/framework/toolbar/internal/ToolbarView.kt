/*
 * Builds and runs the keyboard's toolbar strip: one ConstraintLayout holds a suggestion strip, a
 * clipboard entry, a switcher button and a row of item buttons. setButtons and
 * setButtonsWithoutMoreButton rebuild that row from ToolbarItem objects and chain the buttons left
 * to right. When ToolbarFeatures is on, the last items can be moved behind an expand button, and
 * Int.MAX_VALUE lets the row size itself to the screen. Each item's primaryAction is pointed at a
 * closure that redraws its view, so refreshLayout can redraw every button. setState then chooses
 * which group is visible, and the lateinit fields must be assigned before the first setButtons
 * call or detach.
 */
package com.qualeren.keyboard.framework.toolbar.internal

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager
import com.qualeren.keyboard.inputmethod.latin.common.LocaleUtils
import com.qualeren.keyboard.inputmethod.latin.suggestions.SuggestionStripView
import app.analytics2.AnalyticsScreen
import config.ToolbarFeatures
import app.di2.ComponentHolder
import core.Inflaters
import databinding.MochaToolbarButtonExpandBinding
import app.analytics2.EventUtils
import app.keyboard.expanded.ExpandedButtonItem
import expand.ExpandedButtonScreenState
import ime.ImeHolder
import app.ime.bridge.ButtonsState
import app.ime.bridge.ClipboardState
import app.ime.bridge.KeyboardNavigator
import app.ime.bridge.NoneState
import toolbar.PendingAction
import app.toolbar.ToolbarTooltipAction
import app.toolbar.ToolbarClickListener
import app.ime.bridge.RestoredToolbarState
import app.ime.bridge.ReturnButtonItem
import app.ime.bridge.ScreenNavigator
import app.ime.bridge.SuggestionsState
import app.ime.bridge.SwitcherSuggestionsState
import app.ime.bridge.ToolbarItem
import app.ime.bridge.AdvertHost
import app.ime.bridge.LifecycleOwner
import app.ime.bridge.VisibilityListener
import app.keyboard.session.AnalyticsEventSink
import app.keyboard.session.KeyboardSessionAnalytics
import ui.LogoSwitcherListener
import kotlin.math.round

/**
 * Children are added to the container as the property initializers run in declaration order, so
 * container must be declared before the strip, clipboard and keyboard button that attach to it.
 */
class ToolbarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * The theme is fetched once at construction; colours are read from its palette each time a
     * view is tinted, so a refresh picks up the palette's current values.
     */
    private val theme = ComponentHolder.component.provideToolbarTheme()

    /** The toolbar's theme (its colours and drawables), as the tooltip's tint reads it. */
    val themeProvider get() = theme

    /**
     * The container adds itself to this FrameLayout as soon as it is built; it spans the full
     * width only when ToolbarFeatures is enabled.
     */
    val container = ConstraintLayout(context).apply {
        val width = if (ToolbarFeatures.enabled) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
        this@ToolbarView.addView(this)
    }

    /**
     * The strip gets a generated id so ConstraintSet can refer to it. Its end is pinned to the
     * parent's end here, and setState adds the start side later.
     */
    private val suggestionStrip = LayoutInflater.from(context)
        .inflate(R.layout.mocha_suggestions, container, false)
        .also { it as SuggestionStripView
            container.addView(it.apply {
                id = View.generateViewId()
            })
            // Cloning first keeps the constraints of every child already in the container, because
            // applyTo rewrites the constraints of all children, not only those added here.
            ConstraintSet()
                .apply { clone(container) }
                .apply { connect(it.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END) }
                .applyTo(container)
            // pendingAction is read when the click happens, not here, so it doesn't matter that it
            // is declared further down; if it is null the tap does nothing.
            it.setJalbedorTextTooltipButtonOnClickListener { pendingAction?.run() }
        } as SuggestionStripView

    /**
     * Built with the themed inflater and shown only in the clipboard state. A tap calls
     * onClipboardClicked if one is set, and the icon and the text share the theme's foreground
     * colour.
     */
    private val clipboardButton = Inflaters.themed(context)
        .inflate(R.layout.mocha_toolbar_clipboard, container, false)
        .also { it as TextView
            container.addView(it.apply {
                id = View.generateViewId()
            })
            // If the drawable can't be loaded, the tint is skipped and the button is drawn without
            // a start icon.
            val drawable = ContextCompat.getDrawable(context, R.drawable.mocha_toolbar_clipboard)
            drawable?.setTint(this@ToolbarView.theme.foregroundColor())
            it.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            it.setOnClickListener {
                onClipboardClicked?.invoke()
            }
            it.setTextColor(this@ToolbarView.theme.foregroundColor())
        } as TextView

    /**
     * Registered elsewhere as a navigator listener; onDetachedFromWindow removes it from the
     * ScreenNavigator's list.
     */
    private val navigatorListener = LogoSwitcherListener(this)

    /** The switcher animation, to be told when the keyboard's screens open or all close. */
    val navigationListener: VisibilityListener
        get() = navigatorListener

    /** The keyboard's lifecycle, set by the input method service. */
    var lifecycleOwner: LifecycleOwner? = null

    /** The screen shown over the keyboard when the toolbar was set up (null: the keys). */
    var currentScreen: AdvertHost? = null

    /**
     * A visible value of true targets switcher child 1, the keyboard button, and false targets
     * child 0, the return button. Nothing happens when there is no logo switcher or the target
     * child is already displayed.
     */
    fun onVisibilityChanged(visible: Boolean) {
        getLogoSwitcher()?.let { logoSwitcher ->
            val index = if (visible) 1 else 0
            // If getChildAt fails or returns nothing, the chain ends in null and no switch is
            // animated.
            runCatching { logoSwitcher.getChildAt(index) }
                .getOrNull()
                ?.let { view ->
                    if (logoSwitcher.currentView != view) {
                        // logoShown is stored as the opposite of visible. setButtons later reads
                        // it to pick displayedChild when the row is rebuilt.
                        logoShown = !visible
                        navigatorListener.animateSwitch(visible)
                    }
                }
        }
    }

    /**
     * The first matching state wins, so the activated color takes priority over the disabled
     * color. An activated button draws its icon in the foreground color over its highlight, which
     * has the active color (an icon in the active color would not show on it).
     */
    private fun getButtonTint(): ColorStateList =
        ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_activated),
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf()
            ),
            intArrayOf(
                theme.palette().foregroundColor(),
                ColorUtils.setAlphaComponent(
                    theme.palette().iconColor(),
                    (Color.alpha(theme.palette().iconColor()) * 30 * 0.01f).toInt()
                ),
                theme.palette().iconColor()
            )
        )


    /**
     * The switcher button is created once and stays in the container across every setButtons call,
     * because only the views in shownViews are removed. It is pinned to the parent's start, top
     * and bottom.
     */
    private val keyboardButton = createButton(container).also { buttonView ->
            val verticalPadding = resources.getDimensionPixelSize(R.dimen.mocha_toolbar_button_switcher_padding_vertical)
            buttonView.apply {
                // Only the vertical padding is replaced; the horizontal padding from the layout is
                // kept.
                setPadding(paddingLeft, verticalPadding, paddingRight, verticalPadding)
                id = View.generateViewId()
                container.addView(this)
                // The strip's switcher shows the toolbar's buttons (ToolbarClickListener's last case).
                setOnClickListener { onKeyboardButtonClick(); ToolbarClickListener(this@ToolbarView, 3).onClick(it) }
            }

            // The clone keeps the strip's constraints from above, and the switcher button's
            // constraints are added to them.
            ConstraintSet()
                .apply { clone(container) }
                .apply {
                    connect(buttonView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(buttonView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(buttonView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                }
                .applyTo(container)
        }


    /**
     * Holds the row's views in on-screen order, including the expand button. The first entry is a
     * ViewSwitcher only when item 0 is a ReturnButtonItem. Each rebuild removes these views from
     * the container before making new ones.
     */
    @JvmField
    var shownViews: List<View> = emptyList()

    /**
     * Starting from NoneState means the first setState call with any other state passes the
     * equality check.
     */
    private var state : RestoredToolbarState = NoneState.INSTANCE
    /**
     * Must be assigned before the view is detached, and must then be a ScreenNavigator, or
     * onDetachedFromWindow throws.
     */
    lateinit var navigator: KeyboardNavigator

    init {
        isHorizontalScrollBarEnabled = false
    }

    lateinit var onSwitcherButtonPressed: () -> Unit
    @JvmField
    var onClipboardClicked: (() -> Unit)? = null
    /**
     * The default builds the tooltip action for this view on each tap; the strip's tooltip button
     * runs whatever is stored here at click time.
     */
    var pendingAction: PendingAction? = PendingAction { ToolbarTooltipAction.openJalbedorText(this).invoke() }
    @JvmField
    var onKeyboardButtonClick: () -> Unit = {}
    /**
     * The full list from the last rebuild, before it is split into visible and hidden items.
     */
    var buttons: List<ToolbarItem>? = null
    /**
     * The items moved behind the expand button. Only setButtons assigns this; it is empty when
     * everything fits.
     */
    var hiddenButtons: List<ToolbarItem> = emptyList()
    var visibleButtons: List<ToolbarItem> = emptyList()
    /**
     * Set when an expand button is inflated, and used by updateExpandButtonState to redraw its
     * icon, tint and badge.
     */
    var expandButtonView: ButtonView? = null
    /**
     * updateExpandButtonState reads expandButton and expandedButtonScreenState, and refreshLayout
     * calls it on both rebuild paths. Both must therefore be assigned before any setButtons call.
     */
    lateinit var expandButton: ExpandedButtonItem
    lateinit var expandedButtonScreenState: ExpandedButtonScreenState
    lateinit var onExpandPressed: () -> Unit
    @JvmField
    var logoShown = false

    /**
     * Removes the old row, creates one view per item (createButtonView adds each view to the
     * container), chains them start to end and pins each to the top and bottom. It then pads,
     * redraws and restores the switcher's child.
     */
    private fun setButtonsWithoutMoreButton(buttons_: List<ToolbarItem>) {
        shownViews.forEach {
            container.removeView(it)
        }

        buttons = buttons_
        // This local shadows the field, so the field still lists the old views until it is
        // reassigned below.
        val shownViews = buttons_
            .mapIndexed { index, button -> createButtonView(index, button) }

        val cs = ConstraintSet().apply { clone(container) }
        for (buttonIndex in shownViews.indices) {
            val button = shownViews[buttonIndex]
            // The first view has no predecessor and is pinned to the parent's start; every other
            // view starts at its predecessor's end.
            val prevButton = shownViews.getOrNull(buttonIndex - 1)
            cs.connect(button.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            cs.connect(button.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            if (prevButton != null) {
                cs.connect(button.id, ConstraintSet.START, prevButton.id, ConstraintSet.END)
            } else {
                cs.connect(button.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            }
        }
        cs.applyTo(container)
        // This must come before adjustPadding and getLogoSwitcher, because both read the field
        // rather than the local.
        this.shownViews = shownViews.toList()
        adjustPadding()
        refreshLayout()
        getLogoSwitcher()?.displayedChild = if (logoShown) 1 else 0
    }

    /**
     * Spreads the screen width left over by the row evenly across both sides of each shown view.
     * If the view hasn't been measured yet, it is first measured at its natural width and the
     * toolbar's exact height.
     */
    fun adjustPadding() {
        if (measuredWidth == 0) {
            measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(resources.getDimensionPixelSize(R.dimen.mocha_toolbar_height), MeasureSpec.EXACTLY)
            )
        }
        // Uses the device's full display width, not the width of this view's parent.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val maxPadding = resources.getDimension(R.dimen.mocha_toolbar_button_padding_horizontal_max)
        // Example: a 1080 px screen, a 880 px row and 4 views give 200 / 4 / 2 = 25 px per side.
        // The division is in floats, so an empty list gives infinity or NaN rather than an
        // exception, and the loops below then change nothing.
        val dynamicPadding = (screenWidth - measuredWidth).toFloat() / this.shownViews.size / 2
        if (dynamicPadding < 0) {
            return // unable to distribute space, leave buttons as is
        }
        // When the spare space is more than the maximum, each plain button instead gets the fixed
        // fallback padding, which replaces its horizontal padding rather than adding to it. The
        // return-button switcher is left alone.
        if (dynamicPadding > maxPadding) {
            // we can't make the buttons any wider anyway - leave this space as is
            val fallbackPadding = resources.getDimensionPixelSize(R.dimen.mocha_toolbar_button_padding_horizontal_fallback)
            for (view in this.shownViews) {
                if (view is ViewSwitcher) {
                    continue
                }
                view.setPadding(fallbackPadding, view.paddingTop, fallbackPadding, view.paddingBottom)
            }
        } else {
            // kotlin.math.round rounds halves to the even neighbour, for example 24.5 becomes 24
            // and 25.5 becomes 26. The result is added on top of the existing padding.
            val spaceToDistribute = round(dynamicPadding).toInt()
            for (view in this.shownViews) {
                view.setPadding(view.paddingLeft + spaceToDistribute, view.paddingTop, view.paddingRight + spaceToDistribute, view.paddingBottom)
            }
        }
    }

    /**
     * Inflates against container only to get layout params; the caller must add the view itself.
     * The cast fails if the layout root isn't a ButtonView.
     */
    fun createButton(container: ViewGroup): ButtonView =
        LayoutInflater.from(context).inflate(R.layout.mocha_toolbar_button, container, false).let { it as ButtonView }

    /**
     * A ReturnButtonItem is allowed only at index 0, otherwise check throws IllegalStateException.
     * At index 0 it becomes a ViewSwitcher whose child 0 is the return button and child 1 is the
     * keyboard button. Any other item becomes a single button. Either way the view is added to the
     * container and returned.
     */
    fun createButtonView(index: Int, item: ToolbarItem): View {
        check(index == 0 || item !is ReturnButtonItem) { "ReturnButton (${item.javaClass.simpleName}) should occupy first position" }

        val buttonView: View = if (index == 0 && item is ReturnButtonItem) {
            ViewSwitcher(context).also { switcher ->
                switcher.id = View.generateViewId()

                // return button
                createButton(switcher)
                    .also { button ->
                        button.setOnClickListener { onButtonClicked(item) }
                        button.getPressedBackgroundColor = { theme.palette().activeColor() }
                        // Assigning primaryAction ties the item to this new view, so later calls
                        // redraw it. Invoking it straight away applies the tint, the icon, the
                        // activated state and the badge before the view is shown.
                        item.primaryAction = { refreshButton(button, item) }.also { it.invoke() }
                        button.scaleType = ImageView.ScaleType.FIT_CENTER
                        val firstButtonPadding = button.resources.getDimensionPixelSize(R.dimen.mocha_toolbar_first_button_padding)
                        // The return button's vertical padding is replaced with the first-button
                        // dimension, and its horizontal padding is kept.
                        button.setPadding(button.paddingLeft, firstButtonPadding, button.paddingRight, firstButtonPadding)
                    }
                    .also {
                        switcher.addView(
                            it,
                            FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                            ).apply {
                                gravity = Gravity.CENTER
                            }
                        )
                    }

                // keyboard button
                createButton(switcher)
                    .also { switcherButton ->
                        switcherButton.setImageResource(R.drawable.mocha_toolbar_keyboard)
                        // This keyboard button inside the switcher is child 1, which
                        // switchLogo(true) and refreshLayout's tinting both refer to.
                        switcherButton.setOnClickListener(ToolbarClickListener(this@ToolbarView, 1))
                    }
                    .also { switcher.addView(it) }
            }
        } else {
            // The switcher branch gives ids only to the ViewSwitcher, so constraints attach to the
            // switcher and not to its inner buttons.
            createButton(this.container)
                .also { targetContainer ->
                    targetContainer.apply {
                        id = View.generateViewId()

                        // refreshButton, invoked just below, makes the same icon choice again and
                        // also sets the tint, activation and badge.
                        if (item.backButtonVisible) {
                            // The !! throws NullPointerException if the back icon can't be loaded.
                            setImageDrawable(ContextCompat.getDrawable(theme.context, R.drawable.mocha_keyboard_toolbar_back_icon)!!)
                        } else {
                            setImageResource(item.iconRes)
                        }

                        setOnClickListener {
                            onButtonClicked(item)
                        }

                        getPressedBackgroundColor = { theme.palette().activeColor() }
                    }
                    item.primaryAction = { refreshButton(targetContainer, item) }.also { it.invoke() }
                }
        }
        // Both branches are added here, so setButtons' callers must not add the returned view to
        // the container a second time.
        this.container.addView(buttonView)
        return buttonView
    }

    /**
     * Redraws one button from its item. Activation follows item.visible, and getButtonTint gives
     * an activated button the foreground colour. A disabled button keeps 30% of the icon colour's
     * alpha, for example 255 × 30 × 0.01 = 76.5, which truncates to 76.
     */
    private fun refreshButton(view: ButtonView, item: ToolbarItem) {
        view.setImageTintList(getButtonTint())

        // The !! throws NullPointerException if the chosen drawable can't be loaded; iconRes must
        // therefore name a real drawable.
        ContextCompat.getDrawable(context, if (item.backButtonVisible) R.drawable.mocha_keyboard_toolbar_back_icon else item.iconRes)!!.also { drawable ->
            view.setImageDrawable(drawable)
        }

        view.isActivated = item.visible
        view.hasNotification = item.notificationCount > 0
    }

    /**
     * Re-applies theme colours to everything the toolbar owns: the background, the switcher button
     * icon, the visible item buttons, the suggestion strip, the expand button and the keyboard
     * button inside the logo switcher.
     */
    fun refreshLayout() {
        background = when (state) {
            ButtonsState.INSTANCE -> theme.createLayerDrawable()
            else -> theme.createLayerDrawable()
        }

        ContextCompat.getDrawable(theme.context, R.drawable.mocha_keyboard_toolbar_suggestions_switcher)!!
            .also { drawable ->
                val iconColor = theme.palette().iconColor()
                // An icon colour of 0 leaves the drawable's own colours untouched.
                if (iconColor != 0) {
                    drawable.setTint(iconColor)
                }
            }
            .let { keyboardButton.setImageDrawable(it) }

        // Only the visible items are redrawn here; hidden items' primaryAction points at
        // updateExpandButtonState, which runs just below anyway.
        visibleButtons.forEach { it.primaryAction?.invoke() }
        suggestionStrip.applyTheme()

        // refresh "expand" button
        updateExpandButtonState()

        // If there is no logo switcher, or child 1 isn't a ButtonView, the chain yields null and
        // nothing is tinted.
        getLogoSwitcher()?.getChildAt(1).let { it as? ButtonView }?.let { setButtonTintEnabled(it, true) }
    }

    /**
     * With ToolbarFeatures off, this hands the list to setButtonsWithoutMoreButton and ignores the
     * count and the padding. Otherwise it keeps at most maxButtonAmount slots, with one slot going
     * to the expand button when items overflow, and adds horizontalPaddingDp to both sides of each
     * shown view.
     */
    fun setButtons(maxButtonAmount: Int, horizontalPaddingDp: Int, buttons_: List<ToolbarItem>) {
        if (!ToolbarFeatures.enabled) {
            return setButtonsWithoutMoreButton(buttons_)
        }

        shownViews.forEach {
            container.removeView(it)
        }

        val visibleButtons: List<ToolbarItem>
        val hiddenButtons: List<ToolbarItem>
        // Example: 7 items with a maximum of 5 give take(4) visible items and takeLast(3) hidden
        // ones, and the expand button fills slot 5. The maximum must be at least 1 when the list
        // is longer than it, because take(-1) throws.
        if (buttons_.size > maxButtonAmount) {
            visibleButtons = buttons_.take(maxButtonAmount - 1)
            hiddenButtons = buttons_.takeLast(buttons_.size - maxButtonAmount + 1)
        } else {
            visibleButtons = buttons_
            hiddenButtons = emptyList()
        }
        this.visibleButtons = visibleButtons
        // The expand item receives the hidden list so its screen can show those entries.
        expandButton.hiddenItems = hiddenButtons

        buttons = buttons_
        this.hiddenButtons = hiddenButtons
        val shownViews = mutableListOf<View>()

        for (buttonIndex in visibleButtons.indices) {
            val button = createButtonView(buttonIndex, visibleButtons[buttonIndex])
            // The value goes straight into setPadding, so it is applied as pixels.
            button.setPadding(button.paddingLeft + horizontalPaddingDp, button.paddingTop, button.paddingRight + horizontalPaddingDp, button.paddingBottom)
            shownViews += button
        }

        if (hiddenButtons.isNotEmpty()) {
            // The expand button comes from data binding with expandButton as its item, and a tap
            // calls onExpandPressed, which must already be assigned.
            val buttonBinding = MochaToolbarButtonExpandBinding.inflate(LayoutInflater.from(context), container, false).also { it.item = expandButton }
            buttonBinding.buttonView.also {
                it.id = View.generateViewId()
                it.setOnClickListener { onExpandPressed() }
                shownViews += it
                expandButtonView = it
                it.setPadding(it.paddingLeft + horizontalPaddingDp, it.paddingTop, it.paddingRight + horizontalPaddingDp, it.paddingBottom)
                it.getPressedBackgroundColor = { theme.palette().activeColor() }
                container.addView(it)
            }

            // A hidden item has no view of its own, so a change to it refreshes the expand
            // button's icon and badge instead.
            hiddenButtons.onEach {
                it.primaryAction = ::updateExpandButtonState
            }
            updateExpandButtonState()
        }

        ConstraintSet().apply { clone(container) }
            .also { cs ->
                for (buttonIndex in shownViews.indices) {
                    val button = shownViews[buttonIndex]
                    val prevButton = shownViews.getOrNull(buttonIndex - 1)
                    cs.connect(button.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    cs.connect(button.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                    if (prevButton != null) {
                        cs.connect(button.id, ConstraintSet.START, prevButton.id, ConstraintSet.END)
                    } else {
                        cs.connect(button.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    }
                }
            }
            .applyTo(container)
        this.shownViews = shownViews.toList()

        // Int.MAX_VALUE means everything is placed first, then the row is measured. If it is wider
        // than the screen, the call restarts with the number of views that fit.
        if (maxButtonAmount == Int.MAX_VALUE) {
            // After all components of toolbar are added, check their combined width, and
            // restart process of re-adding if it doesn't fit screen.
            measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(resources.getDimensionPixelSize(R.dimen.mocha_toolbar_height), MeasureSpec.EXACTLY)
            )
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            // The space reserved for the expand button is its icon scaled to the inner height,
            // plus horizontal padding. Example: height 120 with vertical padding 20 leaves 80; a
            // 48×48 icon becomes 80 wide; padding 10 gives 10 × 2 + 80 = 100.
            if (screenWidth < measuredWidth) {
                val padding = resources.getDimensionPixelSize(R.dimen.mocha_toolbar_button_padding_horizontal)
                val verticalPadding = resources.getDimensionPixelSize(R.dimen.mocha_toolbar_button_padding_vertical)
                val expandDrawableIntrinsic = ContextCompat.getDrawable(
                    theme.context,
                    R.drawable.mocha_keyboard_toolbar_expand_icon
                )!!.let { drawable ->
                    (measuredHeight - verticalPadding * 2).let { padding * 2 + drawable.intrinsicWidth * it / drawable.intrinsicHeight }
                }

                var currentButtonCount = 0
                var summaryButtonsWidth = 0

                for (button in this.shownViews) {
                    currentButtonCount++
                    summaryButtonsWidth += button.measuredWidth
                    // Example: a 1080 px screen with 200 px views overflows at the fifth view,
                    // because 1000 + 100 > 1080. The spare 80 px across 5 views gives 8 px per
                    // side, and setButtons(5, 8, …) then shows 4 items plus the expand button when
                    // there are more than 5.
                    if (summaryButtonsWidth + expandDrawableIntrinsic > screenWidth) {
                        // Restart process of arranging views
                        val totalWhitespace = screenWidth - summaryButtonsWidth
                        val paddingDp = (totalWhitespace.toFloat() / currentButtonCount / 2).toInt()
                        // The inner call isn't passed Int.MAX_VALUE, so it doesn't measure again
                        // and runs its own refreshLayout; returning here avoids running the rest
                        // twice.
                        setButtons(currentButtonCount, paddingDp, buttons_)
                        return
                    }
                }
            }

            // Reached when the row fits, or when no running sum passed the screen width;
            // adjustPadding then returns early if the width left over is negative.
            adjustPadding()
        }
        refreshLayout()
        // logoShown true shows the keyboard button (child 1), and false shows the return button
        // (child 0).
        getLogoSwitcher()?.displayedChild = if (logoShown) 1 else 0
    }

    /** Shows the keyboard button (true) or the return button (false) in the logo switcher. */
    fun switchLogo(shown: Boolean) = onVisibilityChanged(shown)

    /**
     * Returns a value only when the row's first view is the ViewSwitcher built for a
     * ReturnButtonItem.
     */
    fun getLogoSwitcher(): ViewSwitcher? =
        shownViews.firstOrNull().let { it as? ViewSwitcher }

    /**
     * False when nothing is hidden.
     */
    fun getHasActiveHiddenButton() =
        hiddenButtons.any { it.visible }

    /**
     * A null tint list lets the drawable show its own colours.
     */
    fun setButtonTintEnabled(button: ButtonView, enabled: Boolean) {
        button.setImageTintList(if (!enabled) null else getButtonTint())
    }

    /** Refreshes the expand button after a click (the name the click listeners use). */
    fun updateExpandButton() = updateExpandButtonState()

    /**
     * Marks the expand item active when a hidden item is visible or the expanded screen is open,
     * then signals the change to the data-bound layout. If an expand view exists, it also redraws
     * that view's icon, tint and badge.
     */
    fun updateExpandButtonState() {
        val hasActiveHiddenButton = getHasActiveHiddenButton()
        expandedButtonScreenState.expanded.let { otherOnScreen ->
            expandButton.apply {
                active = hasActiveHiddenButton || otherOnScreen
                notifyPropertyChanged(1)
            }
            expandButtonView?.apply {
                // The back icon is shown while one of the hidden items is active; otherwise the
                // expand icon is shown.
                val drawable = if (hasActiveHiddenButton) {
                    ContextCompat.getDrawable(theme.context, R.drawable.mocha_keyboard_toolbar_back_icon)!!
                } else {
                    ContextCompat.getDrawable(theme.context, R.drawable.mocha_keyboard_toolbar_expand_icon)!!
                }
                setImageDrawable(drawable)
                setImageTintList(getButtonTint())
                // The badge shows only when a hidden item has a notification, no hidden item is
                // active and the expanded screen is closed. For example, an unread hidden item
                // with the expanded screen open shows no badge.
                hasNotification = (
                    hiddenButtons.any { it.notificationCount > 0 } && !hasActiveHiddenButton && !otherOnScreen
                )
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The call is posted so it runs after the configuration change has been dispatched.
        // setState returns early for an unchanged value, so only a ClipboardState is laid out
        // again.
        post {
            setState(state)
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        (navigator as ScreenNavigator).listeners.remove(navigatorListener)
    }

    fun getState(): RestoredToolbarState = state

    /**
     * A value equal to the current one is ignored, except for a ClipboardState, which is always
     * re-applied so its title and placement are refreshed.
     */
    fun setState(value: RestoredToolbarState) {
        if (state == value && value !is ClipboardState)
            return

        // The screen-shown event is sent only when moving into a clipboard state that isn't equal
        // to the current one.
        if (state != value && value is ClipboardState) {
            (ComponentHolder.component.provideKeyboardAnalytics() as AnalyticsEventSink)
                .send(EventUtils.buildScreenShownEvent(AnalyticsScreen.CLIPBOARD_SUGGESTIONS, null), false)
        }

        // The state is stored before the layout work, so getState and the background choice below
        // already see the new value.
        state = value
        val rightToLeft = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val inputMethodManager = RichInputMethodManager.instance
        // This runs before getCurrentSubtype, which the language check below relies on.
        inputMethodManager.ensureInitialized()
        val isKeyboardRightToLeftLanguage = LocaleUtils.rtlLanguages.contains(inputMethodManager.getCurrentSubtype().locale.language)

        when (value) {
            SuggestionsState.INSTANCE -> {
                keyboardButton.visibility = View.VISIBLE
                suggestionStrip.visibility = View.VISIBLE
                clipboardButton.visibility = View.GONE

                ConstraintSet()
                    .apply { clone(container) }
                    .apply {
                        // The xor is true when exactly one of the UI layout or the keyboard's
                        // language runs right to left. In that case the strip's end goes against
                        // the switcher button's start; otherwise its start goes after the button's
                        // end. For example, a left-to-right layout with a language in rtlLanguages
                        // takes the first branch.
                        if (rightToLeft xor isKeyboardRightToLeftLanguage) {
                            connect(suggestionStrip.id, ConstraintSet.END, keyboardButton.id, ConstraintSet.START)
                            connect(suggestionStrip.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                        } else {
                            connect(suggestionStrip.id, ConstraintSet.START, keyboardButton.id, ConstraintSet.END)
                            connect(suggestionStrip.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                        }
                    }
                    .applyTo(container)
                shownViews.forEach { it.visibility = View.GONE }
            }
            ButtonsState.INSTANCE -> {
                keyboardButton.visibility = View.GONE
                suggestionStrip.visibility = View.GONE
                // The strip is emptied as it is hidden, so returning to a suggestions state
                // doesn't show stale words.
                suggestionStrip.clear()
                clipboardButton.visibility = View.GONE
                shownViews.forEach { it.visibility = View.VISIBLE }
            }
            SwitcherSuggestionsState.INSTANCE -> {
                keyboardButton.visibility = View.GONE
                suggestionStrip.visibility = View.VISIBLE
                shownViews.forEach { it.visibility = View.GONE }
                clipboardButton.visibility = View.GONE

                // Only the strip's start is re-pinned; any end constraint it had from an earlier
                // state is kept by the clone.
                ConstraintSet()
                    .apply { clone(container) }
                    .also { cs ->
                        cs.connect(suggestionStrip.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    }
                    .applyTo(container)
            }
            is ClipboardState -> {
                keyboardButton.visibility = View.VISIBLE
                clipboardButton.visibility = View.VISIBLE
                shownViews.forEach { it.visibility = View.GONE }
                suggestionStrip.visibility = View.GONE

                // The description is used unless it is null or blank; in that case the raw
                // clipboard text becomes the title.
                val title = value.description.takeUnless { it.isNullOrBlank() }
                    ?: value.text
                clipboardButton.text = title
                ConstraintSet()
                    .apply { clone(container) }
                    .apply {
                        if (rightToLeft xor isKeyboardRightToLeftLanguage) {
                            connect(clipboardButton.id, ConstraintSet.END, keyboardButton.id, ConstraintSet.START)
                            connect(clipboardButton.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                        } else {
                            connect(clipboardButton.id, ConstraintSet.START, keyboardButton.id, ConstraintSet.END)
                            connect(clipboardButton.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                        }
                    }
                    .applyTo(container)
            }
            else -> Unit
        }
        // The background is rebuilt with the same call in both branches, so every state gets a
        // fresh layer drawable.
        background = when (state) {
            ButtonsState.INSTANCE -> theme.createLayerDrawable()
            else -> theme.createLayerDrawable()
        }
    }

    companion object{
        const val INITIAL_INDEX = 0

        @JvmStatic
        fun onButtonClicked(item: ToolbarItem) {
            if (item.backButtonVisible) {
                item.secondaryAction?.invoke()
            } else {
                ImeHolder.instance?.getKeyboardAnalytics()?.let { (it as KeyboardSessionAnalytics).trackToolbarExit(item) }
                item.performAction()
            }
        }
    }

    /**
     * Gives callers the same strip instance that setState shows, hides and clears.
     */
    val suggestionsView: SuggestionStripView
        get() = suggestionStrip

}
