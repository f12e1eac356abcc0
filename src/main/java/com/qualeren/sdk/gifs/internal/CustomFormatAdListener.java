/*
 * Completes a suspended ad request: when a custom format native ad loads, the waiting coroutine
 * resumes with that ad as its value.
 */
package com.qualeren.sdk.gifs.internal;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;


public final class CustomFormatAdListener implements NativeCustomFormatAd.OnCustomFormatAdLoadedListener {
    public final kotlin.coroutines.Continuation continuation;

    public CustomFormatAdListener(kotlin.coroutines.Continuation continuation) {
        this.continuation = continuation;
    }

    @Override // com.google.android.gms.ads.nativead.NativeCustomFormatAd.OnCustomFormatAdLoadedListener
    public final void onCustomFormatAdLoaded(NativeCustomFormatAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        // The ad is passed unwrapped, which Kotlin's Result encoding treats as a successful value.
        this.continuation.resumeWith(ad);
    }
}
