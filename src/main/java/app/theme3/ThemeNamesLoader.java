package app.theme3;

import app.theme.KeyboardTheme2;
import app.theme.ThemeProvider;
import app.theme2.ThemeRepository;

import bm.y_2;

import cm.q_2;
import cm.t_2;

import coroutine.i_2;

import java.util.ArrayList;
import java.util.Collection;

import m5.j0_2;

import nm.k_2;

/**
 * Suspend lambda that returns the ids of all themes, in the order the repository gives them.
 */
public final class ThemeNamesLoader extends i_2 implements k_2 {
    public final ThemeProvider repo;

    public ThemeNamesLoader(ThemeProvider themeProvider, fm.e_2 continuation) {
        super(1, continuation);
        this.repo = themeProvider;
    }

    @Override
    public final fm.e_2 create(fm.e_2 continuation) {
        return new ThemeNamesLoader(this.repo, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ThemeNamesLoader) create((fm.e_2) obj)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        gm.a_2 coroutineSingletons = gm.a_2.COROUTINE_SUSPENDED;
        j0_2.x0(obj);
        // This blocks the calling thread until observeThemes() emits. No suspension point is
        // reached anywhere in this body.
        Object blockingGet = ((ThemeRepository) this.repo).observeThemes().blockingGet();
        bh.e_2.s(blockingGet, "blockingGet(...)");
        Iterable iterable2 = (Iterable) blockingGet;
        Collection arrayList = new ArrayList<>(q_2.V0(iterable2, 10));
        // There is one id per theme, with duplicates kept; an empty theme list gives an empty id
        // list.
        for (KeyboardTheme2 id : (Iterable<KeyboardTheme2>) iterable2) {
            arrayList.add(id.getId());
        }
        return t_2.T1(arrayList);
    }
}
