package app.keyboard.session;

import android.content.Context;

import com.qualeren.sdk.MochaSdkConfig;

/**
 * The application context and SDK config that the analytics app-info suppliers read
 * (version name, UI mode) when events are built.
 */
public final class AppContextHolder {
    public final Context context;
    public final MochaSdkConfig config;

    public AppContextHolder(Context context, MochaSdkConfig config) {
        this.context = context;
        this.config = config;
    }
}
