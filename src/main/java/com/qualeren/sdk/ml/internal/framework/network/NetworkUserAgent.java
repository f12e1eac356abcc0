package com.qualeren.sdk.ml.internal.framework.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class NetworkUserAgent {
    public final String userAgent;

    public NetworkUserAgent(Context context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            // Flag 128 is PackageManager.GET_META_DATA. A NameNotFoundException propagates
            // undeclared through sneakyThrow.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 128);
            // For example: "app.id/1.0 (Android; 33; brand; model; en-US) com.qualeren.sdk.ml". A
            // null versionName appears as the text null.
            this.userAgent = context.getPackageName() + "/" + packageInfo.versionName + " (Android; " + Build.VERSION.SDK_INT + "; " + Build.BRAND + "; " + Build.MODEL + "; " + Locale.getDefault().toLanguageTag() + ") com.qualeren.sdk.ml";
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
