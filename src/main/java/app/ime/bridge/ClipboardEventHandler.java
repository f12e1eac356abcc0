/*
 * Coroutine body that refreshes the IME's clipboard toolbar each time it runs with a
 * ClipboardOverride argument. invoke makes a fresh copy through create, bound to the same IME, and
 * runs its body at once with Unit. The body never suspends and finishes with Unit unless it
 * throws.
 */
package app.ime.bridge;

import com.qualeren.keyboard.framework.MochaIME;
import com.qualeren.sdk.clipboard.ClipboardOverride;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import coroutine.SuspendLambdaImpl;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ClipboardEventHandler extends SuspendLambdaImpl implements Function2<Object, Object, Object> {
    public final MochaIME ime;

    public ClipboardEventHandler(MochaIME mochaIME, Continuation continuation) {
        super(2, continuation);
        this.ime = mochaIME;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClipboardEventHandler(this.ime, continuation);
    }

    @Override
    public final Object invoke(Object clipboardOverride, Object continuation) {
        return ((ClipboardEventHandler) create((ClipboardOverride) clipboardOverride, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before any toolbar work.
        ResultKt.throwOnFailure(obj);
        MochaIME ime = this.ime;
        // The override argument is not read; the text comes from the editor, which must be an
        // InputHandler or the cast throws ClassCastException.
        ime.updateClipboardToolbar(((InputHandler) ime.getEditor()).getClipboardText());
        return Unit.INSTANCE;
    }
}
