package app.theme3;

import app.theme.KeyboardTheme2;

public final class ThemeSelectorView extends androidx.databinding.BaseObservable implements AutoClearedValue {
    public KeyboardTheme2 model;
    public DownloadState listener;

    /**
     * Property 12 is notified only after the new listener is stored.
     */
    public final void setListener(DownloadState downloadState) {
        this.listener = downloadState;
        notifyPropertyChanged(12);
    }
}
