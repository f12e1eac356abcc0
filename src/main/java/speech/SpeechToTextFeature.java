/*
 * Runs a dictation session inside the keyboard. startListening first collects the listener's event
 * flow through SpeechEventHandler. It then starts the Android recognizer with an intent built from
 * the current subtype's locale and the keyboard context. The handler calls back into onStop on
 * errors and final results, and onStop tears the session down and reports its duration and
 * typed-character count. The observer, recorder, processor and analytics fields must be assigned
 * before these methods run, because the code that reads them throws while they are null; the
 * lifecycle callbacks other than onStop do nothing.
 */
package speech;

import android.content.Context;
import android.content.Intent;
import android.speech.SpeechRecognizer;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.KeyboardContext;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.Flow;

import app.ime.bridge.AdvertHost;
import app.ime.bridge.CatalogSource;
import app.ime.bridge.InputHandler;
import app.ime.bridge.KeyboardViewManager;
import app.ime.bridge.KeysHandler;
import app.ime.bridge.LifecycleListener;
import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.MochaKeysHandler;
import app.ime.bridge.KeyboardNavigator;
import app.ime.bridge.ScreenNavigator;
import app.ime.bridge.ViewsHandler;


import kotlin.Lazy;

import kotlinx.coroutines.CoroutineScopeKt;

import app.links.AppLog;
import app.links.ForwarderHolder;
import app.links.TaggedLogger;
import app.links.UncaughtExceptionForwarder;

import kotlin.collections.CollectionsKt;

import permissions.PermissionRequest;

import holder.GraphHolder;

import kotlinx.coroutines.CoroutineScope;

import app.keyboard.session.AnalyticsEventSink;

import java.util.Locale;

import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager;

/**
 * Microphone feature which enables user to speak and dictate text.
 */
public final class SpeechToTextFeature implements LifecycleListener, AdvertHost {
    public final CoroutineScope scope;
    public final KeyboardNavigator navigator;
    public final ViewsHandler viewsHandler;
    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    /**
     * The factory builds the view on the first getValue, and that view is reused in every later
     * session.
     */
    public final Lazy micButtonView;
    public final CatalogSource editor;
    public final KeysHandler keysHandler;
    /**
     * A single shared instance, so the listener the handler adds to the toolbar button and the one
     * onStop removes are the same object.
     */
    public final SpeechMicViewFactory micButtonCallback;
    public PermissionRequest observerScope;
    /**
     * These stay null until assigned, and the methods that read them throw
     * UninitializedPropertyAccessException while they are.
     */
    public SpeechObserver speechObserver;
    public SpeechRecorder speechRecorder;
    public SpeechProcessor speechProcessor;

    public SpeechAnalytics analytics;

    public SpeechToTextFeature(Context context, CatalogSource editor, KeysHandler keysHandler, LifecycleOwner lifecycleOwner, KeyboardNavigator navigator, ViewsHandler viewsHandler) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(editor, "editor");
        Intrinsics.checkNotNullParameter(viewsHandler, "viewsHandler");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(keysHandler, "keysHandler");
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.editor = editor;
        this.viewsHandler = viewsHandler;
        this.navigator = navigator;
        this.keysHandler = keysHandler;
        // onStop cancels only this scope's children, so the scope stays usable and a later
        // startListening can launch into it again.
        this.scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
        this.micButtonView = kotlin.LazyKt.lazy(new SpeechMicViewFactory(this, 2));
        this.micButtonCallback = new SpeechMicViewFactory(this, 0);
    }

    @Override
    public final AnalyticsScreen getAnalyticsScreen() {
        return AnalyticsScreen.MICROPHONE;
    }

    public final void onCreate() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onNetworkChanged() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onWindowHidden() {
    }

    public final void onWindowShown() {
    }

    @Override
    public final void onKeyboardChanged() {
    }

    /**
     * The speech screen has no view of its own in the screen stack (the mic strip goes over the
     * toolbar once the recogniser is ready), so being shown or covered changes nothing.
     */
    @Override
    public final void onAttach() {
    }

    @Override
    public final void onDetach() {
    }

    /**
     * Takes this screen off the navigator's stack; the screen below it, hidden when this one was
     * pushed, shows again. A second stop finds nothing to close.
     */
    private void closeScreen(ScreenNavigator screenNavigator) {
        if (screenNavigator.screens.remove(this)) {
            // The new top screen, if there is one, is told it is attached before listeners hear
            // that the stack changed.
            AdvertHost below = screenNavigator.peekScreen();
            if (below != null) {
                below.onAttach();
            }
            screenNavigator.notifyStackChanged();
        }
    }

    public final void startListening() {
        SpeechObserver speechObserver = this.speechObserver;
        if (speechObserver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("speechToTextObserver");
            throw null;
        }
        MutableSharedFlow speechFlow = ((SpeechRecognitionListener) speechObserver).speechFlow;
        // The handler given here serves as a template: onEach calls its invoke for each event, and
        // invoke builds a new instance per event.
        Flow events = kotlinx.coroutines.flow.FlowKt.onEach(speechFlow, new SpeechEventHandler(this, null));
        CoroutineScope scope = this.scope;
        UncaughtExceptionForwarder exceptionHandler = ForwarderHolder.getForwarder();
        // The new scope reuses the main scope's Job, so the collector is a child of that Job and
        // onStop's cancelChildren ends it. Uncaught failures go to the forwarder.
        FlowKt.launchIn(events,
                CoroutineScopeKt.CoroutineScope(scope.getCoroutineContext().plus(exceptionHandler)));
        SpeechRecorder speechRecorder = this.speechRecorder;
        if (speechRecorder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("speechToTextRecorder");
            throw null;
        }
        // The recognition language follows the keyboard's current subtype and is sent as a BCP 47
        // tag such as "en-US".
        Locale currLocale = RichInputMethodManager.instance.getCurrentSubtype().locale;
        SpeechRecognizerRecorder recorder = (SpeechRecognizerRecorder) speechRecorder;
        // Browser and incognito fields both count as browser.
        boolean isInBrowser = CollectionsKt.listOf(new KeyboardContext[]{KeyboardContext.BROWSER.INSTANCE,
                KeyboardContext.INCOGNITO.INSTANCE}).contains(recorder.keyboardContextProvider.invoke());
        AppLog.logger.verbose("startListening - isInBrowser? " + isInBrowser);
        Intent speechIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        speechIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        speechIntent.putExtra("android.speech.extra.LANGUAGE", currLocale.toLanguageTag());
        // Partial results are requested only outside the browser. There the handler types partials
        // as they arrive; browser fields get a single final text.
        speechIntent.putExtra("android.speech.extra.PARTIAL_RESULTS", !isInBrowser);
        if (!isInBrowser) {
            // 300000 ms is five minutes of minimum input length, and it is also set only outside
            // the browser.
            speechIntent.putExtra("android.speech.extras.SPEECH_INPUT_MINIMUM_LENGTH_MILLIS", 300000);
        }
        SpeechRecognitionListener listener = recorder.listener;
        SpeechRecognizer speechRecognizer = recorder.speechRecognizer;
        // The listener is attached before starting, so it receives the callbacks from this start.
        speechRecognizer.setRecognitionListener(listener);
        speechRecognizer.startListening(speechIntent);
    }

    /**
     * Besides the lifecycle call, the event handler calls this on an error or a final result. A
     * repeated call finds the screen already gone and sends no further analytics, but the other
     * steps run again.
     */
    @Override
    public final void onStop() {
        TaggedLogger logger = AppLog.logger;
        logger.verbose("stop");
        closeScreen((ScreenNavigator) navigator);
        SpeechMessageSentRef textInputCallback = new SpeechMessageSentRef(this, 0);
        ((InputHandler) editor).removeTextTypeCallback(textInputCallback);
        KeyPressedRef keyPressedRef = new KeyPressedRef(this, 0);
        MochaKeysHandler mochaKeysHandler = (MochaKeysHandler) keysHandler;
        mochaKeysHandler.ime.getKeyPressedCallbacks().remove(keyPressedRef);
        // Cancels the flow collector and any other child jobs. When onStop runs from inside the
        // handler, the handler's remaining code still runs, because it does not suspend.
        kotlinx.coroutines.JobKt.cancelChildren(scope.getCoroutineContext(), null);
        SpeechRecorder speechRecorder = this.speechRecorder;
        if (speechRecorder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("speechToTextRecorder");
            throw null;
        }
        SpeechRecognizerRecorder recorder = (SpeechRecognizerRecorder) speechRecorder;
        logger.verbose("destroy");
        // The destroyed recognizer is not meant to be started again.
        recorder.speechRecognizer.destroy();
        GraphHolder.graph = null;
        logger.verbose("hide view");
        KeyboardViewManager keyboardViewManager = (KeyboardViewManager) viewsHandler;
        keyboardViewManager.removeViewOverToolbar();
        // Removes the same listener instance that the ready event added.
        SpeechMicViewFactory callback = micButtonCallback;
        Intrinsics.checkNotNullParameter(callback, "callback");
        keyboardViewManager.ime.toolbarKeyboardButtonClickListeners.remove(callback);
        ((SpeechMicView) micButtonView.getValue()).setMicButtonClick(UnitLambda.INSTANCE);
        SpeechAnalytics analytics = this.analytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
        SessionAnalytics sessionAnalytics = (SessionAnalytics) analytics;
        // Reports only if the ready event set a start time, so a stop before ready, or a second
        // stop, sends nothing.
        if (sessionAnalytics.startTimeMillis != Long.MIN_VALUE) {
            // Integer division drops the remainder: a session started at 10000 ms and stopped at
            // 14999 ms gives 4 seconds.
            long durationSeconds = (System.currentTimeMillis() - sessionAnalytics.startTimeMillis) / 1000L;
            AnalyticsEvent event = new AnalyticsEvent("recording_session", 0);
            Long duration = durationSeconds;
            event.params.put("session_duration_seconds", duration);
            event.putInt(sessionAnalytics.charCount, "char_count");
            ((AnalyticsEventSink) sessionAnalytics.analytics).send(event, false);
            // Both counters go back to their starting values, so the next session counts from
            // zero.
            sessionAnalytics.startTimeMillis = Long.MIN_VALUE;
            sessionAnalytics.charCount = 0;
        }
    }
}
