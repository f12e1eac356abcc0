/*
 * RecyclerView holder that pairs a theme row's data binding, whose root becomes the item view,
 * with the ThemesAdapter it belongs to.
 */
package app.themes3;

import app.ui.binding.DownloadableThemeBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ThemeItemViewHolder extends RecyclerView.ViewHolder {
    public final ThemesAdapter adapter;
    public final DownloadableThemeBinding binding;

    public ThemeItemViewHolder(ThemesAdapter adapter, DownloadableThemeBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
