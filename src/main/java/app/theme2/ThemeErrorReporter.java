/*
 * Coroutine body that forwards a theme id and the exception raised for it to
 * ThemeRepository.reportThemeError. create copies the captured repository, id and error onto a
 * fresh instance for each new continuation, and invoke runs that copy straight away with Unit as
 * input.
 */
package app.theme2;

import kotlin.ResultKt;

public final class ThemeErrorReporter extends coroutine.SuspendLambdaImpl implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ThemeRepository store;
    public final String themeId;
    public final Exception error;

    /**
     * The id and error are stored as given; nothing here checks them for null.
     */
    public ThemeErrorReporter(ThemeRepository themeRepository, String themeId, Exception error, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.store = themeRepository;
        this.themeId = themeId;
        this.error = error;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ThemeErrorReporter(this.store, this.themeId, this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ThemeErrorReporter) create(obj, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, so reportThemeError is not reached.
        ResultKt.throwOnFailure(obj);
        String themeId = this.themeId;
        Exception error = this.error;
        // All handling is left to the repository; kotlin.Unit.INSTANCE is returned once that call returns
        // normally.
        ThemeRepository.reportThemeError(this.store, themeId, error);
        return kotlin.Unit.INSTANCE;
    }
}
