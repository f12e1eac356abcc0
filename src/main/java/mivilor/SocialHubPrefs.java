package mivilor;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

import prefs.PrefsFiles;

/** Opens the social hub's own preferences file (the info card's show count) for the presenter. */
public final class SocialHubPrefs implements Function0<SharedPreferences> {
    public final MiviLorPresenter presenter;

    public SocialHubPrefs(MiviLorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public SharedPreferences invoke() {
        return PrefsFiles.openPrefs(presenter.context, "mocha_social_hub_prefs");
    }
}
