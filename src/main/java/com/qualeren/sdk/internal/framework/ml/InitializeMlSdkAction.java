/*
 * A coroutine body, run with a sync status, that initializes the ML SDK with the context and the
 * controller's proxy store and error reporter, marks the controller initialized and yields true.
 * create copies the context and controller into a fresh instance for each continuation. invoke
 * casts its arguments, builds that instance and runs invokeSuspend directly, and the body itself
 * never suspends.
 */
package com.qualeren.sdk.internal.framework.ml;

import android.content.Context;

import com.qualeren.sdk.SyncStatus;
import com.qualeren.sdk.ml.MochaMlSdk;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import proxy.ActivityResultCallback;

import kotlin.ResultKt;

/**
 * Initializes the ML SDK. This action calls MochaMlSdk.initialize()
 */
public final class InitializeMlSdkAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final MlSyncController controller;

    public InitializeMlSdkAction(Context context, MlSyncController controller, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InitializeMlSdkAction(this.context, this.controller, continuation);
    }

    @Override
    public final Object invoke(Object syncStatus, Object obj) {
        SyncStatus syncStatus2 = (SyncStatus) syncStatus;
        Continuation continuation = (Continuation) obj;
        // The sync status is handed to create but is not stored; only the continuation carries
        // over.
        return ((InitializeMlSdkAction) this.create(syncStatus2, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure delivered as the resume value before any work is done.
        ResultKt.throwOnFailure(obj);
        MochaMlSdk sdk = MochaMlSdk.INSTANCE;
        Context context = this.context;
        ActivityResultCallback proxyStore = this.controller.proxyStore;
        ErrorReporter dispatcher = this.controller.dispatcher;
        sdk.initialize(context, proxyStore, dispatcher);
        // Set only after initialize returns; if initialize throws, the flag keeps its old value.
        this.controller.initialized = true;
        return Boolean.TRUE;
    }
}
