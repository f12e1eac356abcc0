/*
 * A one-argument suspend lambda that first cancels all sync workers through the owner's launcher.
 * It then clears all sync data, but only when a stored locale exists and differs from the current
 * one. It never suspends. invoke builds a fresh instance through create and runs invokeSuspend to
 * completion on the calling thread, returning Unit. An IllegalStateException from clearAllData is
 * logged and swallowed, while any other exception propagates to the caller.
 */
package com.qualeren.sdk.sync;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.internal.framework.data.LocaleDetector;

import kotlin.coroutines.Continuation;

import coroutine.SuspendLambdaImpl;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import app.links.AppLog;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

/** Stops the sync workers and clears all sync data when the stored locale is out of date. */
public final class SyncResetOnCancel extends SuspendLambdaImpl implements Function1<Object, Object> {

  public final SyncManager owner;

  public SyncResetOnCancel(SyncManager owner, Continuation completion) {
    super(1, completion);
    this.owner = owner;
  }

  @Override public final Continuation create(Continuation completion) {
    return new SyncResetOnCancel(owner, completion);
  }

  @Override public final Object invoke(Object obj) {
    // The argument is the completion continuation, so each invocation runs on its own instance
    // rather than reusing this one.
    SyncResetOnCancel continuation = (SyncResetOnCancel) create((Continuation) obj);
    Unit unit = Unit.INSTANCE;
    continuation.invokeSuspend(unit);
    return unit;
  }

  @Override public final Object invokeSuspend(Object outcome) {
    CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
    // If the resume outcome carries a failure, it is rethrown here before any work is done.
    ResultKt.throwOnFailure(outcome);

    SyncManager syncManager2 = owner;
    // Cancelling happens unconditionally and before the locale check, so workers stop even when no
    // reset follows.
    syncManager2.syncWorkerLauncher.cancelAll();

    // Reset only when a stored locale exists and differs from the current one.
    LocaleDetector localeDetector2 = syncManager2.localeDetector;
    String previousLocale = localeDetector2.storedLocale;
    // areEqual is null-safe. A stored "en-US" against a current "de-DE" triggers the reset, while
    // a null stored locale skips it entirely.
    if (previousLocale != null && !Intrinsics.areEqual(previousLocale, localeDetector2.currentLocale())) {
      SyncLog syncLog2 = syncManager2.syncLog;
      Objects.requireNonNull(syncLog2);
      SyncLog.log("** Performing sync reset as a result of cancellation. **");
      try {
        SyncManager.clearAllData(syncManager2);
      } catch (IllegalStateException ex) {
        AppLog.logger.error("** Error during clearAllData() **", ex);
      }
    }

    return Unit.INSTANCE;
  }
}
