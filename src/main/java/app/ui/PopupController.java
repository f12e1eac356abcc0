/*
 * Shows and tears down up to two popup windows. positionPopup puts a PopupWindow above an anchor
 * view and reports where its content ended up; dismissAll clears both windows and resets the
 * shared state. primaryPopup and secondaryPopup are assigned from outside and may be null, and
 * each read here checks for that. positionState holds the latest PopupPositionInfo; it starts at
 * all zeros, the value dismissAll restores. The scope and lifecycle owner live as long as the
 * controller.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Lifecycle;

import app.theme.ThemeProvider;
import app.theme2.ThemeRepository;

import kotlin.jvm.functions.Function2;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import emoji.vibes.EmojiScreenLifecycleOwner;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import reflect.runtime.t1_2;

public final class PopupController {
    public PopupWindow primaryPopup;
    public PopupWindow secondaryPopup;
    public final Context context;
    public final ThemeProvider repo;
    public final int itemSizeRes;
    public final int itemSizePx;
    public final CoroutineScope scope;
    public final MutableStateFlow<PopupPositionInfo> positionState;
    public final EmojiScreenLifecycleOwner lifecycleOwner;

    public PopupController(final Context context, final ThemeProvider repo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.context = context;
        this.repo = repo;
        this.itemSizeRes = R.dimen.mocha_vibes_emoji_item_size;
        // The item dimension in whole pixels as getDimensionPixelSize gives it; it also seeds
        // popupOffset.
        this.itemSizePx = context.getResources().getDimensionPixelSize(R.dimen.mocha_vibes_emoji_item_size);
        this.popupOffset = this.itemSizePx;
        this.scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
        this.positionState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new PopupPositionInfo(0, 0, 0, 0));
        this.lifecycleOwner = new EmojiScreenLifecycleOwner();
    }

    /**
     * If the content view passes ViewCompat.isLaidOut and has no pending layout, its size is known and the popup
     * is placed now. Otherwise a one-shot PopupLayoutListener places it after layout.
     */
    public static void positionPopup(final int offset, final View view, final PopupWindow popupWindow, final Function2 callback) {
        final View contentView = popupWindow.getContentView();
        Intrinsics.checkNotNullExpressionValue(contentView, "getContentView(...)");
        // Both tests are needed: a view can have been laid out once and still have a new layout
        // pending, and then its size may change.
        if (ViewCompat.isLaidOut(contentView) && !contentView.isLayoutRequested()) {
            final int[] location = new int[2];
            view.getLocationInWindow(location);
            // x = anchor left + anchor width / 2 - popup width / 2, rounded. For an anchor at x
            // 200 that is 100 wide and a popup 300 wide, x = round(250 - 150) = 100. With the
            // anchor's top at 500, an offset of 80 and a popup height of 120, y = 500 - 80 - 120 =
            // 300.
            final float anchorLeft = location[0];
            final float halfAnchorWidth = view.getWidth() / 2.0f;
            final float anchorCenter = anchorLeft + halfAnchorWidth;
            final float halfPopupWidth = contentView.getWidth() / 2.0f;
            popupWindow.update(Math.round(anchorCenter - halfPopupWidth), location[1] - offset - contentView.getHeight(), contentView.getWidth(), contentView.getHeight());
            // Posted so the content's window position is read on a later main-loop pass, not
            // inside this call.
            contentView.post(() -> postBounds(contentView, callback));
        }
        else {
            // Position once the content view has been laid out
            contentView.addOnLayoutChangeListener((View.OnLayoutChangeListener)new PopupLayoutListener(offset, view, popupWindow, callback));
        }
        // Both branches show the window at origin 0,0 with gravity 0; in the deferred branch the
        // layout listener moves it once layout completes.
        popupWindow.showAtLocation(view, 0, 0, 0);
    }

    /**
     * Works in a fixed order: it empties each content ViewGroup, detaches the content from its
     * window, then dismisses the windows. Content views that are not ViewGroups are only detached,
     * and null popups are skipped.
     */
    public final void dismissAll() {
        final PopupWindow primaryPopup = this.primaryPopup;
        View contentView;
        if (primaryPopup != null) {
            contentView = primaryPopup.getContentView();
        }
        else {
            contentView = null;
        }
        ViewGroup group;
        if (contentView instanceof ViewGroup) {
            group = (ViewGroup)contentView;
        }
        else {
            group = null;
        }
        if (group != null) {
            group.removeAllViews();
        }
        final PopupWindow secondaryPopup = this.secondaryPopup;
        View contentView2;
        if (secondaryPopup != null) {
            contentView2 = secondaryPopup.getContentView();
        }
        else {
            contentView2 = null;
        }
        ViewGroup group2;
        if (contentView2 instanceof ViewGroup) {
            group2 = (ViewGroup)contentView2;
        }
        else {
            group2 = null;
        }
        if (group2 != null) {
            group2.removeAllViews();
        }
        final PopupWindow primaryPopup2 = this.primaryPopup;
        if (primaryPopup2 != null) {
            primaryPopup2.setContentView(null);
        }
        final PopupWindow secondaryPopup2 = this.secondaryPopup;
        if (secondaryPopup2 != null) {
            secondaryPopup2.setContentView(null);
        }
        final PopupWindow primaryPopup3 = this.primaryPopup;
        if (primaryPopup3 != null) {
            primaryPopup3.dismiss();
        }
        final PopupWindow secondaryPopup3 = this.secondaryPopup;
        if (secondaryPopup3 != null) {
            secondaryPopup3.dismiss();
        }
        final LifecycleRegistry lifecycleRegistry = this.lifecycleOwner.lifecycleRegistry;
        // Only a CREATED lifecycle is moved to DESTROYED; any other state is left as it is, so a
        // second call sends no second ON_DESTROY.
        if (lifecycleRegistry.getCurrentState() == Lifecycle.State.CREATED) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
        // Cancels jobs launched in the scope but leaves the scope active, so the controller can
        // launch again after dismissing.
        kotlinx.coroutines.JobKt.cancelChildren(this.scope.getCoroutineContext(), null);
        final PopupPositionInfo emptyPosition = new PopupPositionInfo(0, 0, 0, 0);
        this.positionState.setValue(emptyPosition);
    }

    public final int getBackgroundColor() {
        // repo must be a ThemeRepository, or the cast throws ClassCastException; the color is read
        // from the currently selected theme on every call.
        return ((ThemeRepository)this.repo).getSelectedTheme().resources.getKeyboardBackgroundColor();
    }

    /** Gap in pixels between the anchor's top and the variants popup: the preview tab's height. */
    public int popupOffset;

    /** Passes the laid-out popup content's x in the window and its width to callback. */
    public static void postBounds(final View contentView, final Function2 callback) {
        final int[] location = new int[2];
        contentView.getLocationInWindow(location);
        callback.invoke(location[0], contentView.getWidth());
    }

    /** Same as positionPopup: places popupWindow offset pixels above view, centred on it. */
    public static void show(final int offset, final View view, final PopupWindow popupWindow, final Function2 callback) {
        positionPopup(offset, view, popupWindow, callback);
    }
}
