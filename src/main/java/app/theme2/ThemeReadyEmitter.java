package app.theme2;

import com.qualeren.sdk.KeyboardTheme;

public final class ThemeReadyEmitter extends hm.i_2 implements nm.n_2 {
    public final ThemeRepository store;
    public final KeyboardTheme theme;

    public ThemeReadyEmitter(ThemeRepository themeRepository, KeyboardTheme keyboardTheme, fm.e_2 continuation) {
        super(2, continuation);
        this.store = themeRepository;
        this.theme = keyboardTheme;
    }

    @Override
    public final fm.e_2 create(Object obj, fm.e_2 continuation) {
        return new ThemeReadyEmitter(this.store, this.theme, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ThemeReadyEmitter) create((gp.z_2) obj, (fm.e_2) completion)).invokeSuspend(bm.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bm.y_2 unit;
        gm.a_2 coroutineSingletons = gm.a_2.COROUTINE_SUSPENDED;
        m5.j0_2.x0(obj);
        // Uses the same listener as progress events; this event carries only the theme id.
        nm.k_2 listener = this.store.onThemeError;
        if (listener != null) {
            listener.invoke(new ThemeItem(this.theme.getId()));
            unit = bm.y_2.a;
        } else {
            unit = null;
        }
        return unit;
    }
}
