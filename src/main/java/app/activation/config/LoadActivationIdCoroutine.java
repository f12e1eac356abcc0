package app.activation.config;

import bm.y_2;

import com.qualeren.keyboard.framework.kbconfig.internal.KeyboardActivationConfig;

import coroutine.support.z_2;

import coroutine.i_2;

import ia.h0_2;

import io.reactivex.Single;

import java.io.InputStream;

import m5.j0_2;

import nm.n_2;

import rk.s_2;

/**
 * Reads KBActivation.json from assets and wraps its deeplinkUrl in a Single. A null config or a
 * null URL gives an empty string.
 */
public final class LoadActivationIdCoroutine extends i_2 implements n_2 {
    public final SlideResources repository;

    public LoadActivationIdCoroutine(SlideResources repository, fm.e_2 continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final fm.e_2 create(Object value, fm.e_2 completion) {
        return new LoadActivationIdCoroutine(repository, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadActivationIdCoroutine) create((z_2) p1, (fm.e_2) p2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            String deeplinkUrl;
            gm.a_2 coroutineSingletons = gm.a_2.COROUTINE_SUSPENDED;
            j0_2.x0($result);
            SlideResources repository = this.repository;
            InputStream stream = repository.context.getAssets().open("KBActivation.json");
            try {
                s_2 adapter = repository.moshi.a(KeyboardActivationConfig.class);
                bh.e_2.q(stream);
                // The whole stream is parsed in one step. Malformed JSON or a missing asset throws
                // instead of producing the empty default.
                KeyboardActivationConfig config = (KeyboardActivationConfig) adapter.b(h0_2.y(h0_2.e1(stream)));
                if (config != null) {
                    deeplinkUrl = config.deeplinkUrl;
                } else {
                    deeplinkUrl = null;
                }
            } catch (Throwable e) {
                // On any failure the stream is closed with the cause attached, and then the
                // original throwable propagates.
                try {
                    throw e;
                } finally {
                    androidx.work.h0_2.w(stream, e);
                }
            }
            androidx.work.h0_2.w(stream, null);
            // Single.just rejects null, so a missing URL must become an empty string first.
            if (deeplinkUrl == null) {
                deeplinkUrl = "";
            }
            return Single.just(deeplinkUrl);
        } catch (Throwable thrown) {
            // Checked exceptions, such as IOException from opening the asset, escape unwrapped
            // through rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
