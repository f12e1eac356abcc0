/*
 * Turns Android speech-recognizer callbacks into values on a shared flow that the feature
 * collects. The ready, beginning-of-speech, error, final-result and partial-result callbacks each
 * launch a coroutine on the listener's own main scope. That coroutine hands this listener, plus
 * the error code or first text where there is one, to a helper coroutine. The remaining callbacks
 * only log. Launching means the callback itself does not wait on the helper.
 */
package speech;

import kotlinx.coroutines.channels.BufferOverflow;
import android.os.Bundle;
import android.speech.RecognitionListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

import app.links.AppLog;
import app.links.CoroutineLaunchKt;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;

public final class SpeechRecognitionListener implements RecognitionListener, SpeechObserver {
    /**
     * MainScope runs its coroutines on the main thread under a SupervisorJob, so one failed launch
     * does not cancel the others.
     */
    public final CoroutineScope scope;
    /**
     * SpeechToTextFeature.startListening collects this flow; onStop cancels that collection but
     * not this listener's scope.
     */
    public final MutableSharedFlow speechFlow;

    public SpeechRecognitionListener() {
        // With no replay and no extra buffer, an emit waits until every current collector has
        // taken the value. A value emitted while nothing collects is lost rather than kept for
        // later.
        speechFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
    }

    @Override
    public final void onReadyForSpeech(Bundle params) {
        AppLog.logger.verbose("onReadyForSpeech");
        CoroutineLaunchKt.launch(this.scope, null, (scope, completion) -> EmitObjectStateCoroutineKt.emitObjectStateCoroutine((CoroutineScope) scope, this, (Continuation) completion), 3);
    }

    @Override
    public final void onBeginningOfSpeech() {
        AppLog.logger.verbose("onBeginningOfSpeech");
        CoroutineLaunchKt.launch(this.scope, null, (scope, completion) -> ReadyStateCoroutineKt.readyStateCoroutine((CoroutineScope) scope, this, (Continuation) completion), 3);
    }

    /**
     * RMS level changes are only logged and never reach the flow.
     */
    @Override
    public final void onRmsChanged(float v) {
        AppLog.logger.verbose("onRmsChanged " + v);

    }

    @Override
    public final void onBufferReceived(byte[] buffer) {
        AppLog.logger.verbose("onBufferReceived");
    }

    @Override
    public final void onEndOfSpeech() {
        AppLog.logger.verbose("onEndOfSpeech");
    }

    @Override
    public final void onError(int errorCode) {
        AppLog.logger.verbose("onError " + errorCode);
        CoroutineLaunchKt.launch(this.scope, null, (scope, completion) -> EmitIntStateCoroutineKt.emitIntStateCoroutine((CoroutineScope) scope, this, errorCode, (Continuation) completion), 3);
    }

    @Override
    public final void onResults(Bundle bundle) {
        // "results_recognition" is the SpeechRecognizer.RESULTS_RECOGNITION key; a null bundle or
        // a missing list leads to no event.
        ArrayList<String> results = bundle != null ? bundle.getStringArrayList("results_recognition") : null;
        AppLog.logger.verbose("onResults `" + results + "`");
        if (results != null) {
            // Only the first hypothesis is used; an empty list gives null, and then nothing is
            // launched.
            String result = (String) CollectionsKt.firstOrNull(results);
            if (result != null) {
                CoroutineLaunchKt.launch(this.scope, null, (scope, completion) -> EmitTextStateCoroutineKt.emitTextStateCoroutine((CoroutineScope) scope, this, result, (Continuation) completion), 3);
            }
        }
    }

    @Override
    public final void onPartialResults(Bundle bundle) {
        // Same extraction as onResults, but the text goes to a different helper coroutine.
        ArrayList<String> results = bundle != null ? bundle.getStringArrayList("results_recognition") : null;
        AppLog.logger.verbose("onPartialResults `" + results + "`");
        if (results != null) {
            String result = (String) CollectionsKt.firstOrNull(results);
            if (result != null) {
                CoroutineLaunchKt.launch(this.scope, null, (scope, completion) -> EmitStringStateCoroutineKt.emitStringStateCoroutine((CoroutineScope) scope, this, result, (Continuation) completion), 3);
            }
        }
    }

    @Override
    public final void onEvent(int eventType, Bundle params) {
        AppLog.logger.verbose("onEvent " + eventType);
    }

    @Override
    public final void onSegmentResults(Bundle bundle) {
        // Unlike the other two result callbacks, a null bundle here throws instead of being
        // skipped. Segment results are only logged and never reach the flow.
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        ArrayList<String> results = bundle.getStringArrayList("results_recognition");
        Object arrayList = results != null ? results : CollectionsKt.emptyList();
        AppLog.logger.verbose("onSegmentResults `" + arrayList + "`");
    }

    @Override
    public final void onEndOfSegmentedSession() {
        AppLog.logger.verbose("onEndOfSegmentedSession");
    }
}
