package app.activation.config;

import bm.y_2;

import cm.t_2;
import cm.v_2;

import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton;

import coroutine.support.z_2;

import coroutine.i_2;

import ia.h0_2;

import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import m5.j0_2;

import nm.n_2;

import rk.g0_2;
import rk.s_2;

import s1.p_2;

/**
 * Reads KBToolbar.json as a list of toolbar buttons, sorts it, and checks each named resource
 * before returning the sorted list.
 */
public final class LoadToolbarCoroutine extends i_2 implements n_2 {
    public final SlideResources repository;

    public LoadToolbarCoroutine(SlideResources repository, fm.e_2 continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final fm.e_2 create(Object value, fm.e_2 completion) {
        return new LoadToolbarCoroutine(repository, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadToolbarCoroutine) create((z_2) p1, (fm.e_2) p2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            List sortedBy;
            gm.a_2 coroutineSingletons = gm.a_2.COROUTINE_SUSPENDED;
            j0_2.x0($result);
            SlideResources repository = this.repository;
            InputStream stream = repository.context.getAssets().open("KBToolbar.json");
            try {
                sk.c_2 listType = bh.e_2.m0(List.class, KeyboardToolbarButton.class);
                g0_2 moshi = repository.moshi;
                moshi.getClass();
                s_2 adapter = moshi.c(listType, sk.e_2.a, null);
                bh.e_2.q(stream);
                List list = (List) adapter.b(h0_2.y(h0_2.e1(stream)));
                // A null list falls back to v_2.a instead of failing.
                Iterable iterable = (Iterable) (list != null ? list : v_2.a);
                sortedBy = t_2.J1(new p_2(15), iterable);
                // Every referenced title and icon must exist as a resource
                Iterator it = sortedBy.iterator();
                while (it.hasNext()) {
                    KeyboardToolbarButton keyboardToolbarButton = (KeyboardToolbarButton) it.next();
                    String str = keyboardToolbarButton.title;
                    // A null title or icon is skipped, so buttons lacking either still pass the
                    // check.
                    if (str != null) {
                        repository.requireResource(str, "string", "toolbar");
                    }
                    String str2 = keyboardToolbarButton.iconResource;
                    if (str2 != null) {
                        repository.requireResource(str2, "drawable", "toolbar");
                    }
                }
            } catch (Throwable e) {
                // On any failure, including a failed resource check, the stream is closed with the
                // cause attached and the throwable propagates.
                try {
                    throw e;
                } finally {
                    androidx.work.h0_2.w(stream, e);
                }
            }
            // On success the stream is closed only after every button has been checked.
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
