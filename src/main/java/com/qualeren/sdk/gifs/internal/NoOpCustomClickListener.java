/*
 * Custom ad click listener that ignores clicks; the shared INSTANCE serves wherever a listener
 * must be supplied but no action is wanted.
 */
package com.qualeren.sdk.gifs.internal;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

public final class NoOpCustomClickListener implements NativeCustomFormatAd.OnCustomClickListener {
    public static final NoOpCustomClickListener INSTANCE = new NoOpCustomClickListener();

    @Override // com.google.android.gms.ads.nativead.NativeCustomFormatAd.OnCustomClickListener
    public final void onCustomClick(NativeCustomFormatAd nativeCustomFormatAd, String str) {
        // Only the non-null checks run: a null argument throws, and otherwise nothing happens.
        Intrinsics.checkNotNullParameter(nativeCustomFormatAd, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 1>");
    }
}
