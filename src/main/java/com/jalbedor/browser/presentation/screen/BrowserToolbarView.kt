/*
 * Toolbar above the in-keyboard web view, with back, home, refresh and forward buttons and a
 * loading spinner. While attached, it registers its spinner and button-state listeners on the
 * sibling web view, found by id in the root view. On detach it removes them again and cancels any
 * running height animation. Button clicks go through companion functions, which act on the web
 * view and then hide the keyboard. The web view sets the animator field when it collapses or
 * restores this toolbar during scrolling.
 */
package com.jalbedor.browser.presentation.screen

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.qualeren.sdk.MochaSdk
import app.ui.binding2.BrowserToolbarBinding
import app.theme.BrowserComponentImpl
import browser.keyboard.KeyboardHandler
import util.BitmapUtils

class BrowserToolbarView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Height animation started by the web view's scroll handling; it is cancelled and cleared on
     * detach so no update runs against a detached view.
     */
    @JvmField var animator: ValueAnimator? = null
    var homepageOverride: String? = null
    private val binding by lazy { BrowserToolbarBinding.bind(this) }
    val toolbarHeight = resources.getDimensionPixelSize(R.dimen.browser_toolbar_height)
    /**
     * Looked up lazily from the root view, so the first access must happen once the toolbar sits
     * in a hierarchy that also contains the web view.
     */
    private val webView by lazy { rootView.findViewById<BrowserWebView>(R.id.webview) }
    lateinit var keyboardHandler: KeyboardHandler
    // Kept so that the same listener objects that were added can be removed again.
    private val hideSpinnerListener = { hideSpinner(this) }
    private val showSpinnerListener = { showSpinner(this) }
    private val navigationStateListener = { updateNavigationState() }
    internal val homePageURL: String
        get() {
            // Fallback order: the override first, then the SDK's search URL format, then a fixed
            // default address.
            return homepageOverride ?: MochaSdk.Config().ikbSearchUrlFormat ?: "https://www.google.com/"
        }

    init {
        if (!isInEditMode) {
            // Skipped in the layout editor, where no browser component has been stored; there
            // keyboardHandler stays uninitialised and the button actions cannot be used.
            keyboardHandler = (BitmapUtils.browserComponent as BrowserComponentImpl).createViewsController()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        with(binding) {
            backButton.setOnClickListener { goBackPage(this@BrowserToolbarView) }
            homeButton.setOnClickListener { goHome(this@BrowserToolbarView) }
            refreshButton.setOnClickListener { reloadPage(this@BrowserToolbarView) }
            forwardButton.setOnClickListener { goForwardPage(this@BrowserToolbarView) }
        }

        webView.addLoadListener(hideSpinnerListener)
        webView.addNavigationListener(showSpinnerListener)
        webView.addLoadListener(navigationStateListener)

        // Syncs the buttons right away, because the load listener fires only when the next page
        // finishes.
        updateNavigationState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        webView.removeLoadListener(hideSpinnerListener)
        webView.removeLoadListener(navigationStateListener)
        webView.removeNavigationListener(showSpinnerListener)
        animator?.cancel()
        animator = null
    }

    fun updateNavigationState() {
        with(binding) {
            backButton.isEnabled = webView.canGoBack()
            // Home is enabled by the same back-history check as back, so on the first page both
            // are disabled.
            homeButton.isEnabled = webView.canGoBack()
            forwardButton.visibility = if (webView.canGoForward()) VISIBLE else GONE
        }
    }

    fun updateNavigationButtonsState() = updateNavigationState()

    fun startSpinner() = showSpinner(this)

    fun stopSpinner() = hideSpinner(this)

    companion object {
        @JvmStatic
        fun reloadPage(toolbar: BrowserToolbarView) {
            toolbar.webView.reload()
            toolbar.keyboardHandler.hideKeyboard()
        }

        @JvmStatic
        fun goHome(toolbar: BrowserToolbarView) {
            with(toolbar) {
                // The flag is set before loadUrl so that the client already sees it when this
                // load's callbacks arrive.
                webView.suppressNavigation()
                webView.loadUrl(homePageURL)
                keyboardHandler.hideKeyboard()
            }
        }

        @JvmStatic
        fun goBackPage(toolbar: BrowserToolbarView) {
            toolbar.webView.goBack()
            toolbar.keyboardHandler.hideKeyboard()
        }

        @JvmStatic
        fun goForwardPage(toolbar: BrowserToolbarView) {
            toolbar.webView.goForward()
            toolbar.keyboardHandler.hideKeyboard()
        }

        @JvmStatic
        private fun showSpinner(toolbar: BrowserToolbarView) {
            toolbar.binding.spinner.visibility = View.VISIBLE
        }

        @JvmStatic
        private fun hideSpinner(toolbar: BrowserToolbarView) {
            // INVISIBLE rather than GONE keeps the spinner's space, so the toolbar layout does not
            // shift between loads.
            toolbar.binding.spinner.visibility = View.INVISIBLE
        }
    }
}
