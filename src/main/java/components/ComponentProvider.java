package components;

import app.di2.AppComponent;
import defaults.DefaultSettings;

/** What the activation reminders take from the app: their settings and the app-wide graph. */
public final class ComponentProvider {
    public final DefaultSettings settings;

    public final AppComponent appComponent;

    public ComponentProvider(DefaultSettings settings, AppComponent appComponent) {
        this.settings = settings;
        this.appComponent = appComponent;
    }
}
