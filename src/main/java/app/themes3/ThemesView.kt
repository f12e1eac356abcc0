/*
 * Builds the themes list panel from an inflated layout and drives its visible states. It diffs new
 * theme items into the grid, shows a styled error banner, and toggles a no-internet bar. Colours
 * and icons come from the current style and are tinted only when the colour is not transparent.
 * The grid's layout manager is rebuilt with a span count from resources and an orientation that
 * follows the screen. restoreLayoutState keeps the scroll position across that rebuild. Choosing a
 * theme hands off to the picker, whose finished flag blocks any repeat.
 */
package app.themes3

import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.di2.getLayoutInflater
import app.di2.isPortrait
import app.ime.bridge.LifecycleOwner
import app.ime.bridge.ViewsHandler
import androidx.recyclerview.widget.AdapterListUpdateCallback
import app.analytics2.AnalyticsEvent
import app.ime.bridge.LifecycleOwnerImpl
import app.theme.ResolvedTheme
import app.theme2.ThemeRepository
import app.ui.binding.ChatContentBindingImpl
import app.theme3.ErrorBarBackground
import app.theme3.ThemeSelectorView
import com.qualeren.keyboard.themesButton.internal.ThemeItem
import app.themepicker.ThemePickerView
import app.ui.binding.ChatContentBinding

import com.aitype.android.theme.twcolorsoundskeyboard.R

import com.calsara.keyboard.features.mainApp.themes.themes.ThemesDiffCallback

class ThemesView(
    context: Context,
    @JvmField val viewsHandler: ViewsHandler,
    @JvmField val lifecycleOwner: LifecycleOwner,
    val themePicker: ThemePickerView,
    @JvmField val styles: ErrorBarBackground,
) : ThemeListItem {

    @JvmField val binding: ChatContentBinding

    lateinit var themesAdapter: ThemesAdapter
    @JvmField var presenter: ThemesScreen? = null

    init {
        // The layout is inflated without a parent, so the binding holds a detached root. The close
        // button does nothing but hide the failure message.
        binding = ChatContentBindingImpl(null, context.getLayoutInflater().inflate(R.layout.mocha_themes_button_list, null, false)).apply {

            root.background = styles.backgroundStyles.colorDrawable

            closeButton.setOnClickListener {

                this@ThemesView.binding.failedMessage.visibility = View.GONE

            }
        }


    }

    /**
     * Declared after the init block, so it is created once binding has been assigned.
     */
    @JvmField val lifecycleListener: ThemeScreenLifecycle = ThemeScreenLifecycle(this@ThemesView)


    // region : UI STATE
    override fun setItems(items: List<ThemeItem>) {
        with(binding.messageList) {
            stopScroll()

            // The diff reads the adapter's current list as the old side, so it must be computed
            // before that list is replaced. For example, old [A, B] against new [B, C] dispatches
            // a removal of A and an insertion of C instead of a full reload.
            val diffResult = DiffUtil.calculateDiff(
                ThemesDiffCallback(
                    2,
                    themesAdapter.themes,
                    items
                )
            )
            themesAdapter.themes = items
            diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(themesAdapter))
        }
    }

    override fun showErrorFeedback() {
        val b = binding
        // The banner background, message text, leading icon and close icon all follow the style's
        // feedback colours. A transparent colour leaves a drawable's own colour untouched.
        b.failedMessage.visibility = View.VISIBLE
        styles.apply {
            b.failedMessage.background = currentStyle.feedbackBackgroundColor().let {
                context.requireDrawable(R.drawable.mocha_kb_feedback_message_bad_background_shape)
                    .apply { if (it != Color.TRANSPARENT) setTint(it) }
            }
            b.failedMessageText.run {
                setTextColor(currentStyle.feedbackTextColor())

                setCompoundDrawablesWithIntrinsicBounds(
                    styles.context.requireDrawable(R.drawable.mocha_kb_feedback_bad_type_icon).apply {
                        val color = currentStyle.feedbackTextColor()
                        if (color != Color.TRANSPARENT) setTint(color)
                    }, null, null, null
                )
            }
            b.closeButton
                .setImageDrawable(context.requireDrawable(R.drawable.mocha_kb_feedback_messages_all_close_type_icon).apply {
                    val color = currentStyle.feedbackTextColor()
                    if (color != Color.TRANSPARENT) setTint(color)
                })
        }

        return
    }

    // Whether to show the no internet layout
    fun showNoInternet(show: Boolean) {
        binding.apply {
            noInternetBar.visibility = if (show) View.VISIBLE else View.GONE
            // The title text and icon are set on every call, even when hiding, so they are already
            // in place the next time the bar shows.
            titleView.text = titleView.context.getString(R.string.mocha_themes_button_no_internet_connection)
            styles.apply {
                titleView.setTextColor(currentStyle.errorTextColor())

                titleView.setCompoundDrawablesWithIntrinsicBounds(
                    context.requireDrawable(R.drawable.mocha_kb_error_connection_type_icon).apply {
                        val c = currentStyle.errorTextColor()
                        if (c != Color.TRANSPARENT) setTint(c)
                    }, null, null, null
                )
            }
        }

        styles.currentStyle.let {
            val separatorColor = it.dividerColor().let {
                // The divider keeps its colour but gets 10% of its alpha, truncated. An alpha of
                // 255 gives 25, and 5 gives 0.
                val alpha =
                    (Color.alpha(it) * 10 * 0.01f).toInt()

                ColorUtils.setAlphaComponent(it, alpha)
            }

            binding.divider.background = styles.context.requireDrawable(
                R.drawable.mocha_kb_error_bar_separator_shape
            ).apply {
                if (separatorColor != Color.TRANSPARENT) setTint(separatorColor)
            }
        }

        return
    }

    // endregion

    // region : LAYOUT
    companion object {
        @JvmStatic
        fun restoreLayoutState(s: ThemesView) {
            with(s.binding.messageList) {
                val ad = adapter
                // The layout manager's state is saved before updateSpanCount swaps in a new
                // manager, then restored into that new manager, so the scroll position survives
                // the rebuild. The adapter is assigned back to itself around the swap.
                val ss = layoutManager?.onSaveInstanceState()
                adapter = ad
                s.updateSpanCount()
                layoutManager?.onRestoreInstanceState(ss)
            }


            return

        }
    }

    fun updateSpanCount() {
        with(binding.messageList) {
            val embedSpan =
                context.resources.getInteger(R.integer.mocha_themes_button_list_span_count)
            // Portrait scrolls vertically and landscape horizontally. The span count is read from
            // resources on each call.
            layoutManager = GridLayoutManager(
                context,
                embedSpan,
                if (context.isPortrait()) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL,
                false
            )

            // re-measure with the new layout manager
            requestLayout()
        }

        return
    }
    // endregion

    override fun applyTheme(theme: ThemeSelectorView) {
        themePicker.apply {
            // finished makes this run once per picker. Later taps return without touching views,
            // analytics or the presenter.
            if (finished) return@apply

            viewsHandler.removeViewOverKeyboardAndToolbar()
            finished = true

            // The picker is paused and then registered as a lifecycle listener before its
            // presenter is set up.
            onPause()

            val newTheme = theme.model as ResolvedTheme

            (lifecycleOwner as LifecycleOwnerImpl).addLifecycleListener(this)

            val applier = presenter
            applier.selectedTheme = newTheme
            applier.analytics.sendEvent(AnalyticsEvent.buildScreenShownEvent(applier.createApplyEvent()), false)
            applier.view = this
            // The picker's views exist before the presenter's state below reaches its switch.
            inflate()
            // ready is false only while setDarkMode applies the starting value. It is set back to
            // true before the preview image and button state are refreshed.
            applier.ready = false
            val repo = applier.themesRepo as ThemeRepository
            // The selected theme keeps its bordered setting; any other theme starts bordered.
            applier.setDarkMode(if (repo.isSelected(newTheme)) repo.isSelectedThemeBordered() else true)
            applier.ready = true
            setPreviewImage(applier.previewDrawable)
            applier.updateButtonState()
        }

        return
    }
}
