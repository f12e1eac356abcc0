package app.activation.config;

import bm.y_2;

import cm.t_2;
import cm.v_2;

import com.qualeren.keyboard.framework.kbconfig.internal.KeyboardActivationConfig;

import coroutine.support.z_2;

import coroutine.i_2;

import ia.h0_2;

import java.io.InputStream;
import java.util.List;

import m5.j0_2;

import nm.n_2;

import rk.s_2;

import s1.p_2;

/**
 * Reads KBActivation.json from assets and returns its benefits sorted and resource-checked. A null
 * config or benefits list falls back to v_2.a.
 */
public final class LoadActivationConfigCoroutine extends i_2 implements n_2 {
    public final SlideResources repository;

    public LoadActivationConfigCoroutine(SlideResources repository, fm.e_2 continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final fm.e_2 create(Object value, fm.e_2 completion) {
        return new LoadActivationConfigCoroutine(repository, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadActivationConfigCoroutine) create((z_2) p1, (fm.e_2) p2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            List sortedBy;
            gm.a_2 coroutineSingletons = gm.a_2.COROUTINE_SUSPENDED;
            j0_2.x0($result);
            SlideResources repository = this.repository;
            InputStream stream = repository.context.getAssets().open("KBActivation.json");
            try {
                s_2 adapter = repository.moshi.a(KeyboardActivationConfig.class);
                bh.e_2.q(stream);
                // The whole stream is read and parsed in one step. Malformed JSON throws here, and
                // the stream is still closed.
                KeyboardActivationConfig config = (KeyboardActivationConfig) adapter.b(h0_2.y(h0_2.e1(stream)));
                List benefits;
                if (config != null) {
                    benefits = config.benefits;
                } else {
                    benefits = null;
                }
                Iterable iterable = (Iterable) (benefits != null ? benefits : v_2.a);
                sortedBy = t_2.J1(new p_2(13), iterable);
                // Sorting happens before the check, so the returned list is exactly the one that
                // was checked.
                SlideResources.checkBenefitResources(repository, sortedBy);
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
            return sortedBy;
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
