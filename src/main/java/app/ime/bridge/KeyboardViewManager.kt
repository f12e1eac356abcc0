/*
 * Implements ViewsHandler by rearranging the children of the IME's ConstraintLayout input view and
 * recording each placed view in a matching slot on MochaIME. Every show method first clears its
 * slot, adds the view, clones the layout into a ConstraintSet, connects the view relative to the
 * toolbar, the key view or the parent, and applies the set back. Remove methods detach the view
 * from its parent and null the slot. The constraintsApplied flag is shared by setKeyboardHeight
 * and removeKeyboardContent, and setKeyboardHeight does nothing until showKeyboardContent has
 * created content.
 */
package app.ime.bridge

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children

import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.qualeren.keyboard.framework.MochaIME
import com.qualeren.sdk.internal.unboxOrZero

/**
 * [ViewsHandler] for [MochaIME].
 *
 * Manages the keyboard content, the fullscreen view and the views placed
 * above or over the keyboard and the toolbar in the input view container.
 */
class KeyboardViewManager(
    @JvmField val ime: MochaIME
) : ViewsHandler {

    /** The keyboard's key view (null before the input view is set up). */
    fun getKeyboardView(): View? = ime.keyboardView

    override fun getKeyboardContentHeight(): Int {
        // Zero when no replacement content is shown.
        return ime.keyboardContent?.height ?: 0
    }

    override fun getKeyboardViewHeight(): Int {
        return ime.keyboardView?.height.unboxOrZero()
    }

    /**
     * Each bringToFront moves a child to the end of the draw order, so calling it on the overlay
     * second leaves the overlay above the content.
     */
    override fun bringOverlaysToFront() {
        ime.keyboardContent?.bringToFront()
        ime.viewOverKeyboardAndToolbar?.bringToFront()
    }

    /**
     * Set by the first height change after content is shown and cleared when the content is
     * removed, so the toolbar is re-anchored once per content view.
     */
    private var constraintsApplied = false

    override fun setKeyboardHeight(height: Int, adjust: Boolean) {
        // Zero is allowed; without content the call returns before the insets flag is touched.
        if (height < 0) throw IllegalArgumentException()
        val keyboardContent = ime.keyboardContent ?: return
        val lp = keyboardContent.layoutParams
        ime.shouldAdjustInsetsByToolbar = adjust

        // Drops the content's top constraint and hangs the toolbar's bottom on the content's top,
        // so the content stays pinned to the parent bottom and a height change moves the toolbar.
        if (!constraintsApplied) {
            constraintsApplied = true
            val set = ConstraintSet()
            val inputView = ime.inputView
            set.clone(inputView)
            set.clear(keyboardContent.id, ConstraintSet.TOP)
            set.connect(R.id.toolbar, ConstraintSet.BOTTOM, keyboardContent.id, ConstraintSet.TOP)
            set.applyTo(inputView)
        }

        // The new height takes effect only after requestLayout triggers another measure pass.
        lp.height = height
        keyboardContent.requestLayout()
    }

    /** Gives the keyboard content the height an animation reached. */
    fun applyAnimatedValue(height: Int, adjust: Boolean) = setKeyboardHeight(height, adjust)

    override fun removeFullScreenView() {
        val fullScreen = ime.fullScreenView ?: return
        (fullScreen.parent as? ViewGroup)?.removeView(fullScreen)
        // Undoes showFullScreenView, which stretched the input view and its parent to MATCH_PARENT
        // in fullscreen mode.
        if (ime.isFullscreenMode()) {
            ime.inputView?.let {
                it.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                (it.parent as View).layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        ime.fullScreenView = null
    }

    override fun removeKeyboardContent() {
        val existing = ime.keyboardContent ?: return
        // ConstraintSet works from child ids when it clones the layout, so both views are given
        // ids first.
        ime.assignIdIfNeeded(existing)
        ime.inputView?.let { ime.assignIdIfNeeded(it) }
        val set = ConstraintSet()
        val inputView = ime.inputView
        set.clone(inputView)
        // Re-attaches the toolbar above the key view, undoing the link made by
        // showKeyboardContent.
        set.connect(R.id.toolbar, ConstraintSet.BOTTOM, R.id.keyboard_view, ConstraintSet.TOP)
        set.applyTo(inputView)
        (existing.parent as? ViewGroup)?.removeView(existing)
        (existing as? ViewGroup)?.removeAllViews()
        ime.keyboardContent = null
        ime.keyboardView?.visibility = View.VISIBLE
        ime.keyboardClickConsumer.visibility = View.GONE
        // Cleared so the next setKeyboardHeight re-wires the toolbar against new content.
        constraintsApplied = false
    }

    override fun removeViewAboveKeyboard() {
        val existing = ime.viewAboveKeyboard ?: return
        (existing.parent as? ViewGroup)?.removeView(existing)
        ime.viewAboveKeyboard = null
        if (ime.shouldAdjustInsetsByViewAboveKeyboard) {
            ime.shouldAdjustInsetsByViewAboveKeyboard = false
        }
    }

    override fun removeViewAboveToolbar() {
        val v = ime.viewAboveToolbar ?: return
        (v.parent as? ViewGroup)?.removeView(v)
        ime.viewAboveToolbar = null
        if (ime.shouldAdjustInsetsByViewAboveToolbar) {
            ime.shouldAdjustInsetsByViewAboveToolbar = false
        }
    }

    override fun removeViewOverKeyboardAndToolbar() {
        val v = ime.viewOverKeyboardAndToolbar ?: return
        (v.parent as? ViewGroup)?.removeView(v)
        ime.viewOverKeyboardAndToolbar = null
    }

    override fun removeViewOverToolbar() {
        val v = ime.viewOverToolbar ?: return
        (v.parent as? ViewGroup)?.removeView(v)
        ime.viewOverToolbar = null
        // Reverses the logo state for the toolbar when its overlay goes away.
        ime.toolbarView.switchLogo(false)
    }

    override fun showFullScreenView(view: View) {
        // The editor is reset and any earlier fullscreen view removed, so at most one stays
        // attached.
        finishEditing()
        removeFullScreenView()
        val inputView = ime.inputView ?: return
        if (ime.isFullscreenMode()) {
            inputView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            (inputView.parent as View).layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Added last, it draws above the other children and fills the input view.
        inputView.addView(view, lp)
        ime.fullScreenView = view
    }

    override fun finishEditing() {
        ime.editor.reset()
    }

    override fun showKeyboardContent(view: View) {
        removeKeyboardContent()
        // The key view stays in place; it supplies the size for the container.
        val keyboardView = ime.keyboardView ?: return
        val inputView = ime.inputView ?: return

        ime.assignIdIfNeeded(view)

        val container = FrameLayout(view.context).apply {
            id = View.generateViewId()
            // Outer size of the key view: height 600, padding 10 and 20, margins 0 and 4 give 634
            // pixels.
            val h = keyboardView.height.unboxOrZero() +
                keyboardView.paddingTop.unboxOrZero() +
                keyboardView.paddingBottom.unboxOrZero() +
                (keyboardView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin.unboxOrZero() +
                (keyboardView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin.unboxOrZero()
            layoutParams =
                ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h)
            setBackgroundColor(Color.BLACK)
            // A clickable container consumes touches so they do not reach views underneath.
            isClickable = true
            isFocusable = true
            addView(view)
        }
        inputView.addView(container)

        val set = ConstraintSet()
        set.clone(inputView)
        // Pins the container to the parent bottom, stretches the click consumer over it and puts
        // the toolbar on its top.
        set.connect(container.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        set.connect(R.id.keyboardClickConsumer, ConstraintSet.TOP, container.id, ConstraintSet.TOP)
        set.connect(R.id.keyboardClickConsumer, ConstraintSet.BOTTOM, container.id, ConstraintSet.BOTTOM)
        set.connect(ime.toolbarView.id, ConstraintSet.BOTTOM, container.id, ConstraintSet.TOP)
        set.applyTo(inputView)

        ime.keyboardContent = container
        // Hidden again by removeKeyboardContent.
        ime.keyboardClickConsumer.visibility = View.VISIBLE
    }

    override fun showViewAboveKeyboard(view: View, adjust: Boolean) {
        removeViewAboveKeyboard()
        val inputView = ime.inputView ?: return
        // The view's own LayoutParams win; otherwise it spans the full width at its wrapped
        // height.
        val lp = view.layoutParams ?: ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        ime.assignIdIfNeeded(view)
        inputView.addView(view, lp)
        view.isClickable = true
        val set = ConstraintSet()
        set.clone(inputView)
        // Sits directly on the key view's top edge and spans the parent's width.
        set.connect(view.id, ConstraintSet.BOTTOM, R.id.keyboard_view, ConstraintSet.TOP)
        set.connect(view.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
        set.connect(view.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
        set.applyTo(inputView)
        ime.viewAboveKeyboard = view
        // Read elsewhere on MochaIME; cleared again by removeViewAboveKeyboard.
        ime.shouldAdjustInsetsByViewAboveKeyboard = adjust
    }

    /**
     * Places [view] above the toolbar, replacing the view shown there unless
     * it has the same id.
     */
    override fun showViewAboveToolbar(view: View, adjust: Boolean) {
        ime.viewAboveToolbar?.let {
            // A view with the same id is treated as already shown; nothing changes, not even the
            // adjust flag.
            if (view.id == it.id) return
        }
        if (ime.viewAboveToolbar != null) removeViewAboveToolbar()
        val inputView = ime.inputView ?: return
        ime.assignIdIfNeeded(view)
        val lp = view.layoutParams ?: ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        inputView.addView(view, lp)
        view.isClickable = true
        // Every child gets an id so the clone below can include all of them.
        inputView.children.forEach { ime.assignIdIfNeeded(it) }
        val set = ConstraintSet()
        set.clone(inputView)
        set.connect(view.id, ConstraintSet.BOTTOM, R.id.toolbar, ConstraintSet.TOP)
        set.connect(view.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
        set.connect(view.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
        // With both top and bottom linked, a vertical bias of 1 pushes the view down against the
        // toolbar while the parent top still bounds it.
        set.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        set.getConstraint(view.id).layout.verticalBias = 1f
        set.applyTo(inputView)
        ime.viewAboveToolbar = view
        ime.shouldAdjustInsetsByViewAboveToolbar = adjust
    }

    override fun showViewOverKeyboardAndToolbar(view: View) {
        removeViewOverKeyboardAndToolbar()
        val inputView = ime.inputView ?: return
        // Height 0 means match-constraint, so the view spans from the toolbar's top down to the
        // key view's bottom.
        val lp = view.layoutParams ?: ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            0
        )
        ime.assignIdIfNeeded(view)
        inputView.addView(view, lp)
        val set = ConstraintSet()
        set.clone(inputView)
        set.connect(view.id, ConstraintSet.BOTTOM, R.id.keyboard_view, ConstraintSet.BOTTOM)
        set.connect(view.id, ConstraintSet.TOP, R.id.toolbar, ConstraintSet.TOP)
        set.applyTo(inputView)
        ime.viewOverKeyboardAndToolbar = view
    }

    override fun showViewOverToolbar(view: View, insetForLogo: Boolean) {
        removeViewOverToolbar()
        val inputView = ime.inputView ?: return
        // Both dimensions 0 let the constraints below size the view to exactly the toolbar's
        // bounds.
        val lp = view.layoutParams ?: ConstraintLayout.LayoutParams(
            0,
            0
        )
        ime.assignIdIfNeeded(view)
        inputView.addView(view, lp)
        val set = ConstraintSet()
        set.clone(inputView)
        set.connect(view.id, ConstraintSet.BOTTOM, R.id.toolbar, ConstraintSet.BOTTOM)
        set.connect(view.id, ConstraintSet.TOP, R.id.toolbar, ConstraintSet.TOP)
        set.connect(view.id, ConstraintSet.START, R.id.toolbar, ConstraintSet.START)
        set.connect(view.id, ConstraintSet.END, R.id.toolbar, ConstraintSet.END)
        // An end margin equal to the logo switcher's width, for example 96 pixels, leaves the logo
        // uncovered; a missing switcher gives no margin.
        if (insetForLogo) {
            val switcher = ime.toolbarView.getLogoSwitcher()
            set.getConstraint(view.id).layout.endMargin =
                switcher?.width ?: 0
        }
        set.applyTo(inputView)
        ime.viewOverToolbar = view
    }

    /** Only one overlay is shown; a new one replaces the current one. */
    override fun showOverlayView(view: View) {
        // Placement is left to MochaIME; removal below only detaches the view and clears the slot.
        ime.showOverlayView(view)
    }

    override fun removeOverlayView() {
        val v = ime.overlay ?: return
        (v.parent as? ViewGroup)?.removeView(v)
        ime.overlay = null
    }
}
