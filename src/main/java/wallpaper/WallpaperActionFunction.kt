/*
 * Acts as a click or error handler chosen by the integer mode. Mode 0 casts the receiver to
 * WallpaperViewModel and the value to Wallpaper, then passes a WallpaperFragment carrying
 * "wallpaper_url" to h0_2.q0. Any other mode casts the receiver to EmojiCache and shows the
 * Throwable as an error message. A receiver or value of the wrong type for the mode throws
 * ClassCastException.
 */
package wallpaper

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.work.h0_2
import emoji.EmojiCache
import app.factory.WallpaperFragment

class WallpaperActionFunction(private val receiver: Any, private val binding: Int) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (binding) {
            0 -> {
                val wallpaper = value as Wallpaper

                val viewModel = receiver as WallpaperViewModel
                val fragment = viewModel.view
                // After onDestroyView has cleared the view, taps are ignored.
                if (fragment != null) {
                    val fragmentManager = (fragment as WallpapersFragment).requireActivity().supportFragmentManager
                    val url = wallpaper.url
                    val wallpaperFragment: Fragment = WallpaperFragment()
                    val bundle = Bundle()
                    bundle.putString("wallpaper_url", url)
                    wallpaperFragment.arguments = bundle
                    h0_2.q0(fragmentManager, wallpaperFragment, false, 6)
                }

            }
            else
                -> {
                (receiver as EmojiCache).showErrorMessage(value as Throwable)
            }
        }
    }
}
