package app.theme2;

/**
 * Coroutine that hands one theme error to ThemeRepository.reportThemeError.
 */
public final class ThemeErrorReporter extends hm.i_2 implements nm.n_2 {
    public final ThemeRepository store;
    public final String themeId;
    public final Exception error;

    public ThemeErrorReporter(ThemeRepository themeRepository, String themeId, Exception error, fm.e_2 continuation) {
        super(2, continuation);
        this.store = themeRepository;
        this.themeId = themeId;
        this.error = error;
    }

    @Override
    public final fm.e_2 create(Object obj, fm.e_2 continuation) {
        return new ThemeErrorReporter(this.store, this.themeId, this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ThemeErrorReporter) create((gp.z_2) obj, (fm.e_2) completion)).invokeSuspend(bm.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        gm.a_2 coroutineSingletons = gm.a_2.COROUTINE_SUSPENDED;
        m5.j0_2.x0(obj);
        String themeId = this.themeId;
        Exception error = this.error;
        // All handling is left to the repository; bm.y_2.a is returned once that call returns
        // normally.
        ThemeRepository.reportThemeError(this.store, themeId, error);
        return bm.y_2.a;
    }
}
