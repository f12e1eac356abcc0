package app.theme2;

import com.qualeren.sdk.KeyboardTheme;

/**
 * Coroutine that reports one theme's download progress through the store's listener.
 */
public final class DownloadProgressEmitter extends hm.i_2 implements nm.n_2 {
    public final ThemeRepository store;
    public final KeyboardTheme theme;
    public final float progress;

    public DownloadProgressEmitter(ThemeRepository themeRepository, KeyboardTheme keyboardTheme, float progress, fm.e_2 continuation) {
        super(2, continuation);
        this.store = themeRepository;
        this.theme = keyboardTheme;
        this.progress = progress;
    }

    @Override
    public final fm.e_2 create(Object obj, fm.e_2 continuation) {
        return new DownloadProgressEmitter(this.store, this.theme, this.progress, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((DownloadProgressEmitter) create((gp.z_2) obj, (fm.e_2) completion)).invokeSuspend(bm.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        gm.a_2 coroutineSingletons = gm.a_2.COROUTINE_SUSPENDED;
        m5.j0_2.x0(obj);
        // The listener in onThemeError also receives progress events. With no listener set, the
        // progress is dropped silently.
        nm.k_2 listener = this.store.onThemeError;
        if (listener != null) {
            // Only the theme id and the progress value are passed on.
            listener.invoke(new DownloadProgress(this.theme.getId(), this.progress));
        }
        return bm.y_2.a;
    }
}
