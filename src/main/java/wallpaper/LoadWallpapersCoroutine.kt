/*
 * Fetches the wallpaper-type vibes from the SDK repository, keeps the usable ones and shows them
 * in the attached fragment's grid. The view model state is set to Loading before the suspending
 * fetch and to Loaded after it returns. If no wallpapers survive the filter, the list is hidden
 * and an empty screen is shown. Otherwise the error screen is hidden and the list is diffed into a
 * WallpapersAdapter. UI work is skipped when the view model has no view or the fragment has no
 * binding.
 */
package wallpaper

import android.view.View
import com.calsara.keyboard.features.mainApp.themes.themes.ThemesDiffCallback
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Vibe
import com.qualeren.sdk.vibes.VibesRepository
import com.qualeren.sdk.vibes.fetchVibeList
import androidx.recyclerview.widget.AdapterListUpdateCallback as AdapterUpdateCallback
import androidx.recyclerview.widget.DiffUtil as ThemesObserver

suspend fun loadWallpapers(viewModel: WallpaperViewModel) {
    viewModel.state = WallpapersLoadState.Loading

    val vibesRepository : VibesRepository = MochaSdk.Vibes()
    val vibes = vibesRepository.fetchVibeList(Vibe.Type.WALLPAPER, null)

    viewModel.state = WallpapersLoadState.Loaded

    val wallpapers = ArrayList<Wallpaper>()
    val iterator = vibes.iterator()
    while (iterator.hasNext()) {
        val vibe = iterator.next()
        val creatives = vibe.creatives
        if (creatives != null && creatives.isNotEmpty()) {
            val thumbnail = vibe.thumbnail
            // The URL is read only from the first creative. A vibe whose first creative has a null
            // URL is dropped, even if a later creative has one.
            val url = if (thumbnail != null) vibe.creatives?.firstOrNull()?.url else null
            if (thumbnail != null && url != null) {
                val wallpaper = Wallpaper(vibe.id, thumbnail, url)
                wallpapers.add(wallpaper)
            }
        }
    }


    val view = viewModel.view

    if (wallpapers.isEmpty()) {
        if (view != null) {
            val fragment = view as WallpapersFragment
            fragment.binding?.let { binding ->
                binding.recyclerView.visibility = View.GONE
                fragment.fullScreenErrorPresenter.showEmpty(binding.root)
            }
        }
    } else {
        if (view != null) {
            val fragment = view as WallpapersFragment
            val binding = fragment.binding
            if (binding != null) {
                fragment.fullScreenErrorPresenter.hide()
                val recyclerView = binding.recyclerView
                recyclerView.visibility = View.VISIBLE
                // The placeholder adapter installed in onViewCreated is not a WallpapersAdapter,
                // so the first load replaces it. Later loads reuse the adapter.
                val adapter = recyclerView.adapter as? WallpapersAdapter ?: WallpapersAdapter(
                    WallpaperActionFunction(
                        fragment.viewModel.value,
                        0
                    )
                ).also { recyclerView.adapter = it }

                // The diff must run against the adapter's old list, so the new list is assigned
                // only after dispatch. On the first load the old list is empty, so every wallpaper
                // arrives as an insertion.
                val callback = ThemesDiffCallback(1, adapter.wallpapers, wallpapers)
                ThemesObserver.calculateDiff(callback).dispatchUpdatesTo(AdapterUpdateCallback(adapter))

                adapter.wallpapers = wallpapers
            }
        }
    }
}
