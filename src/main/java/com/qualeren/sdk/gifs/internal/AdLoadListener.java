package com.qualeren.sdk.gifs.internal;

import bm.k_2;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import fm.l_2;

import m5.j0_2;

public final class AdLoadListener extends AdListener {
    public final fm.e_2 continuation;

    public AdLoadListener(l_2 continuation) {
        this.continuation = continuation;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError p0) {
        bh.e_2.t(p0, "p0");
        // The load error is wrapped in TenorAdException, and the continuation resumes with that
        // failure instead of an ad.
        k_2 failure = j0_2.t(new TenorAdException(p0));
        this.continuation.resumeWith(failure);
    }
}
