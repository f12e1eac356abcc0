/*
 * Shows wallpaper thumbnails in the grid and reports taps through onWallpaperClick. loadWallpapers
 * swaps in each new list after dispatching a diff.
 */
package wallpaper

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.aitype.android.theme.twcolorsoundskeyboard.R
import com.qualeren.keyboard.utils.PlaceholderImageView
import android.view.ViewGroup
import drawables.placeholderDrawable
import recycler.AdapterBase
import recycler.ScopeUpdate

class WallpapersAdapter(
    val onWallpaperClick: (Wallpaper) -> Unit
) : AdapterBase() {
    
    /**
     * The list is replaced as a whole, never mutated, so the diff dispatched beforehand matches
     * what getItemCount and binding read.
     */
    var wallpapers: List<Wallpaper> = emptyList()
    
    override fun getItemCount(): Int = wallpapers.size
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScopeUpdate {
        val view = LayoutInflater.from(parent.context)
              .inflate(R.layout.main_app_themes_wallpapers_list_item, parent, false) as PlaceholderImageView
        
        val placeholder = parent.context.placeholderDrawable()
        return PlaceholderViewHolder(view, placeholder)
    }

    
    override fun onBindViewHolder(holder: ScopeUpdate, position: Int) {
    val h1 = holder as PlaceholderViewHolder
    // A holder without a placeholder drawable returns early, so it keeps whatever image and click
    // listener it last had.
    val drawable = h1.drawable ?: return

    val wallpaper = wallpapers[position]

    h1.placeholder.loadImage(drawable, wallpaper.thumbnail, ImageView.ScaleType.CENTER_CROP)
    // The list and the holder's position are read when tapped, not when bound, so a later replaced list is the one indexed.
    h1.placeholder.setOnClickListener {
        val pos = h1.adapterPosition
        // A holder removed before the next layout reports NO_POSITION, and its tap is dropped
        // instead of indexing the list.
        if (pos != RecyclerView.NO_POSITION) onWallpaperClick(wallpapers[pos])
    }
}
}
