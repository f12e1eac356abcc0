package app.factory

import android.os.Bundle
import android.view.View
import app.wallpaper.WallpaperSetDialog

/**
 * The wallpaper's click on the wallpaper screen: opens the set-wallpaper dialog for the shown
 * wallpaper, in the fragment's child fragment manager. Nothing opens while the presenter has no
 * attached view. (The work of ClickDispatcher kind 7, which that bag can't build yet.)
 */
class WallpaperPreviewClick(private val fragment: WallpaperFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val presenter = fragment.presenter
        val wallpaperView = presenter.view ?: return
        val dialog = WallpaperSetDialog()
        dialog.arguments = Bundle().apply { putString("wallpaper_url", presenter.wallpaperUrl) }
        dialog.show((wallpaperView as WallpaperFragment).childFragmentManager, null)
    }
}
