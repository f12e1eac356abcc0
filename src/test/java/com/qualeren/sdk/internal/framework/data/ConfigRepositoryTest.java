/*
 * Checks how ConfigRepository resolves a stored client config against the user's locale. Each test
 * stores one JSON config, holding root values and a de_DE override, in freshly cleared shared
 * preferences. It then sets the user locale and builds the repository with a root campaign as the
 * fallback. Resolution is checked for an exact locale match, a different language in the same
 * region, and a locale with no override.
 */
package com.qualeren.sdk.internal.framework.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigRepositoryTest {

    /**
     * At the root, main is campaign-a, vibes is campaign-v and the base URL is api.sync. The de_DE
     * entry overrides only main and the base URL, so every other field comes from the root.
     */
    private static final String CONFIG = "{\"enabled\": true,"
            + " \"campaigns\": {\"main\": \"campaign-a\", \"vibes\": \"campaign-v\"},"
            + " \"sync\": {\"current_ref\": \"generation-1\", \"start_ref\": \"0\", \"update_interval_minutes\": 720},"
            + " \"events\": {\"enabled\": true, \"allowed_events\": [\"sdk.install\"]},"
            + " \"base_url\": \"https://api.sync.example/\","
            + " \"locales\": {\"de_DE\": {\"campaigns\": {\"main\": \"campaign-b\"}, \"base_url\": \"https://de.sync.example/\"}}}";

    private ConfigRepository repositoryFor(String userLocale) {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences shared = context.getSharedPreferences("mocha_preferences_unencrypted", 0);
        // commit clears the file synchronously, so one test's stored config and locale never reach
        // the next.
        shared.edit().clear().commit();
        ClientPreferences preferences =
                new ClientPreferences(new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build(), shared);
        preferences.clientConfig.setValue(CONFIG);
        preferences.userLocale.setValue(userLocale);
        return new ConfigRepository(preferences, "root-campaign", new LocaleDetector(context, preferences));
    }

    @Test
    public void theStoredConfigIsMergedWithTheUsersLocale() {
        ResolvedClientConfig config = repositoryFor("de_DE").requireClientConfig();

        assertTrue(config.enabled);
        assertEquals("campaign-b", config.mainChannel);
        assertEquals("https://de.sync.example/", config.baseUrl);
        assertEquals("generation-1", config.syncConfig.currentRef);
        assertEquals(720L, config.syncConfig.updateIntervalMinutes);
        assertTrue(config.eventsConfig.allowedEvents.contains("sdk.install"));
    }

    @Test
    public void aLocaleOfTheSameRegionIsUsedAndChannelsFallBackToTheRoot() {
        // fr_DE has no entry of its own but shares the DE region with de_DE, so main becomes
        // campaign-b. Vibes, absent from the locale entry, falls back to the config root's
        // campaign-v. Shop, absent everywhere, falls back to the root campaign given to the
        // constructor.
        ConfigRepository repository = repositoryFor("fr_DE");

        assertEquals("campaign-b", repository.requireClientConfig().mainChannel);
        assertEquals("campaign-v", repository.getChannelOverride("vibes"));
        assertEquals("root-campaign", repository.getChannelOverride("shop"));

        // en_US matches no locale entry by language or region, so the config's root values apply
        // unchanged.
        ResolvedClientConfig root = repositoryFor("en_US").requireClientConfig();
        assertEquals("campaign-a", root.mainChannel);
        assertEquals("https://api.sync.example/", root.baseUrl);
        assertFalse(root.eventsConfig.allowedEvents.isEmpty());
    }
}
