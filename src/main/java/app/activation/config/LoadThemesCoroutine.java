package app.activation.config;

import android.content.Context;

import bm.y_2;

import cm.q_2;
import cm.t_2;
import cm.v_2;

import com.qualeren.keyboard.framework.kbconfig.KeyboardConfigTheme;

import coroutine.support.z_2;

import coroutine.i_2;

import holder.ValueHolder;

import ia.h0_2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import m5.j0_2;

import nm.n_2;

import rk.g0_2;
import rk.s_2;

import s1.p_2;

import app.di2.CommonUtilsKt;
import app.di2.DaggerAppComponent;
import app.keyboard.AppComponent;
import app.links.ComponentHolder;
import app.theme.ResolvedTheme;
import app.theme2.ThemeBuilder;
import app.theme2.ThemeColors;
import app.theme2.ThemeDrawables;
import app.theme2.ThemePreviewImages;

/**
 * Reads KBThemes.json as a list of KeyboardConfigTheme, sorts it, and turns each entry into a
 * ResolvedTheme backed by a built ThemeBuilder.
 */
public final class LoadThemesCoroutine extends i_2 implements n_2 {
    public final SlideResources repository;

    public LoadThemesCoroutine(SlideResources repository, fm.e_2 continuation) {
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final fm.e_2 create(Object value, fm.e_2 completion) {
        return new LoadThemesCoroutine(repository, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadThemesCoroutine) create((z_2) p1, (fm.e_2) p2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            List sortedThemes;
            gm.a_2 coroutineSingletons = gm.a_2.COROUTINE_SUSPENDED;
            j0_2.x0($result);
            SlideResources repository = this.repository;
            InputStream stream = repository.context.getAssets().open("KBThemes.json");
            List arrayList;
            try {
                sk.c_2 listType = bh.e_2.m0(List.class, KeyboardConfigTheme.class);
                g0_2 moshi = repository.moshi;
                Context context = repository.context;
                moshi.getClass();
                s_2 adapter = moshi.c(listType, sk.e_2.a, null);
                bh.e_2.q(stream);
                List list = (List) adapter.b(h0_2.y(h0_2.e1(stream)));
                // A null list falls back to v_2.a instead of failing.
                Iterable iterable = (Iterable) (list != null ? list : v_2.a);
                sortedThemes = t_2.J1(new p_2(14), iterable);
                arrayList = new ArrayList(q_2.V0(sortedThemes, 10));
                for (KeyboardConfigTheme keyboardConfigTheme : (Iterable<KeyboardConfigTheme>) sortedThemes) {
                    bm.n_2 lazyInstance = ThemeColors.lazyInstance;
                    ThemeColors colors = bh.e_2.toThemeColors(keyboardConfigTheme);
                    ValueHolder componentHolder = ComponentHolder.component;
                    // The component is checked per theme. An empty theme list never touches it,
                    // but any entry needs the app component set beforehand.
                    if (componentHolder == null) {
                        bh.e_2.C0("component");
                        throw null;
                    }
                    Context appContext = ((DaggerAppComponent) ((AppComponent) componentHolder.value)).context;
                    androidx.work.h0_2.r(appContext);
                    // Orientation comes from the app component's context, while the drawables and
                    // preview images use the repository's context.
                    boolean isPortrait = CommonUtilsKt.isPortrait(appContext);
                    ThemeBuilder themeBuilder = new ThemeBuilder(colors, new ThemeDrawables(context, isPortrait, colors, new ThemePreviewImages(context, keyboardConfigTheme)));
                    themeBuilder.build();
                    // Themes without an id get a random one
                    String str = keyboardConfigTheme.id;
                    if (str == null) {
                        // A random id changes on every load, so a theme without an id never keeps
                        // the same id across loads.
                        str = UUID.randomUUID().toString();
                        bh.e_2.s(str, "toString(...)");
                    }
                    themeBuilder.build();
                    arrayList.add(new ResolvedTheme(str, themeBuilder));
                }
            } catch (Throwable e) {
                // On any failure, including a theme that fails to build, the stream is closed with
                // the cause and nothing is returned.
                try {
                    throw e;
                } finally {
                    androidx.work.h0_2.w(stream, e);
                }
            }
            androidx.work.h0_2.w(stream, null);
            // One ResolvedTheme per parsed entry, in the sorted order.
            return arrayList;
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
