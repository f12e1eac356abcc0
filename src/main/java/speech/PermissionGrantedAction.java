/*
 * Coroutine body run after the record-audio permission is granted. It logs, then starts
 * recognition through the owner's startListening, and finishes without ever suspending. Each call
 * builds a fresh instance bound to the same owner, and that instance runs its body at once.
 */
package speech;

import kotlin.coroutines.Continuation;

import coroutine.SuspendLambdaImpl;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.links.AppLog;

import permissions.PermissionResult;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PermissionGrantedAction extends SuspendLambdaImpl implements Function2<Object, Object, Object> {
    public final SpeechToTextFeature owner;

    public PermissionGrantedAction(SpeechToTextFeature owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        return new PermissionGrantedAction(owner, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument is cast to PermissionResult but otherwise ignored, because create
        // drops it; a value of any other type throws ClassCastException here.
        return ((PermissionGrantedAction) create((PermissionResult) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure; invoke always passes Unit, so the normal path goes
        // straight on.
        ResultKt.throwOnFailure(o);
        AppLog.logger.verbose("permission to record audio granted");
        owner.startListening();
        return Unit.INSTANCE;
    }

}
