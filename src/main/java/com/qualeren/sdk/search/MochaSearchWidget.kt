/*
 * A ConstraintLayout that shows a search panel above the keyboard. Its init block takes its state
 * holder, view model, impression trackers and theme from a component, then applies the theme and
 * the privacy layout. On attach it subscribes to the controller's state flow and renders ads,
 * quick links, trimmed results and recent searches on a main-thread scope. Detach resets that
 * state, cancels the coroutines of both scopes and destroys the ads. onLayout sizes the main
 * content from the widget's window position, an offset and the bottom container, and skips this
 * while the collapse animator runs or when no input has changed.
 */
package com.qualeren.sdk.search

import ads.destroyAll
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import banner.BannerAdView
import cards.CardsAdView
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.qualeren.sdk.MochaSdkException
import com.qualeren.sdk.Suggestion
import com.qualeren.sdk.internal.colorWithAlpha
import com.qualeren.sdk.search.internal.AddressBarMeasurer
import com.qualeren.sdk.search.internal.DividerItem
import com.qualeren.sdk.search.internal.LinkType
import com.qualeren.sdk.search.internal.QuickLinkListAdapter
import com.qualeren.sdk.search.internal.ResultItem
import com.qualeren.sdk.search.internal.SearchLayoutValues
import com.qualeren.sdk.search.internal.SearchListAdapter
import com.qualeren.sdk.search.internal.SearchStateHolder
import com.qualeren.sdk.search.internal.SuggestionDimensions
import com.qualeren.sdk.search.internal.impressions.ImpressionTracker
import com.qualeren.sdk.search.internal.impressions.ImpressionType
import com.qualeren.sdk.search.internal.impressions.SearchImpressions
import com.qualeren.sdk.search.internal.isHeaderItem
import com.qualeren.sdk.search.internal.isSingleLineItem
import com.qualeren.sdk.search.internal.isTwoLineItem
import com.qualeren.sdk.search.internal.observeResults
import com.qualeren.sdk.search.internal.recents.RecentsController
import com.qualeren.sdk.search.internal.state.AdsState
import com.qualeren.sdk.search.internal.state.DisplayMode
import com.qualeren.sdk.search.internal.state.QuickLinksState
import com.qualeren.sdk.search.internal.state.SearchWidgetState
import com.qualeren.sdk.search.internal.theme.SearchTheme
import com.qualeren.sdk.search.internal.viewholder.UrlImageHelper
import com.qualeren.sdk.search.internal.vm.SearchViewModel
import app.ui.binding2.SearchBinding
import app.ime.bridge.CatalogSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus
import util.SdkLogger
import util.coroutineExceptionHandler
import util.launchSafely
import util.launchSafelyIn

/**
 * The optional editor goes to the height measurer and to the collapse animator's listener.
 * onLayout also reads the current editor's package name from it to pick an offset.
 */
@Keep
@SuppressLint("ClickableViewAccessibility")
class MochaSearchWidget @JvmOverloads constructor(
    context: Context,
    editor: CatalogSource? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds the menu from the most recent cogwheel click so that onDetachedFromWindow can dismiss
     * it. Each click replaces it.
     */
    var livePopupMenu: PopupMenu? = null

    /**
     * SupervisorJob keeps a failing child from cancelling its siblings. Detach cancels only the
     * children, so the same scope is reused on the next attach.
     */
    var scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    @JvmField internal val binding = SearchBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Lazy because styles is a lateinit set in init. The first access comes from init, after
     * styles has been assigned.
     */
    private val itemsAdapter by lazy {
        SearchListAdapter(styles)
    }
    /**
     * Keeps lastValues from one layout pass to the next. onLayout compares against it to decide
     * whether the main content height must change.
     */
    private val heightCalculator = AddressBarMeasurer(this, editor, binding.mochaBottomContainer)
    /**
     * Supplies the recycler view and the per-item-type heights that renderState's trimming loop
     * adds up.
     */
    private val recyclerViewHelper = SuggestionDimensions(binding.mochaRecyclerView)
    private val quickLinksAdapter by lazy {
        QuickLinkListAdapter(styles, viewHolderHelper, QuickLinkClickListener(viewModel), QuickLinkImpressionListener(viewModel))
    }
    private val recentsController by lazy {
        // Two handlers on the same view model, told apart only by the SEARCH_CLICK and
        // SEARCH_DELETE flag.
        RecentsController(binding.recentSearches, styles, searchImpressions, RecentSearchHandler(viewModel, RecentSearchHandler.SEARCH_CLICK), RecentSearchHandler(viewModel, RecentSearchHandler.SEARCH_DELETE))
    }

    /**
     * Drives mainContent's height from animatedValue, so the animator must be given int values or
     * the cast fails. onLayout returns early while it runs so a layout pass does not overwrite the
     * animated height.
     */
    @JvmField internal val searchWidgetCollapseAnimator = ValueAnimator().apply {
        duration = resources.getInteger(R.integer.mocha_suggestions_anim_duration).toLong()

        addUpdateListener { valueAnimator ->
            binding.mainContent.let {
                it.updateLayoutParams {
                    this.height = valueAnimator.animatedValue as Int
                }
            }
        }

        addListener(CollapseAnimatorListener(this@MochaSearchWidget, editor))
    }

    /**
     * Builds a new PopupMenu on every click and stores it in livePopupMenu.
     */
    private val mochaSettingsCogwheelOnClickListener: (View) -> Unit = { view ->
        livePopupMenu = PopupMenu(context, view).apply {
            // The settings menu: personalised search off, and clear all recent searches (shown
            // only while there are some).
            inflate(R.menu.personalised_search_settings)
            setOnMenuItemClickListener(SearchMenuItemClickListener(this@MochaSearchWidget))
            // No show() call is made in this block. The rest runs in a coroutine on scope, which
            // detach cancels.
            scope.launchSafely { showClearAllMenu(this@apply, this@MochaSearchWidget) }
        }
    }

    internal lateinit var controller: SearchStateHolder
    /**
     * Pins the getter's JVM name to the module-mangled form Kotlin gives internal members.
     */
    @get:JvmName("getViewModel\$keyboard_sdk_release")
    internal lateinit var viewModel: SearchViewModel
    internal lateinit var searchImpressions: SearchImpressions
    internal lateinit var searchImpressionTracker: ImpressionTracker
    internal lateinit var quickLinksImpressionTracker: ImpressionTracker
    internal lateinit var viewHolderHelper: UrlImageHelper
    internal lateinit var styles: SearchTheme

    init {
        // The cast throws ClassCastException during construction if the value is not a
        // SearchComponent.
        val searchWidget = com.bumptech.glide.c_2.l as com.qualeren.sdk.search.internal.di.SearchComponent

        controller = searchWidget.controllerProvider.get()
        viewModel = searchWidget.viewModelProvider.get()
        searchImpressions = searchWidget.impressionsProvider.get()
        // Two separate trackers, so resetting quick-link tracking in renderQuickLinksState leaves
        // result tracking untouched.
        searchImpressionTracker = ImpressionTracker(searchWidget.impressionsProvider.get())
        quickLinksImpressionTracker = ImpressionTracker(searchWidget.impressionsProvider.get())
        viewHolderHelper = searchWidget.viewHolderHelperProvider.get()
        styles = SearchTheme(
            searchWidget.core.themeProvider(),
            searchWidget.clientPreferences,
            searchWidget
                .core
                .context,
        )

        // The widget is only shown inside the packages the IME context supports.
        val imeContext = viewModel.dependencies.repositories.imeRepository.imeContext
        isVisible = imeContext.supportedPackages.contains(imeContext.hostPackage)
        // Both this and applyTheme read viewModel and styles, so they must stay after the
        // assignments above.
        adjustLayoutToPrivacySetting()

        applyTheme()

        binding.run {
            mochaRecyclerView.adapter = itemsAdapter

            mochaQuickLinksHorizontalList.adapter = quickLinksAdapter

            // The cogwheel is tinted with the theme text colour run through colorWithAlpha with
            // 50. SRC_ATOP keeps the icon's own transparency.
            mochaSettingsCogwheel.colorFilter = PorterDuffColorFilter(
                colorWithAlpha(styles.textColor(), 50),
                PorterDuff.Mode.SRC_ATOP,
            )

            mochaSettingsCogwheel.setOnClickListener(mochaSettingsCogwheelOnClickListener)

            val searchViewModel = viewModel
            privateSearch.run {
                setOnPrivateSearchCloseInfoPressed(searchViewModel::dismissPrivateSearchInfo)

                setOnShowInfoPressed(searchViewModel::showPrivateSearchInfo)

                // Turning personalised search back on reruns the layout adjustment, which hides
                // the private-search view and shows the main content again.
                setOnPersonalisedSearchTurnedOn {
                    adjustLayoutToPrivacySetting()
                }
            }
        }
    }

    /**
     * A null preference counts as false. Unless the search config has enabled == false, exactly
     * one of privateSearch and mainContent is visible. A missing config or a null flag counts as
     * enabled. For example, private = true with enabled = null shows privateSearch and hides
     * mainContent. The height inputs are reset to (0, 0, 0) so the layout requested below sees a
     * change and recomputes the height.
     */
    fun adjustLayoutToPrivacySetting() {
        binding.run {
            val isSearchPrivate = viewModel.preferences.privateSearchEnabled.get() ?: false
            privateSearch.setHasPrivateSearchWindowBeenDismissed(
                viewModel.preferences.privateSearchWindowDismissed.get() ?: false,
            )
            // Both views stay hidden when the search config explicitly disables search.
            privateSearch.isVisible = isSearchPrivate &&
                viewModel.configRepository.currentConfig().searchConfig?.enabled != false
            mainContent.isVisible = !isSearchPrivate &&
                viewModel.configRepository.currentConfig().searchConfig?.enabled != false
            heightCalculator.lastValues = SearchLayoutValues(0, 0, 0)
            requestLayout()
        }
    }

    /**
     * Returns the binding, but init ignores the result.
     */
    private fun applyTheme(): SearchBinding {
        binding.run {
            mainContent.background = styles.run {
                // LayerDrawable draws its first entry at the bottom. In dark mode the theme
                // background comes first, then a black overlay from colorWithAlpha with 90, then
                // backgroundDrawable on top.
                if (preferences.darkMode.get() ?: false) {
                    LayerDrawable(
                        arrayOf<Drawable>(
                            ColorDrawable(themeProvider.currentTheme().colors.backgroundColor()),
                            ColorDrawable(colorWithAlpha(Color.BLACK, 90)),
                            backgroundDrawable,
                        ),
                    )
                } else {
                    LayerDrawable(
                        arrayOf<Drawable>(
                            ColorDrawable(themeProvider.currentTheme().colors.backgroundColor()),
                            backgroundDrawable,
                        ),
                    )
                }
            }

            mochaQuickLinksHorizontalList.setBackgroundColor(
                styles.themeProvider.currentTheme().colors.backgroundColor(),
            )

            mochaSearchLabel.setTextColor(styles.textColor())

            // Inside this run, binding and the icon fields resolve against privateSearch first,
            // because it is the innermost receiver.
            privateSearch.run {
                if (styles.preferences.darkMode.get() ?: false) {
                    binding.popupContainer.setBackgroundColor(Color.BLACK)
                    binding.popupCard.setBackgroundColor(Color.BLACK)
                    binding.titleText.setTextColor(Color.WHITE)
                    binding.descriptionText.setTextColor(Color.WHITE)
                    binding.turnOnText.setTextColor(Color.WHITE)
                    binding.infoText.setTextColor(Color.WHITE)
                    binding.closeText.setTextColor(Color.WHITE)
                    binding.iconImage.setImageDrawable(iconDark)
                    binding.infoImage.setImageDrawable(infoIconDark)
                    binding.closeImage.setImageDrawable(closeIconDark)
                } else {
                    binding.popupContainer.setBackgroundColor(context.getColor(R.color.personalizedSearchPopupBackground))
                    binding.popupCard.setBackgroundColor(Color.WHITE)
                    binding.titleText.setTextColor(Color.BLACK)
                    binding.descriptionText.setTextColor(Color.BLACK)
                    binding.turnOnText.setTextColor(Color.BLACK)
                    binding.infoText.setTextColor(Color.BLACK)
                    binding.closeText.setTextColor(Color.BLACK)
                    binding.iconImage.setImageDrawable(iconLight)
                    binding.infoImage.setImageDrawable(infoIconLight)
                    binding.closeImage.setImageDrawable(closeIconLight)
                }
            }
        }

        return binding
    }

    /**
     * destroyAll runs on the children before removeAllViews. After removal the children sequence
     * would be empty and no ad view would be released.
     */
    private fun destroyAds() {
        binding.run {
            mochaAdsContainer.children.destroyAll()

            mochaAdsContainer.removeAllViews()
        }
    }

    /**
     * Ad views are rebuilt on every call. Card ads win when both flags are set. A banner that
     * fails to load clears the whole container.
     */
    internal fun renderAdsState(state: AdsState) = binding.run {
        SdkLogger.debug("ads state - $state")

        val isCardAdEnabled = state.cardAdsEnabled
        val isBannerAdEnabled = state.bannerAdsEnabled
        val feature = isCardAdEnabled || isBannerAdEnabled
        mochaAdsContainer.isVisible = feature
        // This only ever shows the bottom container and never hides it. onLayout subtracts its
        // height whenever it is visible.
        if (feature) mochaBottomContainer.isVisible = true

        destroyAds()

        val adView = when {
            isCardAdEnabled -> CardsAdView(context)
            isBannerAdEnabled -> BannerAdView(context).apply {
                setAdFailedListener { destroyAds() }
            }

            else -> null
        }
        adView?.let {
            val layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )

            mochaAdsContainer.addView(
                it,
                layoutParams,
            )
        }
    }

    /**
     * Only BOTTOM shows the list. The link type is set and existing holders are rebound before the
     * new list is diffed in. Impression tracking restarts for each state, and only in BOTTOM mode.
     */
    internal fun renderQuickLinksState(state: QuickLinksState) = binding.run {
        SdkLogger.debug("ql state = $state")

        val showList = state.displayMode == DisplayMode.BOTTOM
        mochaQuickLinksHorizontalList.isVisible = showList
        if (showList) mochaBottomContainer.isVisible = true

        quickLinksAdapter.run {
            // The when is an expression over DisplayMode, so a new enum value will not compile
            // until both whens here handle it.
            linkType = when (state.displayMode) {
                DisplayMode.NONE -> LinkType.UNSET
                DisplayMode.BOTTOM -> LinkType.LIST
            }
            // Rebinds the rows already shown, which the diff in submitList alone would leave alone
            // when only linkType changed.
            notifyDataSetChanged()
        }

        quickLinksAdapter.submitList(state.quickLinks) {
            mochaQuickLinksHorizontalList.scrollToPosition(0)
        }

        val targetView = when (state.displayMode) {
            DisplayMode.NONE -> null
            DisplayMode.BOTTOM -> binding.mochaQuickLinksHorizontalList
        }

        quickLinksImpressionTracker.reset()
        targetView?.let {
            quickLinksImpressionTracker.track(it, setOf(ImpressionType.QUICK_LINKS))
        }
    }

    /**
     * Runs on every state emission, with no deduplication.
     */
    internal fun renderState(state: SearchWidgetState) {
        SdkLogger.debug("renderState: $state")

        binding.mochaSearchLabel.isVisible = state.showSearchLabel
        binding.mochaRecyclerView.isInvisible = !state.showResults
        binding.mochaLogo.isVisible = state.showResults
        binding.mochaLogoLabel.isVisible = state.showResults

        itemsAdapter.run {
            // Drop items from the end until the list fits the recycler view: while more than
            // three suggestions are left the last suggestion goes first, else the last item.
            val modifiedSearchResults = recyclerViewHelper.run {
                val list = state.results.toMutableList()
                // The budget is the recycler view's current height at render time.
                val maxHeight = recyclerView.height
                while (true) {
                    // Each item type maps to one measured height. A divider also counts its top
                    // and bottom margins.
                    val totalHeight = list.sumOf { item ->
                        when {
                            item.isHeaderItem() -> headerHeight
                            item.isSingleLineItem() -> singleLineHeight
                            item.isTwoLineItem() -> twoLineHeight
                            item is DividerItem -> dividerHeight + dividerMarginTop + dividerMarginBottom
                            else -> throw MochaSdkException("Unknown height for result type: $item")
                        }
                    }
                    // Example: five suggestion rows of 50 each total 250 against a height of 200.
                    // The last suggestion is dropped, leaving 200, which fits.
                    if (totalHeight <= maxHeight) break

                    if (list.count { it is ResultItem && it.result is Suggestion } > 3) {
                        // The count above guarantees a match exists, so this never removes null.
                        list.remove(list.lastOrNull { it is ResultItem && it.result is Suggestion })
                        continue
                    }

                    // Returning null means the list is empty, so the elvis break ends the loop
                    // there.
                    list.removeLastOrNull() ?: break
                }
                // A trailing divider is not shown.
                if (list.lastOrNull() is DividerItem) list.removeLast()
                list
            }

            // Scrolls to the top only after the diff has been committed.
            submitList(modifiedSearchResults) { binding.mochaRecyclerView.scrollToPosition(0) }
        }

        // Inside this run, binding and adapter belong to the recents controller, the innermost
        // receiver. Exactly one of the empty and non-empty groups is visible.
        recentsController.run {
            val entries = state.recentSearches
            binding.root.isVisible = state.showRecents
            adapter.submitList(entries)
            binding.groupNotEmpty.isVisible = entries.isNotEmpty()
            binding.groupEmpty.isVisible = entries.isEmpty()
        }
    }

    /**
     * Each attach starts new collectors, and detach cancels them so they do not pile up. Ads and
     * quick links pass through distinctUntilChanged, so ad views are only rebuilt when adsState
     * actually changes.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        controller.state.map { it.adsState }.distinctUntilChanged()
            .onEach(::renderAdsState).launchSafelyIn(scope)
        controller.state.map { it.quickLinksState }.distinctUntilChanged()
            .onEach(::renderQuickLinksState).launchSafelyIn(scope)
        controller.state.onEach(::renderState).launchSafelyIn(scope) // Render search results

        controller.run {
            SdkLogger.debug("onAttached")
            // Queries and search events use launchIn with the SDK exception handler added to the
            // scope, unlike the launchSafelyIn collectors above.
            queries.onEach { onQuery(it) }.launchIn(scope + coroutineExceptionHandler())
            scope.launchSafely { observeResults() }
            scope.launchSafely { observeQuickLinks() }

            viewModel.run {
                // Quick links are refreshed on every attach.
                dependencies.repositories.quickLinksRepository.refresh()
                searchEvents.onEach { onSearchEvent(it) }.launchIn(scope + coroutineExceptionHandler())
            }
        }

        searchImpressionTracker.run {
            track(
                binding.mochaRecyclerView,
                setOf(ImpressionType.BRANDS, ImpressionType.PRODUCTS, ImpressionType.SUGGESTIONS),
            )
        }
    }

    /**
     * The teardown order matters. The popup is dismissed, the controller flags and state go back
     * to defaults, the coroutines of both scopes are cancelled, tracking and ads are cleared, and
     * super runs last.
     */
    override fun onDetachedFromWindow() {
        livePopupMenu?.dismiss()

        controller.run {
            SdkLogger.debug("onDetached")
            isSearchActive.value = false
            isSearchVisible.value = false
            // A fresh default state, so the next attach starts from an empty widget.
            state.value = SearchWidgetState()
            scope.coroutineContext.cancelChildren()
            viewModel.scope.coroutineContext.cancelChildren()
        }

        searchImpressionTracker.reset()
        quickLinksImpressionTracker.reset()
        destroyAds()

        scope.coroutineContext.cancelChildren()

        super.onDetachedFromWindow()
    }

    /**
     * Layout runs on every layout pass, but the height is only written when the measured inputs
     * change.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        if (searchWidgetCollapseAnimator.isRunning) return

        // Space left between the widget's bottom edge, the top offset and the bottom container;
        // nothing is changed when none of these heights differ from the last layout.
        val height = heightCalculator.run {
            val location = IntArray(2)
            view.getLocationInWindow(location)
            // Example: view.top 0, window y 1000 and height 600 give a bottom of 1600. With an
            // offset of 100 and a visible bottom container of 200, the height becomes 1300.
            val top = view.top + location[1]
            val bottom = view.height + top
            val packageName = editor?.inputMethodService?.currentInputEditorInfo?.packageName
            // One hard-coded browser package gets its own offset field. Every other host,
            // including none, uses defaultOffset.
            val offset = if ((packageName ?: "") == "com.sec.android.app.sbrowser") {
                samsungBrowserOffset
            } else {
                defaultOffset
            }
            // A bottom container that is hidden or gone adds nothing.
            val bottomHeight = if (bottomView.visibility == View.VISIBLE) bottomView.height else 0
            val values = SearchLayoutValues(bottom, offset, bottomHeight)
            // Result.failure only marks "unchanged" here. The getOrElse below returns from
            // onLayout without touching the layout params.
            val result = if (lastValues == values) {
                Result.failure<Int>(Exception("no change in any of the heights."))
            } else {
                Result.success(bottom - offset - bottomHeight)
            }
            // Stored whether or not the values changed.
            lastValues = values
            result
        }.getOrElse { return }

        // Setting the params requests another layout. That pass finds equal values and stops, so
        // the layout does not loop.
        binding.mainContent.updateLayoutParams {
            this.height = height
        }
    }

    companion object {
        /** A click on the widget's settings cogwheel: hands the clicked view to its click function. */
        @JvmStatic
        fun onWidgetClick(onClick: (View) -> Unit, view: View) {
            onClick(view)
        }
    }
}
