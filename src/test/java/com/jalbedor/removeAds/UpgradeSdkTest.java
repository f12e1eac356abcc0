/*
 * Builds the upgrade SDK from real preference-backed parts and checks that it reports the upgraded
 * state only within the configured expiration after an ad-free click. Config JSON with
 * expiration_seconds 3600 is stored in the client config preference and read through a
 * ConfigRepository for campaign "campaign-a". The state follows "lastAdFreeClickTime" in
 * "ads_prefs", rewritten between checks.
 */
package com.jalbedor.removeAds;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.ConfigProvider;
import app.sheet.AdPreferences;
import app.sheet.EventUtils;
import app.sheet.FreeState;
import app.sheet.UpgradeStatusChecker;
import app.sheet.UpgradedState;

import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.framework.data.ConfigRepository;
import com.qualeren.sdk.internal.framework.data.LocaleDetector;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpgradeSdkTest {

    @Test
    public void anAdFreeClickUpgradesTheUserUntilTheConfiguredExpiration() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences shared = context.getSharedPreferences("mocha_preferences_unencrypted", 0);
        ClientPreferences preferences =
                new ClientPreferences(new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build(), shared);
        preferences.clientConfig.setValue("{\"enabled\": true, \"campaigns\": {\"main\": \"campaign-a\"},"
                + " \"upgrade\": {\"expiration_seconds\": 3600, \"store_url\": \"https://store.example/upgrade\"}}");
        ConfigProvider upgradeConfig =
                new ConfigProvider(new ConfigRepository(preferences, "campaign-a", new LocaleDetector(context, preferences)));
        UpgradeSdk upgradeSdk = new UpgradeSdk(
                new UpgradeStatusChecker(new AdPreferences(context), new EventUtils(), upgradeConfig), upgradeConfig);

        // No click time is stored yet, so the user is free.
        assertEquals(FreeState.INSTANCE, upgradeSdk.getUpgradeState());
        // The store link comes from the stored config's upgrade section.
        assertEquals("https://store.example/upgrade", upgradeSdk.getUpgradeConfig().storeUrl);

        SharedPreferences adPrefs = context.getSharedPreferences("ads_prefs", 0);
        // 60,000 ms ago lies inside the 3,600 s (3,600,000 ms) window, so the user is upgraded.
        adPrefs.edit().putLong("lastAdFreeClickTime", System.currentTimeMillis() - 60_000L).commit();
        assertEquals(UpgradedState.INSTANCE, upgradeSdk.getUpgradeState());

        // 7,200,000 ms ago is past the 3,600,000 ms window, so the state falls back to free.
        adPrefs.edit().putLong("lastAdFreeClickTime", System.currentTimeMillis() - 2 * 3_600_000L).commit();
        assertEquals(FreeState.INSTANCE, upgradeSdk.getUpgradeState());
    }
}
