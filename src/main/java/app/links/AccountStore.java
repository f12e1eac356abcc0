package app.links;

import mocha.MochaSettings;

/** The account's data over the app's settings (ProviderFactory id 7). */
public final class AccountStore {
    public final MochaSettings settings;

    public AccountStore(MochaSettings settings) {
        this.settings = settings;
    }
}
