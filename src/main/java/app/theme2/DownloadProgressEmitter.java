/*
 * Coroutine body that reports download progress. When run, it builds a DownloadProgress from the
 * theme's id and the captured progress and passes it to the repository's onThemeError listener, if
 * one is set. It never suspends and returns Unit whether or not a listener exists.
 */
package app.theme2;

import kotlin.ResultKt;
import com.qualeren.sdk.KeyboardTheme;

public final class DownloadProgressEmitter extends coroutine.SuspendLambdaImpl implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ThemeRepository store;
    public final KeyboardTheme theme;
    public final float progress;

    public DownloadProgressEmitter(ThemeRepository themeRepository, KeyboardTheme keyboardTheme, float progress, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.store = themeRepository;
        this.theme = keyboardTheme;
        this.progress = progress;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each launch gets a fresh copy of the captured repository, theme and progress, bound to
        // the new continuation.
        return new DownloadProgressEmitter(this.store, this.theme, this.progress, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((DownloadProgressEmitter) create(obj, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before any listener runs.
        ResultKt.throwOnFailure(obj);
        kotlin.jvm.functions.Function1 listener = this.store.getOnThemeError();
        if (listener != null) {
            listener.invoke(new DownloadProgress(this.theme.getId(), this.progress));
        }
        return kotlin.Unit.INSTANCE;
    }
}
