package app.quicklinks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The keyboard theme's update listener of the quick-links strip: the strip takes the new theme's colours. */
public final class QuickLinksThemeObserver implements Function0<Unit> {
    private final QuickLinksView view;

    public QuickLinksThemeObserver(QuickLinksView view) {
        this.view = view;
    }

    @Override
    public Unit invoke() {
        view.updateThemeColors();
        return Unit.INSTANCE;
    }
}
