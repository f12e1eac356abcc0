package app.themes

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.tabs.PackItem
import com.calsara.keyboard.features.mainApp.themes.themes.ThemesFragment
import wallpaper.WallpapersFragment

/**
 * The pages of the themes pager: the themes tab, then the wallpapers tab. [pageCount] is 1 while
 * no wallpapers are synced (the themes alone, tabs hidden) and 2 once they are.
 */
class ThemesPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val params: PackItem?,
    private val pageCount: Int,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = pageCount

    override fun createFragment(position: Int): Fragment = when (position) {
        // The item the pager was opened with goes on to the themes tab.
        0 -> ThemesFragment().apply { arguments = Bundle().apply { putSerializable("params", params) } }
        else -> WallpapersFragment()
    }
}
