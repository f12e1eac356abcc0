/*
 * Parses the asset synchronously inside invokeSuspend, which has no suspension point. invoke
 * builds a fresh instance through create and runs it, and the list is returned directly. The
 * shared SlideResources supplies the asset context, the Moshi instance and the resource check. The
 * stream is closed on both the normal and the failing path, and any failure, checked or not,
 * leaves invokeSuspend unwrapped through rethrow.
 */
package app.activation.config;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import com.qualeren.keyboard.framework.kbconfig.internal.KeyboardActivationConfig;

import kotlinx.coroutines.CoroutineScope;

import coroutine.SuspendLambdaImpl;

import okio.Okio;

import java.io.InputStream;
import java.util.List;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import com.squareup.moshi.JsonAdapter;

import java.util.Comparator;

/**
 * Reads KBActivation.json from assets and returns its benefits sorted and resource-checked. A null
 * config or benefits list falls back to an empty list.
 */
public final class LoadActivationConfigCoroutine extends SuspendLambdaImpl implements Function2<Object, Object, Object> {
    public final SlideResources repository;

    public LoadActivationConfigCoroutine(SlideResources repository, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Each invocation gets its own instance; value is ignored because the block takes no
        // input.
        return new LoadActivationConfigCoroutine(repository, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadActivationConfigCoroutine) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            List sortedBy;
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed result passed in is thrown at once, before any asset is opened.
            ResultKt.throwOnFailure($result);
            SlideResources repository = this.repository;
            InputStream stream = repository.context.getAssets().open("KBActivation.json");
            try {
                JsonAdapter adapter = repository.moshi.adapter(KeyboardActivationConfig.class);
                Intrinsics.checkNotNull(stream);
                KeyboardActivationConfig config = (KeyboardActivationConfig) adapter.fromJson(Okio.buffer(Okio.source(stream)));
                List benefits;
                if (config != null) {
                    benefits = config.getBenefits();
                } else {
                    benefits = null;
                }
                Iterable iterable = (Iterable) (benefits != null ? benefits : CollectionsKt.emptyList());
                // Integer.compare avoids the overflow a subtraction could hit, and the sort keeps
                // equal orders in file order: orders 3, 1, 1 come out as the two 1s in their
                // original sequence, then 3.
                sortedBy = CollectionsKt.sortedWith(iterable, (Comparator<KeyboardActivationConfig.Benefit>) (a, b) -> Integer.compare(a.getOrder(), b.getOrder()));
                // The list is checked before it is returned; anything the check throws closes the
                // stream and propagates.
                SlideResources.checkBenefitResources(repository, sortedBy);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // closeFinally closes the stream and, if closing also fails, adds that error
                    // to e as suppressed before e is rethrown.
                    kotlin.io.CloseableKt.closeFinally(stream, e);
                }
            }
            kotlin.io.CloseableKt.closeFinally(stream, null);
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
