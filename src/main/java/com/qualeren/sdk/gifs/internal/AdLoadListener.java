/*
 * Turns an ad load failure into a failed resume of the waiting coroutine, so the suspended caller
 * gets a TenorAdException wrapping the LoadAdError. Success callbacks are not overridden here.
 */
package com.qualeren.sdk.gifs.internal;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;


import kotlin.ResultKt;

public final class AdLoadListener extends AdListener {
    public final kotlin.coroutines.Continuation continuation;

    public AdLoadListener(kotlin.coroutines.Continuation continuation) {
        this.continuation = continuation;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // createFailure wraps the exception so that resumeWith treats it as an error.
        Object failure = ResultKt.createFailure(new TenorAdException(p0));
        this.continuation.resumeWith(failure);
    }
}
