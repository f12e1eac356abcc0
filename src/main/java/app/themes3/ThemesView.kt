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
import app.di2.requireDrawable
import app.events.buildApplyEvent
import app.ime.bridge.LifecycleOwner
import app.ime.bridge.ViewsHandler
import app.recycler.ThemesAdapterUpdate
import app.theme.KeyboardTheme2
import app.theme3.ErrorBarBackground
import app.theme3.ThemeSelectorView
import com.qualeren.keyboard.themesButton.internal.ThemeItem
import app.themepicker.ThemePickerView
import app.ui.binding.MochaThemesButtonListBinding

import com.aitype.android.theme.twcolorsoundskeyboard.R

import com.calsara.keyboard.features.mainApp.themes.themes.ThemesDiffCallback

class ThemesView(
    context: Context,
    val viewsHandler: ViewsHandler,
    val lifecycleOwner: LifecycleOwner,
    val themePicker: ThemePickerView,
    val styles: ErrorBarBackground,
) : ThemeListItem {

    val binding: MochaThemesButtonListBinding

    /**
     * Must be assigned before setItems is called, or the lateinit access throws.
     */
    lateinit var themesAdapter: ThemesAdapter
    var presenter: ThemesScreen? = null

    init {
        binding = MochaThemesButtonListBinding.inflate(context.getLayoutInflater()).apply {

            root.background = styles.background.newDrawable()

            closeButton.setOnClickListener {

                this@ThemesView.binding.failedMessage.visibility = View.GONE

            }
        }


    }

    val layoutListener: ThemesLayoutListener = ThemesLayoutListener(this@ThemesView)


    // region : UI STATE
    override fun setItems(items: List<ThemeItem>) {
        with(binding.messageList) {
            r0()

            // The diff is computed against the old list before the adapter's list is replaced.
            // Changing this order would diff the new list against itself.
            val diffResult = DiffUtil.calculateDiff(
                ThemesDiffCallback(
                    2,
                    themesAdapter.themes,
                    items
                )
            )
            themesAdapter.themes = items
            diffResult.dispatchUpdatesTo(ThemesAdapterUpdate(themesAdapter))
        }
    }

    override fun showErrorFeedback() {
        val b = binding
        b.failedMessage.visibility = View.VISIBLE
        styles.apply {
            // A transparent style color leaves the drawable's own color untouched instead of
            // tinting it invisible.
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
            // The title text is set whether or not the bar is shown.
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
                // The alpha is scaled to 10%. For example, an alpha of 255 becomes 25.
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
                // The layout state is saved before the adapter is set again and restored after, so
                // the scroll position survives the rebind.
                val ss = layoutManager?.onSaveInstanceState()
                adapter = ad
                layoutManager?.onRestoreInstanceState(ss)
            }

            s.updateSpanCount()


            return

        }
    }

    fun updateSpanCount() {
        with(binding.messageList) {
            val embedSpan =
                context.resources.getInteger(R.integer.mocha_themes_button_list_span_count)
            // The span count comes from resources. Lists scroll vertically in portrait and
            // horizontally in landscape.
            layoutManager = GridLayoutManager(
                context,
                embedSpan,
                if (context.isPortrait) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL,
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
            // The finished flag makes a second apply on the same picker a no-op.
            if (finished) return@apply

            viewsHandler.removeViewOverKeyboardAndToolbar()
            finished = true

            onPause()

            val newTheme = theme.model as KeyboardTheme2

            keyboardLifecycle.addLifecycleListener(this)

            val applier = applyPresenter
            applier.theme = newTheme
            applier.analytics.sendEvent(buildApplyEvent(applier.analyticsScreen(), null), false)
            applier.picker = this
            // The applier is marked not ready while its state is updated, then ready before its
            // view is shown.
            applier.ready = false
            val repo = applier.themesRepo
            // A theme absent from the repo always gets true. A known theme gets the repo's
            // hasSelection result.
            applier.updateState(if (repo.contains(applier.theme)) repo.hasSelection() else true)
            applier.ready = true
            showView(applier.buildView())
            applier.onAttached()
        }

        return
    }
}
