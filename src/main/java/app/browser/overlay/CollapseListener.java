package app.browser.overlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * ExpandableBrowserPresenter's listener on the browser view's collapse callbacks: collapsing the
 * popup browser down to the keyboard closes it (onStop, which also removes this listener; the view
 * runs its callbacks over a copy, so that removal is safe).
 */
public final class CollapseListener extends Lambda<Unit> implements Function0<Unit> {
    public final ExpandableBrowserPresenter presenter;

    public CollapseListener(ExpandableBrowserPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke() {
        presenter.onStop();
        return Unit.INSTANCE;
    }
}
