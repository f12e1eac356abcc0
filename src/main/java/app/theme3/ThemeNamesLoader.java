/*
 * Loads the set of theme ids as a coroutine body. invoke builds a fresh copy through create and
 * runs invokeSuspend, which waits for the repository's theme list and maps each theme to its id.
 * ThemesButton passes an instance to its notification-count handler.
 */
package app.theme3;

import kotlin.jvm.internal.Intrinsics;
import app.theme.KeyboardTheme2;
import app.theme.ThemeProvider;
import app.theme2.ThemeRepository;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import coroutine.SuspendLambdaImpl;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function1;

public final class ThemeNamesLoader extends SuspendLambdaImpl implements Function1<Object, Object> {
    public final ThemeProvider repo;

    public ThemeNamesLoader(ThemeProvider themeProvider, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.repo = themeProvider;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new ThemeNamesLoader(this.repo, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ThemeNamesLoader) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result is a failure. The body has no suspension point, so it
        // runs to completion in one call.
        ResultKt.throwOnFailure(obj);
        // blockingGet blocks the calling thread until the theme list arrives, and throws if the
        // source errors.
        Object blockingGet = ((ThemeRepository) this.repo).observeThemes().blockingGet();
        Intrinsics.checkNotNullExpressionValue(blockingGet, "blockingGet(...)");
        Iterable iterable2 = (Iterable) blockingGet;
        Collection arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        for (KeyboardTheme2 id : (Iterable<KeyboardTheme2>) iterable2) {
            arrayList.add(id.getId());
        }
        // Converting to a set drops duplicate ids, so two themes sharing one id count once.
        return CollectionsKt.toSet(arrayList);
    }
}
