/*
 * Coroutine body that tells the repository's onThemeError listener a theme is ready, by passing it
 * a ThemeItem holding the theme's id. create copies the captured repository and theme onto a fresh
 * instance for each continuation, and invoke runs it at once; it never suspends.
 */
package app.theme2;

import kotlin.ResultKt;
import com.qualeren.sdk.KeyboardTheme;

public final class ThemeReadyEmitter extends coroutine.SuspendLambdaImpl implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ThemeRepository store;
    public final KeyboardTheme theme;

    public ThemeReadyEmitter(ThemeRepository themeRepository, KeyboardTheme keyboardTheme, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.store = themeRepository;
        this.theme = keyboardTheme;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ThemeReadyEmitter(this.store, this.theme, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ThemeReadyEmitter) create(obj, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.Unit unit;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before the listener is looked up.
        ResultKt.throwOnFailure(obj);
        kotlin.jvm.functions.Function1 listener = this.store.getOnThemeError();
        if (listener != null) {
            listener.invoke(new ThemeItem(this.theme.getId()));
            unit = kotlin.Unit.INSTANCE;
        } else {
            // With no listener the body returns null instead of Unit, unlike the listener path.
            unit = null;
        }
        return unit;
    }
}
