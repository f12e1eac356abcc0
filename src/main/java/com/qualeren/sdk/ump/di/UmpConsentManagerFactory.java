/*
 * Provider that hands out the UmpConsentManager obtained from another provider reference. The
 * index is fixed at construction and selects a switch branch in get, and the owner is kept only so
 * each branch touches it. Each get call delegates to the wrapped provider, so how long an instance
 * lives is decided there.
 */
package com.qualeren.sdk.ump.di;

import activation.ui.Intrinsics;

import androidx.fragment.app.ModuleOwner;

import app.injection2.Provider;
import app.injection2.ProviderImpl;

import com.qualeren.sdk.ump.internal.UmpConsentManager;

import injection.ProviderRef;

public final class UmpConsentManagerFactory implements Provider {
    public final int index;
    public final ModuleOwner owner;
    public final ProviderRef consentManagerProvider;

    /**
     * The constructor takes a ProviderImpl but stores it as the wider ProviderRef, which is all
     * that get needs.
     */
    public UmpConsentManagerFactory(ModuleOwner owner, ProviderImpl consentManagerProvider, int index) {
        this.index = index;
        this.owner = owner;
        this.consentManagerProvider = consentManagerProvider;
    }

    @Override
    public final Object get() {
        int index = this.index;
        ModuleOwner owner = this.owner;
        ProviderRef consentManagerProvider = this.consentManagerProvider;
        // Every binding index resolves to the same consent manager instance.
        switch (index) {
            case 0:
                {
                    // The cast assumes the wrapped provider yields a UmpConsentManager; any other
                    // object throws ClassCastException here.
                    UmpConsentManager umpConsentManager = (UmpConsentManager) consentManagerProvider.get();
                    // Calling getClass on a null owner throws NullPointerException, so a missing
                    // owner fails here before the manager is returned.
                    owner.getClass();
                    Intrinsics.checkNotNullParameter(umpConsentManager, "umpConsentManager");
                    return umpConsentManager;
                }
            case 1:
                {
                    UmpConsentManager umpConsentManager = (UmpConsentManager) consentManagerProvider.get();
                    owner.getClass();
                    Intrinsics.checkNotNullParameter(umpConsentManager, "umpConsentManager");
                    return umpConsentManager;
                }
            default:
                {
                    UmpConsentManager umpConsentManager = (UmpConsentManager) consentManagerProvider.get();
                    owner.getClass();
                    Intrinsics.checkNotNullParameter(umpConsentManager, "umpConsentManager");
                    return umpConsentManager;
                }
        }
    }
}
