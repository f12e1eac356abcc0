package app.themes3

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.theme.KeyboardTheme2
import app.theme.ResolvedTheme
import app.theme.ThemeResources
import app.theme2.ThemeRepository
import app.search.InvokeConsumer
import app.theme3.ThemeSelectorView
import app.ui.binding.ChatContentBinding
import drawables.DrawableLoader

// The views of the keyboard's themes screen (layout mocha_themes_button_list) under the names
// ThemesView gives them.

/** The themes grid. */
val ChatContentBinding.messageList: RecyclerView get() = list

/** Closes the failure message. */
val ChatContentBinding.closeButton: ImageView get() = failedMessageCloseButton

/** The bar shown while there is no connection. */
val ChatContentBinding.noInternetBar: LinearLayout get() = message

/** The no-connection bar's text. */
val ChatContentBinding.titleView: TextView get() = title

/** The drawable [resId]; a missing one throws. */
fun Context.requireDrawable(resId: Int): Drawable = DrawableLoader.load(this, "context", this, resId)

// The themes screen's colours, from the selected keyboard theme.

/** The failure message's background: the theme's bad-status colour. */
fun ThemeResources.feedbackBackgroundColor(): Int = badStatusColor

/** Text and icons on the failure message: the colour meant to stand on a coloured background. */
fun ThemeResources.feedbackTextColor(): Int = mainColorForeground

/** The no-connection text and icon. */
fun ThemeResources.errorTextColor(): Int = badStatusColor

/** The line under the no-connection bar (drawn at 10% alpha). */
fun ThemeResources.dividerColor(): Int = keyboardTextColor

/** The download progress of a theme tile. */
fun ThemeResources.progressColor(): Int = mainElementsColor

/** The picture of an installed theme's tile: its small preview (a downloadable one shows its icon). */
fun ThemeResources.previewSource(): Drawable = previewSmall

/** The name a theme goes by in analytics events: its id. */
fun KeyboardTheme2.analyticsId(): String = id

/**
 * A reload of the themes screen that the presenter keeps while it is registered (with the theme
 * repository's updates or the keyboard themes sync) and unregisters on teardown.
 */
interface ThemesSearchScreen : () -> Unit

/**
 * Runs when the SDK has synced keyboard themes: loads the downloadable themes and hands the ones
 * the screen does not show yet to the list callback (kind 0), which puts them first.
 */
class ThemeSyncCallback(
    private val screen: ThemeListItem,
    private val presenter: ThemesPresenter,
) : ThemesSearchScreen {

    override fun invoke() {
        val repository = presenter.themesRepo as ThemeRepository
        repository.loadAllThemes()
            .map { themes ->
                val shown = presenter.model.customThemes
                    .filterIsInstance<ThemeSelectorView>()
                    .map { it.model.id }
                    .toSet()
                themes.filter { it.id !in shown }
            }
            .observeOn(presenter.schedulers.mainScheduler)
            .subscribeOn(presenter.schedulers.ioScheduler)
            .subscribe(
                InvokeConsumer(12, ThemeListCallback(presenter, screen, 0)),
                InvokeConsumer(13, ThemeListCallback(presenter, screen, 2)),
            )
            .also { presenter.compositeDisposable.add(it) }
    }
}
