/*
 * Kind 0 receives a Disposable and switches the dialog's views into the setting-wallpaper progress
 * state, hiding the clear option and the close button. Any other kind receives a Throwable, passes
 * it to the theme source's report and dismisses the dialog.
 */
package app.wallpaper

import androidx.core.view.isVisible
import com.aitype.android.theme.twcolorsoundskeyboard.R
import io.reactivex.disposables.Disposable

/**
 * Shows the progress state once setting the wallpaper starts, and on an error reports it and dismisses the dialog
 */
internal class WallpaperSetCallback(
    private val presenter: WallpaperController,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val disposable = p1 as Disposable
                (presenter.dialog as WallpaperSetDialog?)?.binding?.apply {
                    progressBar.isVisible = true
                    clearWallpaperOption.isVisible = false
                    selectedTypeText.setText(R.string.main_app_themes_wallpapers_setting_wallpaper)
                    container.isVisible = true
                    closeButton.isVisible = false
                }
            }
            else -> {
                val e = p1 as Throwable
                presenter.themeSource.report(e)
                (presenter.dialog as WallpaperSetDialog?)?.dismiss()
            }
        }
    }
}
