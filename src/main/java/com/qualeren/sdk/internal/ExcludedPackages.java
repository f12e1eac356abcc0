/*
 * Constant collections of package names: a set of browser and search app packages, and a list of
 * two further packages, both built once when the class loads.
 */
package com.qualeren.sdk.internal;

import java.util.List;
import java.util.Set;

import kotlin.ResultKt;

public abstract class ExcludedPackages {
    /**
     * setOf drops duplicates and keeps insertion order. Lookups compare whole names
     * case-sensitively, so com.android.chrome matches but com.android.chrome.debug does not.
     */
    public static final Set browserPackages = kotlin.collections.SetsKt.setOf(new String[]{"acr.browser.barebones", "com.android.chrome", "com.apusapps.browser", "com.brave.browser", "com.cake.browser", "com.chrome.beta", "com.chrome.canary", "com.chrome.dev", "com.cloudmosa.puffinFree", "com.duckduckgo.mobile.android", "com.google.android.apps.searchlite", "com.google.android.googlequicksearchbox", "com.hsv.freeadblockerbrowser", "com.huawei.search", "com.kiwibrowser.browser", "com.ksmobile.cb", "com.mi.globalbrowser.mini", "com.microsoft.bing", "com.microsoft.emmx", "com.mx.browser", "com.noxgroup.app.browser", "com.opera.browser", "com.opera.browser.beta", "com.opera.gx", "com.opera.mini.android", "com.opera.mini.native", "com.opera.mini.native.beta", "com.opera.touch", "com.oppo.quicksearchbox", "com.sec.android.app.sbrowser", "com.transsion.phoenix", "com.UCMobile.intl", "com.ucturbo", "com.vivaldi.browser", "com.vivaldi.browser.snapshot", "com.yandex.browser", "com.yandex.browser.lite", "mark.via.gp", "mobi.mgeek.TunnyBrowser", "org.mozilla.firefox", "org.mozilla.firefox_beta", "org.mozilla.focus"});
    /**
     * A list rather than a set, so contains scans it linearly; with two entries that costs
     * nothing.
     */
    public static final List excludedPackages = kotlin.collections.CollectionsKt.listOf(new String[]{"com.beatport.mobile", "com.glovo"});
}
