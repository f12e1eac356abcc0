/*
 * Reads vibe packs for a given Vibe.Type, either all packs or one looked up by id, by running job
 * objects on the injected I/O dispatcher. The jobs receive the repository itself, so they can
 * reach the database holder and Moshi kept here.
 */
package com.qualeren.sdk.vibes;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import com.qualeren.sdk.Vibe;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineDispatcher;

import com.squareup.moshi.Moshi;

public final class VibesRepository {
    public final DatabaseHolder proxy;
    public final Moshi moshi;
    public final CoroutineDispatcher ioDispatcher;

    public VibesRepository(DatabaseHolder proxy, Moshi moshi, CoroutineDispatcher ioDispatcher) {
        Intrinsics.checkNotNullParameter(proxy, "proxy");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        this.proxy = proxy;
        this.moshi = moshi;
        this.ioDispatcher = ioDispatcher;
    }

    /**
     * withContext suspends the caller until the job completes on ioDispatcher and then returns the
     * job's result.
     */
    public final Object fetchVibes(Vibe.Type type, Continuation continuation) {
        FetchAllVibePacksJob safeBlock = new FetchAllVibePacksJob(this, type);
        return BuildersKt.withContext(ioDispatcher, safeBlock, continuation);
    }

    public final Object fetchVibesByName(Vibe.Type type, String id, Continuation continuation) {
        // FetchVibePackJob takes the type first and the repository second, the reverse of
        // FetchAllVibePacksJob, so keep this order when editing.
        FetchVibePackJob safeBlock = new FetchVibePackJob(type, this, id);
        return BuildersKt.withContext(ioDispatcher, safeBlock, continuation);
    }
}
