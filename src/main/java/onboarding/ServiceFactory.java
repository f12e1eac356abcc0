package onboarding;

import android.content.Context;
import android.os.Handler;

import app.injection2.Provider2;
import app.links.TimeContext;
import app.links.ToastNotifier;
import app.network2.NetworkMonitor;
import emoji.EmojiCache;
import emoji.EmojiCacheFactory;

/**
 * The main app's two-input bindings; kind picks what get() builds from the two providers:
 * 7 the time context (context, clock provider), 9 the toast notifier (context, main handler),
 * 10 the error presenter (toast notifier, error messages), 11 the network monitor (context,
 * main handler).
 */
public final class ServiceFactory implements Provider2 {
    public final javax.inject.Provider first;
    public final javax.inject.Provider second;
    public final int kind;

    public ServiceFactory(javax.inject.Provider first, javax.inject.Provider second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 7:
                // The clock itself is kept, so each read of the time context gets the current time.
                return new TimeContext((Context) first.get(), second);
            case 9:
                return new ToastNotifier((Context) first.get(), (Handler) second.get());
            case 10:
                return new EmojiCache((ToastNotifier) first.get(), (EmojiCacheFactory) second.get());
            case 11:
                return new NetworkMonitor((Context) first.get(), (Handler) second.get());
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
