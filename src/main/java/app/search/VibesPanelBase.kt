/*
 * Base for a keyboard panel that shows a search field above a list named vibes, whose binding,
 * frame and layout manager are built lazily. applyTheme must run first: it stores the grid adapter
 * and layout manager in lateinit fields, sets visibility and colors, puts the root into the
 * keyboard content area and seeds the list's max height. showVibes then puts the vibesStyleCache
 * adapter on the list, and submitWhenLaidOut puts the grid adapter back before submitting items.
 * reset removes the keyboard views, restores input, stops any pending resize and empties the list
 * and the query. Subclasses supply adapters, styles, item handling and the show, hide and dismiss
 * callbacks.
 */
package app.search

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.doOnNextLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.di2.isPortrait
import app.ime.bridge.CatalogSource
import app.ime.bridge.InputHandler
import app.ime.bridge.KeyboardViewManager
import app.ime.bridge.ViewsHandler
import app.links.LongClickHandler
import app.styles.ColorStyles
import app.ui.binding2.ItemHolder
import theme.BackgroundDrawableFactory
import com.aitype.android.theme.twcolorsoundskeyboard.R

abstract class VibesPanelBase(
    val context: Context,
    @JvmField
    val viewsHandler: ViewsHandler,
    val editor: CatalogSource,
    val styles: BackgroundDrawableFactory,
    val backgroundStyles: ColorStyles,
    val handler: Handler,
    val longClickHandler: LongClickHandler
) {

    /**
     * Lazy holders built by ThemesPresenter with selectors 0, 1 and 2; each value is created on
     * first access and then reused, so binding, frameLayout and the provided layout manager stay
     * the same instances for the panel's life.
     */
    val bindingDelegate = lazy(ThemesPresenter(this, 0))
    @JvmField
    val frameLayout = lazy(ThemesPresenter(this, 1))

    /**
     * One adapter instance shared by every showVibes call; each call overwrites its drawable, text
     * resource and color.
     */
    val vibesStyleCache = lazy(ModelConstructorReference)

    /**
     * Assigned only in applyTheme; reset and showInGrid read these, so calling either before
     * applyTheme throws UninitializedPropertyAccessException.
     */
    lateinit var vibesAdapter: ListAdapter<*, *>
    lateinit var layoutManager: RecyclerView.LayoutManager

    val layoutManagerProvider = lazy(ThemesPresenter(this, 2))

    val binding: ItemHolder
        get() = bindingDelegate.value as ItemHolder

    lateinit var contentPreviewList: RecyclerView
    lateinit var emptyContentPreview: LinearLayout

    abstract fun createAdapter(type: ContentType): RecyclerView.Adapter<*>
    abstract fun createLayoutManager(): RecyclerView.LayoutManager

    abstract fun applyStyles()
    abstract fun setItems(items: List<Any>)
    abstract fun updateItems(items: List<Any>)

    /**
     * Added to the keyboard view height in applyTheme to form the list's cachedMaxHeight.
     */
    abstract fun getHeightOffset(): Int
    abstract val onShow: () -> Any
    abstract val onHide: () -> Any
    abstract val onDismiss: () -> Any

    abstract val hintRes: Int

    abstract fun setContentHeight(height: Int)

    open fun reset() {
        val keyboardManager = viewsHandler as KeyboardViewManager
        keyboardManager.removeKeyboardContent()
        keyboardManager.removeViewAboveKeyboard()
        (editor as InputHandler).restoreInputConnection()
        (frameLayout.value as FrameLayout).removeAllViews()
        // Cancelling the animator (the ?. skips it when none is running) and removing
        // resizeRunnable keeps a resize already in flight or queued from running after the list
        // has been emptied.
        val heightManager = binding.vibes.heightManager
        heightManager.animator?.cancel()
        heightManager.handler.removeCallbacks(heightManager.resizeRunnable)
        vibesAdapter.submitList(emptyList())
        binding.search.text.clear()
    }

    companion object {

        /**
         * Total vertical space of search box, keyboard, drag bar and the list's top margin and
         * padding; a margin counts as 0 when the layout params aren't MarginLayoutParams. With box
         * 48, box margins 8 and 8, keyboard 600 and bar 12, and every other term 0, the result is
         * 676.
         */
        private fun VibesPanelBase.computeContentHeight(): Int {
            val keyboardHeight = (viewsHandler as KeyboardViewManager).keyboardViewHeight
            return binding.searchFieldBox.height +
                ((binding.searchFieldBox.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                ((binding.searchFieldBox.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
                binding.searchFieldBox.paddingTop +
                binding.searchFieldBox.paddingBottom +
                keyboardHeight +
                binding.dragBar.height +
                ((binding.dragBar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                ((binding.dragBar.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
                binding.dragBar.paddingTop +
                binding.dragBar.paddingBottom +
                ((binding.vibes.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                binding.vibes.paddingTop
        }

        /**
         * Scrolls only when index is outside the completely visible range, so a partly visible
         * item still scrolls; with items 3..7 visible, index 9 scrolls and index 5 does nothing.
         * If no item is completely visible, both finders return -1 and any index of 0 or more
         * scrolls. A layout manager that isn't a LinearLayoutManager throws ClassCastException.
         */
        @JvmStatic
        fun scrollIntoVisible(index: Int, view: RecyclerView) {
            // Check if the view at the specified position is visible
            val layoutManager = view.layoutManager as LinearLayoutManager
            val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

            val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()

            if (firstVisibleItemPosition > index || index > lastVisibleItemPosition) {
                // Scroll the RecyclerView to the specified index
                view.smoothScrollToPosition(index)
            }
        }
    }

    fun applyTheme(
        adapter: ListAdapter<*, *>,
        layoutManager: RecyclerView.LayoutManager
    ) {
        binding.apply {

            // In landscape the search box and field are GONE, so they take no space; the back and
            // clear buttons start GONE in both orientations.
            searchFieldBox.visibility = if (context.isPortrait()) View.VISIBLE else View.GONE
            searchBackButton.visibility = View.GONE
            search.visibility = if (context.isPortrait()) View.VISIBLE else View.GONE
            searchClear.visibility = View.GONE

            vibesAdapter = adapter
            this@VibesPanelBase.layoutManager = layoutManager

            search.setHint(hintRes)

            longClickHandler.attach(binding.vibes, onHide)

            applyStyles()

            val keyboardManager = viewsHandler as KeyboardViewManager
            keyboardManager.showKeyboardContent(binding.root)
            // Max height is the keyboard height plus the subclass offset, e.g. 600 + 120 gives
            // 720.
            binding.vibes.heightManager.cachedMaxHeight =
                keyboardManager.keyboardViewHeight +
                    getHeightOffset()

            binding.dragBar.apply {
                val baseColor = styles.currentTheme().keyboardTextColor
                // Scales the text color's alpha to 30 percent: an opaque 255 becomes (255 * 30 *
                // 0.01f).toInt() = 76.
                val barColor = ColorUtils.setAlphaComponent(
                    baseColor,
                    (Color.alpha(baseColor) * 30 * 0.01f).toInt()
                )
                // mutate() gives this drawable its own state, so tinting it leaves other drawables
                // from the same resource untouched; the tint is skipped only when the result
                // equals Color.TRANSPARENT.
                val mutate =
                    ContextCompat.getDrawable(styles.context, R.drawable.mocha_screen_drag_bar)!!
                        .mutate().also { drawable ->
                            if (barColor != Color.TRANSPARENT) drawable.setTint(barColor)
                        }
                background = mutate
            }
            binding.root.background = backgroundStyles.colorDrawable
            binding.searchFieldBox.background =
                ContextCompat.getDrawable(
                    styles.context,
                    R.drawable.mocha_vibes_search_field
                )!!
                    .also { drawable ->
                        drawable.setTint(Color.WHITE)
                    }
            // The clear icon sits on the white search field, as the black search text does.
            val clearColor = Color.BLACK
            // Black at 80 percent alpha: 255 becomes 204.
            val mediumUnderline = ColorUtils.setAlphaComponent(
                clearColor,
                (Color.alpha(clearColor) * 80 * 0.01f).toInt()
            )
            binding.search.apply {
                setTextColor(Color.BLACK)
                setHintTextColor(Color.BLACK)
            }
            val clearDrawable =
                ContextCompat.getDrawable(
                    styles.context,
                    R.drawable.mocha_vibes_search_clear
                )!!.apply {
                    if (mediumUnderline != Color.TRANSPARENT) setTint(mediumUnderline)
                }
            binding.searchClear.setImageDrawable(clearDrawable)

            (frameLayout.value as FrameLayout).background = styles.styles.colorDrawable
        }
    }

    /**
     * Replaces the list's adapter and layout manager with the vibesStyleCache adapter and the
     * lazily provided manager. Each of the three property writes is followed by
     * notifyItemChanged(0), so position 0 is rebound three times. Grid content comes back only
     * when showInGrid finds this adapter in place and swaps vibesAdapter back.
     */
    fun showVibes(
        backgroundDrawable: Drawable,
        textColor: Int
    ) {
        binding.vibes.apply {
            adapter = vibesStyleCache.value
            layoutManager = layoutManagerProvider.value as RecyclerView.LayoutManager
            vibesStyleCache.value.apply {
                backgroundDrawableInt = backgroundDrawable
                notifyItemChanged(0)
                noContentStringRes = R.string.mocha_vibes_search_no_results
                notifyItemChanged(0)
                this.textColor = textColor
                notifyItemChanged(0)
            }
            // Clears the scroll listeners and any touch listener left on the list.
            clearOnScrollListeners()
            setOnTouchListener(
                null
            )
        }
    }

    /**
     * The items go into the grid's own adapter (applyTheme's vibesAdapter; showVibes may have put
     * the no-results adapter in its place). This runs at once only if the list has nonzero width
     * and height; otherwise it is posted once to the handler and not checked again.
     */
    fun submitWhenLaidOut(newContent: List<Any>) {
        val query = { showInGrid(newContent) }
        if (binding.vibes.height > 0 && binding.vibes.width > 0) {
            query()
        } else {
            // When the post runs, the items are submitted even if the list is still zero-sized.
            handler.post(query)
        }
    }

    /**
     * The reference check restores vibesAdapter and the saved layoutManager only when another
     * adapter, such as the one showVibes sets, is in place, so repeated submissions keep the
     * current layout manager. The unchecked cast lets a list of any element type reach submitList.
     */
    @Suppress("UNCHECKED_CAST")
    private fun showInGrid(items: List<Any>) {
        if (binding.vibes.adapter !== vibesAdapter) {
            binding.vibes.layoutManager = layoutManager
            binding.vibes.adapter = vibesAdapter
        }
        (vibesAdapter as ListAdapter<Any, *>).submitList(items)
    }

    /**
     * Runs block at once only if the search box has been laid out and no new layout is pending, so
     * computeContentHeight reads current sizes; otherwise block runs once, after the box's next
     * layout.
     */
    fun whenLaidOut(block: (height: Int) -> Unit) {
        val searchFieldBox = binding.searchFieldBox
        if (ViewCompat.isLaidOut(searchFieldBox) && !searchFieldBox.isLayoutRequested) {
            val height = computeContentHeight()
            block(height)
        } else {
            searchFieldBox.doOnNextLayout { block(computeContentHeight()) }
        }
    }
}
