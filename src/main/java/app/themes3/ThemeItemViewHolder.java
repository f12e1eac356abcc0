package app.themes3;

import app.ui.binding.DownloadableThemeBinding;

import recycler.ScopeUpdate;

/**
 * Row holder for a downloadable theme; the binding root becomes the item view.
 */
public final class ThemeItemViewHolder extends ScopeUpdate {
    public final ThemesAdapter adapter;
    public final DownloadableThemeBinding binding;

    public ThemeItemViewHolder(ThemesAdapter adapter, DownloadableThemeBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
