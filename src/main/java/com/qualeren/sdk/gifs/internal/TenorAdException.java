/*
 * Exception carrying the LoadAdError of a failed ad load, with value-style equality over its
 * message and its error.
 */
package com.qualeren.sdk.gifs.internal;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.ads.LoadAdError;

public final class TenorAdException extends Exception {
    /**
     * Always the same fixed text that is passed to super, so getMessage matches Throwable's own
     * message.
     */
    public final String message;
    public final LoadAdError error;

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final String toString() {
        return "TenorAdException(message=" + this.message + ", error=" + this.error + ")";
    }

    @Override
    public final int hashCode() {
        String message = this.message;
        // Standard 31-multiplier combination: with a message hash h and an error hash e, the
        // result is h*31 + e. A null error adds 0.
        int result = (message == null ? 0 : message.hashCode()) * 31;
        LoadAdError error = this.error;
        return result + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        // Stack traces and causes are ignored, so two instances that wrap equal errors compare
        // equal.
        return this == other || ((other instanceof TenorAdException) && Intrinsics.areEqual(this.message, ((TenorAdException) other).message) && Intrinsics.areEqual(this.error, ((TenorAdException) other).error));
    }

    public TenorAdException(LoadAdError loadAdError) {
        super("failed to load tenor ad");
        this.message = "failed to load tenor ad";
        this.error = loadAdError;
    }
}
