package app.ui.dispatch;

import app.ads.nimbus.NimbusAdView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Two-argument callbacks, told apart by kind: 10 = NimbusAdView's ad-size callback (width, height
 * of the winning bid), 11 = the in-keyboard browser popup's key callback (keyCode, repeatCount; the
 * receiver, ExpandableBrowserPresenter, is a KeyPressReceiver), which consumes the back key by closing the popup;
 * 12 = the upgrade screen's Compose content (composer, changed) for the receiver UpgradeView.
 */
public final class DispatchLambda extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final Object receiver;
    public final int kind;

    public DispatchLambda(Object receiver, int kind) {
        super(2);
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (kind) {
            case 10:
                ((NimbusAdView) receiver).onAdSize((Integer) first, (Integer) second);
                return Unit.INSTANCE;
            case 11:
                return ((KeyPressReceiver) receiver).onKeyPressed((Integer) first);
            case 12:
                app.sheet2.UpgradeSheetKt.UpgradeSheet((app.sheet.UpgradeView) receiver, (androidx.compose.runtime.Composer) first, (Integer) second);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
