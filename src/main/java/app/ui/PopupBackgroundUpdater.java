/*
 * Restyles and reveals the popups for a new PopupPositionInfo. It builds a background whose top
 * corners are rounded and whose lower corners are rounded or square by how close the anchor sits
 * to each edge of the grid. That background goes on the primary popup's content, and then the
 * primary and secondary contents are made visible. invoke creates a fresh instance holding the
 * position and runs its body at once, with no suspension.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.PopupWindow;

import kotlin.Unit;

import com.qualeren.sdk.internal.SdkUtilsKt;

import kotlin.coroutines.Continuation;

import coroutine.SuspendLambdaImpl;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

public final class PopupBackgroundUpdater extends SuspendLambdaImpl implements Function2<Object, Object, Object> {
    public Object value;
    public final PopupController controller;

    public PopupBackgroundUpdater(final PopupController controller, final Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        final PopupBackgroundUpdater popupBackgroundUpdater = new PopupBackgroundUpdater(this.controller, continuation);
        popupBackgroundUpdater.value = value;
        return popupBackgroundUpdater;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument must be a PopupPositionInfo, or this cast throws ClassCastException.
        final PopupBackgroundUpdater popupBackgroundUpdater = (PopupBackgroundUpdater)this.create((PopupPositionInfo)o, (Continuation)o2);
        final Unit a = Unit.INSTANCE;
        popupBackgroundUpdater.invokeSuspend(a);
        return a;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        final PopupPositionInfo popupPositionInfo = (PopupPositionInfo)this.value;
        final PopupController controller = this.controller;
        controller.getClass();
        // 8 dp as dpToPx returns it, used both as the corner radius and as the distance below
        // which a corner is drawn square.
        final int cornerRadiusPx = SdkUtilsKt.dpToPx(8);
        final int anchorX = popupPositionInfo.anchorX;
        final int gridX = popupPositionInfo.gridX;
        // The anchor sits close to an edge of the grid: that side's lower corner is drawn square
        final boolean dismissAll = anchorX - gridX < cornerRadiusPx;
        final int gridWidth = popupPositionInfo.gridWidth;
        final int anchorWidth = popupPositionInfo.anchorWidth;
        // The right gap is the grid's right edge minus the anchor's right edge. With a 16 px
        // radius, a grid at x 0 that is 1000 wide, and an anchor at x 10 that is 100 wide: the
        // left gap is 10 < 16, so the lower-left corner is square, and the right gap is 1000 - 110
        // = 890, so the lower-right corner stays round.
        final boolean flatRight = gridX + gridWidth - (anchorX + anchorWidth) < cornerRadiusPx;
        final PopupWindow primaryPopup = controller.primaryPopup;
        View contentView = null;
        View contentView2;
        if (primaryPopup != null) {
            contentView2 = primaryPopup.getContentView();
        }
        else {
            contentView2 = null;
        }
        // With no primary popup or content view, no background is set, but the visibility steps
        // below still run.
        if (contentView2 != null) {
            int leftRadius;
            if (dismissAll) {
                leftRadius = 0;
            }
            else {
                leftRadius = cornerRadiusPx;
            }
            int rightRadius;
            if (flatRight) {
                rightRadius = 0;
            }
            else {
                rightRadius = cornerRadiusPx;
            }
            final GradientDrawable gradientDrawable = new GradientDrawable();
            // setCornerRadii takes x,y pairs for top-left, top-right, bottom-right and
            // bottom-left, so the first four entries keep both top corners round in every case.
            final float[] radii = new float[8];
            radii[0] = cornerRadiusPx;
            radii[1] = cornerRadiusPx;
            radii[2] = cornerRadiusPx;
            radii[3] = cornerRadiusPx;
            radii[4] = (radii[5] = rightRadius);
            radii[6] = (radii[7] = leftRadius);
            gradientDrawable.setCornerRadii(radii);
            // The color is the selected theme's keyboard background, read again on each position
            // update.
            gradientDrawable.setColor(controller.getBackgroundColor());
            final Drawable mutate = gradientDrawable.mutate();
            Intrinsics.checkNotNullExpressionValue(mutate, "mutate(...)");
            contentView2.setBackground(mutate);
        }
        final PopupWindow primaryPopup2 = controller.primaryPopup;
        View primaryContentView;
        if (primaryPopup2 != null) {
            primaryContentView = primaryPopup2.getContentView();
        }
        else {
            primaryContentView = null;
        }
        if (primaryContentView != null) {
            // 0 is View.VISIBLE; the contents are shown only after the background has been
            // applied.
            primaryContentView.setVisibility(0);
        }
        final PopupWindow secondaryPopup = controller.secondaryPopup;
        if (secondaryPopup != null) {
            contentView = secondaryPopup.getContentView();
        }
        if (contentView != null) {
            contentView.setVisibility(0);
        }
        return Unit.INSTANCE;
    }
}
