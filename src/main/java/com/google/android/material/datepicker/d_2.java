package com.google.android.material.datepicker;

import android.content.Context;

import androidx.fragment.app.b1_2;

import com.qualeren.sdk.MochaSdkConfig;
import com.qualeren.sdk.analytics.MochaAnalyticsSdk;
import com.qualeren.sdk.gifs.MochaGifsSdk;
import com.qualeren.sdk.gifs.di.GifsServiceProvider;
import com.qualeren.sdk.gifs.internal.AppContextHolder;
import com.qualeren.sdk.gifs.internal.GifsLazyDependencies;
import com.qualeren.sdk.gifs.internal.TenorService;
import com.qualeren.sdk.internal.framework.data.ConfigRepository;
import com.squareup.moshi.Moshi;

import app.analytics2.Analytics;
import app.config.ConfigProvider;
import app.links.LinkOpener;
import app.sheet.AdPreferences;
import app.sheet.UpgradeConfig;
import app.sheet.UpgradeStatusChecker;
import app.sheet.EventUtils;
import app.injection2.Provider2;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import removeads.RemoveAdsModule;

/**
 * Three small SDK components under one name, by constructor: analytics (h gives the analytics
 * SDK), GIFs (h gives the GIF SDK) and remove ads (a() the upgrade settings, b() and g the upgrade
 * status, h the link opener).
 */
public final class d_2 {
    public Provider h;
    public Provider g;
    public ConfigProvider upgradeConfig;
    /** Remove ads: the analytics the upgrade screen reports to (app.analytics2.Analytics). */
    public Object c;
    /** Remove ads: the SDK's configuration (MochaSdkConfig). */
    public Object d;

    /** Analytics, over the SDK's six routers. */
    public d_2(Object linkRoute, Object contentRoute, Object productRoute, Object searchRoute, Object shopRoute, Object advertRoute) {
        h = DoubleCheck.provider(() -> new MochaAnalyticsSdk(linkRoute, contentRoute, productRoute, searchRoute, shopRoute, advertRoute));
    }

    /** GIFs: Tenor through the SDK's JSON client, sending the SDK's user agent. */
    public d_2(b1_2 module, Context context, Moshi moshi, String userAgent) {
        Provider2 moshiProvider = () -> moshi;
        Provider2 userAgentProvider = () -> userAgent;
        h = DoubleCheck.provider(() -> new MochaGifsSdk(userAgent, new AppContextHolder(context),
                (TenorService) new GifsServiceProvider(module, moshiProvider, userAgentProvider, 0).get(),
                new GifsLazyDependencies()));
    }

    /** Remove ads: whether the user has upgraded, and the upgrade settings from the client config. */
    public d_2(RemoveAdsModule module, Context context, MochaSdkConfig config, Analytics tracker, ConfigRepository clientConfigLoader) {
        upgradeConfig = new ConfigProvider(clientConfigLoader);
        c = tracker;
        d = config;
        // The upgrade screen (UpgradeFeature) reads these two as the app's Provider2.
        g = app.injection2.DoubleCheck.doubleCheck(() -> new UpgradeStatusChecker(new AdPreferences(context), new EventUtils(), upgradeConfig));
        h = app.injection2.DoubleCheck.doubleCheck(() -> new LinkOpener(context));
    }

    @SuppressWarnings("unchecked")
    public kotlin.jvm.functions.Function0<UpgradeConfig> a() {
        return (kotlin.jvm.functions.Function0) upgradeConfig;
    }

    public UpgradeStatusChecker b() {
        return (UpgradeStatusChecker) g.get();
    }
}
