/*
 * Parses KBConfig.json from the app assets into a KeyboardConfig with the repository's Moshi
 * instance. The result is returned directly, since invokeSuspend has no suspension point, and
 * invoke creates a fresh instance per call via create. The stream is closed on success and on
 * failure. Any exception, checked ones included, leaves through rethrow without wrapping.
 */
package app.activation.config;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.qualeren.keyboard.framework.kbconfig.KeyboardConfig;

import kotlinx.coroutines.CoroutineScope;

import coroutine.SuspendLambdaImpl;

import okio.Okio;

import java.io.InputStream;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import com.squareup.moshi.JsonAdapter;

public final class LoadKeyboardConfigCoroutine extends SuspendLambdaImpl implements Function2<Object, Object, Object> {
    public final SlideResources repository;

    public LoadKeyboardConfigCoroutine(SlideResources repository, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new LoadKeyboardConfigCoroutine(repository, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadKeyboardConfigCoroutine) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            KeyboardConfig config;
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure($result);
            SlideResources repository = this.repository;
            // Opening fails with an IOException when the asset is absent; rethrow lets it out
            // unwrapped.
            InputStream stream = repository.context.getAssets().open("KBConfig.json");
            try {
                JsonAdapter adapter = repository.moshi.adapter(KeyboardConfig.class);
                Intrinsics.checkNotNull(stream);
                // Parse errors such as malformed JSON propagate from here after the catch branch
                // closes the stream.
                config = (KeyboardConfig) adapter.fromJson(Okio.buffer(Okio.source(stream)));
                // A JSON null document yields null from Moshi, so a default config built from
                // fixed values is used instead, and the result is never null.
                if (config == null) {
                    config = new KeyboardConfig("m", false, false);
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(stream, e);
                }
            }
            // Reached only on the success path; the catch branch has already closed the stream
            // before rethrowing.
            kotlin.io.CloseableKt.closeFinally(stream, null);
            return config;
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
