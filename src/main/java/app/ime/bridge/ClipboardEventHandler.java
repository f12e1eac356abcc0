package app.ime.bridge;

import com.qualeren.keyboard.framework.MochaIME;
import com.qualeren.sdk.clipboard.ClipboardOverride;

import continuation.ContinuationHandle;

import core.UnitValue;

import coroutine.SuspendLambdaImpl;

import lambdas.Lambda2;

import results.ResultChecks;

import suspension.SuspendMarker;

public final class ClipboardEventHandler extends SuspendLambdaImpl implements Lambda2 {
    public final MochaIME ime;

    public ClipboardEventHandler(MochaIME mochaIME, ContinuationHandle continuation) {
        super(2, continuation);
        this.ime = mochaIME;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new ClipboardEventHandler(this.ime, continuation);
    }

    @Override
    public final Object invoke(Object clipboardOverride, Object continuation) {
        // The incoming clipboard override is cast but not otherwise used. Each event simply
        // refreshes the toolbar from the editor.
        return ((ClipboardEventHandler) create((ClipboardOverride) clipboardOverride, (ContinuationHandle) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure, before any work is done.
        ResultChecks.throwOnFailure(obj);
        MochaIME ime = this.ime;
        ime.updateClipboardToolbar(((EditorController) ime.getEditor()).getClipboardContent());
        return UnitValue.INSTANCE;
    }
}
