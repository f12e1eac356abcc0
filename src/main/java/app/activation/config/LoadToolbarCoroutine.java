/*
 * Reads KBToolbar.json from the app assets as a JSON list of KeyboardToolbarButton and sorts the
 * buttons by their order. Each title and icon name is passed to the repository's resource check
 * before the list is returned. Everything runs inside invokeSuspend with no suspension point, on a
 * fresh instance that invoke obtains from create. The asset stream is closed on both the success
 * and the failure path, and any error leaves through rethrow without wrapping.
 */
package app.activation.config;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton;

import kotlinx.coroutines.CoroutineScope;

import coroutine.SuspendLambdaImpl;

import okio.Okio;

import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;

import java.util.Comparator;

public final class LoadToolbarCoroutine extends SuspendLambdaImpl implements Function2<Object, Object, Object> {
    public final SlideResources repository;

    public LoadToolbarCoroutine(SlideResources repository, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new LoadToolbarCoroutine(repository, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadToolbarCoroutine) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            List sortedBy;
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure($result);
            SlideResources repository = this.repository;
            InputStream stream = repository.context.getAssets().open("KBToolbar.json");
            try {
                // The parameterised List type tells Moshi that the top-level JSON value is an
                // array of buttons.
                java.lang.reflect.ParameterizedType listType = com.squareup.moshi.Types.newParameterizedType(List.class, KeyboardToolbarButton.class);
                Moshi moshi = repository.moshi;
                // getClass only forces a null check on the shared Moshi instance.
                moshi.getClass();
                JsonAdapter adapter = moshi.adapter(listType, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null);
                Intrinsics.checkNotNull(stream);
                List list = (List) adapter.fromJson(Okio.buffer(Okio.source(stream)));
                // A null list falls back to an empty list instead of failing.
                Iterable iterable = (Iterable) (list != null ? list : CollectionsKt.emptyList());
                // Integer.compare avoids subtraction overflow, and equal orders keep their file
                // order: orders 5, 1, 5 give the 1 button first, then the two 5s as listed.
                sortedBy = CollectionsKt.sortedWith(iterable, (Comparator<KeyboardToolbarButton>) (a, b) -> Integer.compare(a.getOrder(), b.getOrder()));
                // Every referenced title and icon must exist as a resource
                Iterator it = sortedBy.iterator();
                while (it.hasNext()) {
                    KeyboardToolbarButton keyboardToolbarButton = (KeyboardToolbarButton) it.next();
                    String str = keyboardToolbarButton.getTitle();
                    // A null title is skipped; a present one is checked as a string resource under
                    // the toolbar label.
                    if (str != null) {
                        repository.requireResource(str, "string", "toolbar");
                    }
                    String str2 = keyboardToolbarButton.getIconResource();
                    // A null icon name is skipped; a present one is checked as a drawable
                    // resource.
                    if (str2 != null) {
                        repository.requireResource(str2, "drawable", "toolbar");
                    }
                }
            } catch (Throwable e) {
                // Anything thrown by parsing or by a resource check closes the stream before it
                // propagates.
                try {
                    throw e;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(stream, e);
                }
            }
            kotlin.io.CloseableKt.closeFinally(stream, null);
            // The returned list is the sorted copy, not the parsed list.
            return sortedBy;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
