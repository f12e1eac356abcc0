/*
 * Reacts to each speech event collected from the recognition listener's flow. Errors stop the
 * session, and results are trimmed and typed into the editor. The ready event shows the mic view
 * over the toolbar and starts the analytics clock, and the beginning event changes the mic view's
 * message. startListening registers one instance through onEach; every emission goes through
 * invoke, which builds a fresh instance holding that event and runs its body at once. The body
 * never suspends, and it needs the owner's processor and analytics to be assigned beforehand.
 */
package speech;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.qualeren.keyboard.framework.MochaIME;
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView;
import com.qualeren.sdk.KeyboardContext;

import kotlin.coroutines.Continuation;

import coroutine.SuspendLambdaImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.ime.bridge.InputHandler;
import app.ime.bridge.KeyboardViewManager;

import kotlin.Lazy;
import kotlin.Unit;

import app.links.AppLog;
import app.links.TaggedLogger;

import kotlin.collections.CollectionsKt;

import kotlin.ResultKt;

import strings.StringOps;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class SpeechEventHandler extends SuspendLambdaImpl implements Function2<Object, Object, Object> {
    /**
     * The event this instance handles; only create sets it, and invokeSuspend reads it once.
     */
    public Object event;
    public final SpeechToTextFeature owner;

    public SpeechEventHandler(SpeechToTextFeature owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object event, Continuation completion) {
        SpeechEventHandler speechEventHandler = new SpeechEventHandler(owner, completion);
        speechEventHandler.event = event;
        return speechEventHandler;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Each emitted value must be a SpeechEvent, or the cast throws ClassCastException and
        // collection fails.
        return ((SpeechEventHandler) create((SpeechEvent) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        SpeechEvent event = (SpeechEvent) this.event;
        TaggedLogger logger = AppLog.logger;
        logger.verbose("speech event " + event);
        SpeechToTextFeature this_ = owner;
        if (event instanceof SpeechErrorEvent) {
            // The error code is never inspected: every error goes through onStop, which closes the
            // screen, cancels collection and destroys the recognizer.
            this_.onStop();
        } else if (event instanceof SpeechResultEvent) {
            SpeechProcessor speechProcessor = this_.speechProcessor;
            // A result that arrives before the processor is assigned throws
            // UninitializedPropertyAccessException.
            if (speechProcessor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("speechToTextProcessor");
                throw null;
            }
            SpeechResultEvent result = (SpeechResultEvent) event;
            SpeechToTextProcessor speechToTextProcessor = (SpeechToTextProcessor) speechProcessor;
            Intrinsics.checkNotNullParameter(result, "result");
            logger.verbose("process " + result);
            // Both this text and the stored one are trimmed, so the prefix match below is not
            // thrown off by spaces around either text.
            String curr = StringsKt.trim(result.getText()).toString();
            ArrayList results = speechToTextProcessor.results;
            // Null when no partial is stored, as for the first partial after a start or the first
            // one after a final result.
            SpeechResultEvent lastResult = (SpeechResultEvent) CollectionsKt.lastOrNull(results);
            String lastText = null;
            if (lastResult != null) {
                lastText = lastResult.getText();
            }
            String prev = StringsKt.trim(lastText == null ? "" : lastText).toString();
            if (!StringsKt.isBlank(prev)) {
                // Quoting makes characters such as "." or "?" in the earlier text match only
                // themselves instead of acting as regex syntax.
                String quoted = Pattern.quote(prev);
                Intrinsics.checkNotNullExpressionValue(quoted, "quote(...)");
                // Drop the text already committed by the previous partial result.
                Pattern pattern = Pattern.compile("^".concat(quoted).concat("\\s?"));
                // Example: prev "hello" and curr "hello world" gives "world". The pattern is
                // anchored, so only a leading match is removed.
                curr = pattern.matcher(curr).replaceFirst("");
            }
            // Outside browser and incognito fields, a space follows each chunk so the next chunk
            // is not glued to it; for example "world" becomes "world ". startListening asks for no
            // partials in those fields, so their final text is typed without the space.
            if (!CollectionsKt.listOf(new KeyboardContext[]{KeyboardContext.BROWSER.INSTANCE,
                    KeyboardContext.INCOGNITO.INSTANCE}).contains(speechToTextProcessor.keyboardContextProvider.invoke())) {
                curr = StringOps.append(curr, " ");
            }
            // A chunk that was all prefix ends up as "" or " ". Both are blank, so nothing is
            // typed and the count stays the same.
            if (!StringsKt.isBlank(curr)) {
                ((InputHandler) speechToTextProcessor.editor).commitText(curr);
                SessionAnalytics sessionAnalytics = (SessionAnalytics) speechToTextProcessor.analytics;
                // The count includes the trailing space added above.
                sessionAnalytics.charCount = curr.length() + sessionAnalytics.charCount;
            }
            // A final clears the list, so the next utterance is not trimmed against old text. Each
            // partial is stored so the next partial is trimmed against it.
            if (result instanceof FinalResultEvent) {
                results.clear();
            } else if (result instanceof PartialResultEvent) {
                results.add(result);
            }
            // The stop comes after the text is typed, so the final text reaches the editor before
            // the view is removed.
            if (event instanceof FinalResultEvent) {
                this_.onStop();
            }
        } else if (Intrinsics.areEqual(event, ReadyForSpeechEvent.instance)) {
            // The mic view is built on the first getValue, and the same view is reused in later
            // sessions.
            logger.verbose("show view");
            Lazy micButtonView = this_.micButtonView;
            ((SpeechMicView) micButtonView.getValue()).showPreSpeechMessage();
            ((SpeechMicView) micButtonView.getValue()).setMicButtonClick((Function0) new SpeechMicViewFactory(this_, 1));
            // Removing any current view first leaves only the mic view over the toolbar.
            KeyboardViewManager keyboardViewManager = (KeyboardViewManager) this_.viewsHandler;
            keyboardViewManager.removeViewOverToolbar();
            keyboardViewManager.showViewOverToolbar((SpeechMicView) micButtonView.getValue(), true);
            MochaIME mochaIME = keyboardViewManager.ime;
            ToolbarView toolbarView = mochaIME.toolbarView;
            // The toolbar view must already exist when the recognizer becomes ready, or this
            // throws.
            if (toolbarView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("toolbarView");
                throw null;
            }
            toolbarView.switchLogo(true);
            // The field instance is registered rather than a new one, so onStop can remove this
            // same listener.
            SpeechMicViewFactory speechMicViewFactory = this_.micButtonCallback;
            Intrinsics.checkNotNullParameter(speechMicViewFactory, "callback");
            mochaIME.toolbarKeyboardButtonClickListeners.add((Function0) speechMicViewFactory);
            // onStop checks this start time against Long.MIN_VALUE before reporting. It is set
            // only here, so the reported duration counts from readiness.
            SpeechAnalytics speechAnalytics = this_.analytics;
            if (speechAnalytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
            ((SessionAnalytics) speechAnalytics).startTimeMillis = System.currentTimeMillis();
        } else if (Intrinsics.areEqual(event, BeginningOfSpeechEvent.instance)) {
            ((SpeechMicView) this_.micButtonView.getValue()).showInSpeechMessage();
        }
        // Events of any other type fall through every branch and are ignored.
        return Unit.INSTANCE;
    }
}
