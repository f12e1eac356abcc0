package app.theme3;

import app.theme.KeyboardTheme2;

public final class ThemeSelectorView extends r3.a_2 implements AutoClearedValue {
    public KeyboardTheme2 model;
    public DownloadState listener;

    /**
     * The call a(12) runs only after the new listener is stored.
     */
    public final void setListener(DownloadState downloadState) {
        this.listener = downloadState;
        a(12);
    }
}
