package app.activation.config;

import bm.y_2;

import com.qualeren.keyboard.framework.kbconfig.KeyboardConfig;

import coroutine.support.z_2;

import coroutine.i_2;

import ia.h0_2;

import java.io.InputStream;

import m5.j0_2;

import nm.n_2;

import rk.s_2;

/**
 * Reads KBConfig.json from assets into a KeyboardConfig. A parsed null is replaced by a fallback,
 * so callers never receive null.
 */
public final class LoadKeyboardConfigCoroutine extends i_2 implements n_2 {
    public final SlideResources repository;

    public LoadKeyboardConfigCoroutine(SlideResources repository, fm.e_2 continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final fm.e_2 create(Object value, fm.e_2 completion) {
        return new LoadKeyboardConfigCoroutine(repository, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadKeyboardConfigCoroutine) create((z_2) p1, (fm.e_2) p2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            KeyboardConfig config;
            gm.a_2 coroutineSingletons = gm.a_2.COROUTINE_SUSPENDED;
            j0_2.x0($result);
            SlideResources repository = this.repository;
            InputStream stream = repository.context.getAssets().open("KBConfig.json");
            try {
                s_2 adapter = repository.moshi.a(KeyboardConfig.class);
                bh.e_2.q(stream);
                // A missing asset or malformed JSON still throws. Only a JSON null reaches the
                // fallback below.
                config = (KeyboardConfig) adapter.b(h0_2.y(h0_2.e1(stream)));
                if (config == null) {
                    config = new KeyboardConfig("m", null, null, 6, null);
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
            return config;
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
