/*
 * Reads KBActivation.json from the app assets with the repository's Moshi adapter and returns only
 * its deeplinkUrl, wrapped in an RxJava Single. invoke makes a new instance through create and
 * runs invokeSuspend straight through, since nothing in it suspends. The stream is closed whether
 * parsing succeeds or throws, and errors escape unwrapped through rethrow.
 */
package app.activation.config;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.qualeren.keyboard.framework.kbconfig.internal.KeyboardActivationConfig;

import kotlinx.coroutines.CoroutineScope;

import coroutine.SuspendLambdaImpl;

import okio.Okio;

import io.reactivex.Single;

import java.io.InputStream;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import com.squareup.moshi.JsonAdapter;

public final class LoadActivationIdCoroutine extends SuspendLambdaImpl implements Function2<Object, Object, Object> {
    public final SlideResources repository;

    public LoadActivationIdCoroutine(SlideResources repository, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new LoadActivationIdCoroutine(repository, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadActivationIdCoroutine) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            String deeplinkUrl;
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure($result);
            SlideResources repository = this.repository;
            InputStream stream = repository.context.getAssets().open("KBActivation.json");
            try {
                JsonAdapter adapter = repository.moshi.adapter(KeyboardActivationConfig.class);
                // A null stream fails here with a NullPointerException before Moshi sees it.
                Intrinsics.checkNotNull(stream);
                KeyboardActivationConfig config = (KeyboardActivationConfig) adapter.fromJson(Okio.buffer(Okio.source(stream)));
                // Moshi returns null for a JSON null document, which leaves deeplinkUrl null.
                if (config != null) {
                    deeplinkUrl = config.getDeeplinkUrl();
                } else {
                    deeplinkUrl = null;
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(stream, e);
                }
            }
            kotlin.io.CloseableKt.closeFinally(stream, null);
            // A missing config or URL becomes an empty string, so the Single always emits a
            // non-null value.
            if (deeplinkUrl == null) {
                deeplinkUrl = "";
            }
            // Single.just emits the value already read; the file is not read again on
            // subscription.
            return Single.just(deeplinkUrl);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original Throwable is thrown as is, while callers see only a
        // RuntimeException return type.
        throw (T) thrown;
    }
}
