/*
 * Draws a fixed-height bar with an ABC button at the start, a backspace button at the end and an
 * optional context view in between, placed after a divider. The constructor creates and constrains
 * the three fixed children. setContextView swaps the middle view and connects it between the
 * divider and either the backspace button or the parent edge. Theme colors come from
 * ActiveItemStyles and are applied again on construction, attach and resume. On attach the view
 * registers with the IME's lifecycle owner and on detach it unregisters, and it needs a live IME
 * in ImeHolder or it throws.
 */
package com.qualeren.keyboard.framework

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.qualeren.keyboard.inputmethod.keyboard.DeleteKeyOnTouchListener
import app.styles.ActiveItemStyles
import app.analytics2.AnalyticsEvent
import app.keyboard.session.AnalyticsEventSink
import mm.ImeHolder
import app.di2.ComponentHolder
import app.ime.bridge.LifecycleListener
import app.ime.bridge.LifecycleOwnerImpl
import app.ime.bridge.ScreenNavigator

class AbcBarView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, -1), LifecycleListener {

    private val abcButton: ImageButton
    private val divider: View
    private val backspaceButton: ImageButton

    private var contextView: View? = null

    /**
     * Read on every access; it throws when ImeHolder holds no IME, so constructing this view
     * outside a running keyboard fails at the backspace listener setup.
     */
    private val mochaIme: MochaIME
        get() = ImeHolder.ime
            ?: throw RuntimeException(
                "IME is destroyed\n" +
                    "This view depends on MochaIME, can't be used simply in activity/fragment",
            )

    /**
     * Creates a new ActiveItemStyles on each access, so one updateStyles call builds three
     * instances from the theme repository.
     */
    private val styles: ActiveItemStyles
        get() {
            val component = ComponentHolder.component
            val themeProvider = component.themeRepository()
            return ActiveItemStyles(component.context, themeProvider)
        }

    init {

        val verticalPadding = resources.getDimensionPixelSize(R.dimen.mocha_abc_bar_padding_vertical)
        updatePadding(top = verticalPadding, bottom = verticalPadding)

        abcButton = ImageButton(context).apply {
            layoutParams = generateDefaultLayoutParams().apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = resources.getDimensionPixelSize(R.dimen.mocha_bottom_navigation_button_height)
                marginStart = resources.getDimensionPixelSize(R.dimen.mocha_bottom_navigation_padding_horizontal)
            }
            background = ColorDrawable(Color.TRANSPARENT)
            // ConstraintSet connects views by id, so each child needs a generated id before the
            // constraints are built.
            id = generateViewId()
            setImageResource(R.drawable.mocha_keyboard_emoji_abc)
            // A tap logs an analytics event when the current screen has one, then opens the
            // keyboard.
            this.setOnClickListener(::openAbcKeyboard)
            this@AbcBarView.addView(this)
        }

        divider = View(context).apply {
            // Starts GONE and is shown only once setContextView receives a non-null view.
            isVisible = false
            layoutParams = generateDefaultLayoutParams().apply {
                width = resources.getDimensionPixelSize(R.dimen.mocha_bottom_navigation_divider_width)
                height = resources.getDimensionPixelSize(R.dimen.mocha_bottom_navigation_divider_height)
                marginStart = resources.getDimensionPixelSize(R.dimen.mocha_bottom_navigation_divider_start_margin)
            }
            id = generateViewId()
            this@AbcBarView.addView(this)
        }

        backspaceButton = ImageButton(context).apply {
            // This class never makes the backspace button visible; getBackspace exposes it to
            // callers.
            isVisible = false
            // setIME reads mochaIme, which throws when no IME is held; deletion is driven by this
            // touch listener rather than a click listener.
            setOnTouchListener(DeleteKeyOnTouchListener(context).also { it.setIME(mochaIme) })
            layoutParams = generateDefaultLayoutParams().apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = resources.getDimensionPixelSize(R.dimen.mocha_bottom_navigation_button_height)
            }
            background = null
            id = generateViewId()
            setImageResource(R.drawable.mocha_keyboard_theme_default_backspace)
            this@AbcBarView.addView(this)
        }

        ConstraintSet().apply {

            // Cloning copies the children's current layout params, so the applied set starts from
            // them instead of from an empty set.
            clone(this@AbcBarView)

            connect(abcButton.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(abcButton.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            connect(abcButton.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)

            connect(divider.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(divider.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            connect(divider.id, ConstraintSet.START, abcButton.id, ConstraintSet.END)

            connect(backspaceButton.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(backspaceButton.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            // The ABC button is pinned to the start and the backspace to the end, each centred
            // vertically between the parent's top and bottom.
            connect(backspaceButton.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

            applyTo(this@AbcBarView)
        }

        // Applies the initial theme colors; onAttachedToWindow and onResume apply them again.
        updateStyles()
    }

    override fun onResume() {
        updateStyles()

    }

    /**
     * The remaining lifecycle callbacks deliberately do nothing for this view.
     */
    override fun onPause() {
    }

    override fun onKeyboardChanged() {
    }

    override fun onWindowHidden() {
    }

    override fun onNetworkChanged() {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }

    /**
     * Paints the bar background, tints both buttons with the main text color and colors the
     * divider.
     */
    private fun updateStyles() {
        val background = styles.backgroundColor
        setBackground(ColorDrawable(background))

        val color = styles.mainTextColor
        backspaceButton.imageTintList = ColorStateList.valueOf(color)
        abcButton.imageTintList = ColorStateList.valueOf(color)

        val dividerColor = styles.dividerColor
        divider.setBackgroundColor(dividerColor)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers this view as a LifecycleListener, so onResume reapplies the styles; the cast
        // requires the lifecycle owner to be a LifecycleOwnerImpl.
        updateStyles()
        (mochaIme.lifecycleOwner as LifecycleOwnerImpl).init(this)
    }

    /**
     * Unregisters from the IME's lifecycle owner before the superclass detaches the view.
     */
    override fun onDetachedFromWindow() {
        (mochaIme.lifecycleOwner as LifecycleOwnerImpl).destroy(this)
        super.onDetachedFromWindow()
    }

    /**
     * Replaces the middle view. Passing the view already shown does nothing; passing null removes
     * the current view and leaves the divider invisible.
     */
    fun setContextView(view: View?) {
        if (view == contextView) {
            return
        }
        // The previous view is removed before the new one is added, so at most one context view is
        // a child at a time.
        contextView?.let { this@AbcBarView.removeView(it) }

        // A view without an id gets one so it can be constrained. Width and height of 0 mean
        // match-constraint in ConstraintLayout, so the view fills the space between its
        // constraints.
        contextView = view?.apply {
            if (id == View.NO_ID) {
                id = generateViewId()
            }
            layoutParams = ConstraintLayout.LayoutParams(
                0,
                0,
            )
            this@AbcBarView.addView(this)
        } ?: run {
            // For a null view this block yields null, so contextView is cleared.
            contextView?.let { this@AbcBarView.removeView(it) }
            null
        }

        // INVISIBLE, unlike the initial GONE, keeps the divider's width in the layout, so after
        // setContextView(null) the gap stays.
        divider.isInvisible = true

        contextView?.let {
            val viewId = it.id
            divider.isVisible = true

            ConstraintSet().apply {
                clone(this@AbcBarView)
                connect(viewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                connect(viewId, ConstraintSet.START, divider.id, ConstraintSet.END)
                // The end edge depends on the backspace visibility at the time of this call.
                // Showing the backspace later does not reconnect the current view, and calling
                // again with the same view returns early.
                if (backspaceButton.isVisible) {
                    connect(viewId, ConstraintSet.END, backspaceButton.id, ConstraintSet.START)
                } else {
                    connect(viewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                }
                applyTo(this@AbcBarView)
            }
        }
    }

    /**
     * Forces the width to exactly the offered size and the height to exactly mocha_abc_bar_height,
     * whatever the parent's modes; for example, AT_MOST 1080 becomes EXACTLY 1080.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(
                resources.getDimensionPixelSize(R.dimen.mocha_abc_bar_height),
                MeasureSpec.EXACTLY,
            ),
        )
    }

    /**
     * Gives callers the backspace button, for example to change its visibility.
     */
    fun getBackspace(): ImageButton = backspaceButton

    private fun openAbcKeyboard(view: View) {
        // The cast requires the IME's navigator to be a ScreenNavigator; the event is logged only
        // when there is a current screen with an analytics screen, while the keyboard opens in
        // every case.
        val screen = (mochaIme.navigator as ScreenNavigator).currentScreen
        if (screen != null) {
            val analyticsScreen = screen.analyticsScreen
            if (analyticsScreen != null) {
                val analytics = ComponentHolder.component.analytics()
                val event = AnalyticsEvent.buildButtonTappedEvent("abc", analyticsScreen)
                (analytics as AnalyticsEventSink).emit(event, false)
            }
        }

        (mochaIme.navigator as ScreenNavigator).openKeyboard()
    }
}
