/*
 * Dispatches one global-layout callback by kind. Kinds 0 and 1 both make the target presenter call
 * trackKeyboardSwitch, while any other kind treats the target as a w_2 and calls its C method.
 */
package activationsuccess;

import android.view.ViewTreeObserver;

import t1.w_2;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public LayoutListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        int kind = this.kind;
        Object target = this.target;
        // The target must match the kind: a non-presenter under kind 0 or 1, or a non-w_2 under
        // any other kind, fails with ClassCastException.
        switch (kind) {
            case 0:
                ((ActivationSuccessPresenterImpl) (ActivationSuccessPresenter) target).trackKeyboardSwitch();
                return;
            case 1:
                ((ActivationSuccessPresenterImpl) (ActivationSuccessPresenter) target).trackKeyboardSwitch();
                return;
            default:
                w_2 observer = (w_2) target;
                Class clazz = w_2.a1;
                observer.C();
                return;
        }
    }
}
