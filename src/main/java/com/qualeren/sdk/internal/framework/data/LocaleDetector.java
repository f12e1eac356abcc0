package com.qualeren.sdk.internal.framework.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import android.os.Build;

import io.reactivex.subjects.PublishSubject;

import java.util.Locale;

/**
 * The user's locale for the SDK's content, as "language_COUNTRY" (for example "en_GB"). The first
 * one detected is kept in the preferences; {@link #localeChanges} emits the new locale whenever
 * the device's locale changes.
 */
public final class LocaleDetector {
    /** Context.RECEIVER_NOT_EXPORTED (API 33). */
    private static final int RECEIVER_NOT_EXPORTED = 4;

    public final Context context;
    public final ClientPreferences preferences;

    /** The locale kept in the preferences when this detector was made, or null before the first. */
    public final String storedLocale;

    public final PublishSubject<String> localeChanges = PublishSubject.create();

    public LocaleDetector(Context context, ClientPreferences preferences) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = preferences;
        this.storedLocale = preferences.userLocale.getValue();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                localeChanges.onNext(currentLocale());
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
        if (Build.VERSION.SDK_INT >= 33) {
            this.context.registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(receiver, filter);
        }
    }

    /** The device's locale now. */
    public String currentLocale() {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        String country = locale.getCountry();
        return country.isEmpty() ? locale.getLanguage() : locale.getLanguage() + "_" + country;
    }

    /** The locale to use when none is stored yet: the device's. */
    public String detectLocale() {
        return currentLocale();
    }
}
