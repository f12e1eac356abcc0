package com.qualeren.keyboard.inputmethod.latin.suggestions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.qualeren.keyboard.inputmethod.keyboard.Keyboard;
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardActionListener;
import com.qualeren.keyboard.inputmethod.keyboard.KeyDetector;
import com.qualeren.keyboard.inputmethod.keyboard.MainKeyboardView;
import com.qualeren.keyboard.inputmethod.keyboard.MoreKeysPanel;
import com.qualeren.keyboard.inputmethod.latin.SuggestedWordInfo;

/**
 * The pane of the suggestions that did not fit in the strip: it draws the MoreSuggestions
 * keyboard and reports the suggestion whose key is tapped.
 */
public class MoreSuggestionsView extends MainKeyboardView implements MoreKeysPanel {

    /** Told which suggestion was picked, or that the pane was left without a pick. */
    public abstract static class MoreSuggestionsListener {
        public abstract void onSuggestionSelected(SuggestedWordInfo suggestion);

        public abstract void onCancelInput();
    }

    /** Set once the finger was lifted on the pane: it then stays open and takes its own touches. */
    public boolean isInModalMode;
    /** Where the pane's keyboard starts, in the coordinates of the view that showed it. */
    public int originX;
    public int originY;

    private final KeyDetector keyDetector = new KeyDetector();
    private Controller controller;
    private MoreSuggestionsListener listener;
    private PopupWindow popup;

    public MoreSuggestionsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setKeyboardActionListener(new KeyboardActionListener() {
            @Override
            public void onPressKey(final int primaryCode, final int repeatCount, final boolean isSinglePointer) {
            }

            @Override
            public void onReleaseKey(final int primaryCode, final boolean withSliding) {
            }

            @Override
            public void onCodeInput(final int primaryCode, final int x, final int y, final boolean isKeyRepeat) {
                onKeyInput(primaryCode);
            }
        });
    }

    public KeyDetector getKeyDetector() {
        return keyDetector;
    }

    @Override
    public void setKeyboard(final Keyboard keyboard) {
        super.setKeyboard(keyboard);
        keyDetector.keyboard = keyboard;
    }

    /** The pane is as big as its keyboard. */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final Keyboard keyboard = getKeyboard();
        final int width = keyboard == null ? 0 : keyboard.occupiedWidth;
        final int height = keyboard == null ? 0 : keyboard.occupiedHeight;
        setMeasuredDimension(width + getPaddingLeft() + getPaddingRight(),
                height + getPaddingTop() + getPaddingBottom());
    }

    private void onKeyInput(final int code) {
        final Keyboard keyboard = getKeyboard();
        if (!(keyboard instanceof MoreSuggestions) || listener == null) return;
        final MoreSuggestions moreSuggestions = (MoreSuggestions) keyboard;
        final int index = moreSuggestions.indexOf(code);
        if (index < 0) {
            listener.onCancelInput();
            return;
        }
        listener.onSuggestionSelected(moreSuggestions.suggestedWords.getInfo(index));
    }

    /**
     * Shows the pane centred on pointX, its bottom at pointY (both in the parent's coordinates),
     * over the parent's window.
     */
    public void showMoreKeysPanel(final View parentView, final Controller controller, final int pointX,
            final int pointY, final MoreSuggestionsListener listener) {
        this.controller = controller;
        this.listener = listener;
        final View container = getContainerView();
        final int width = container.getMeasuredWidth();
        final int height = container.getMeasuredHeight();
        final int left = pointX - width / 2;
        final int top = pointY - height;
        originX = left + container.getPaddingLeft() + getLeft();
        originY = top + container.getPaddingTop() + getTop();
        final int[] location = new int[2];
        parentView.getLocationInWindow(location);
        if (popup != null) popup.dismiss();
        if (container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        popup = new PopupWindow(container, width, height);
        popup.setClippingEnabled(false);
        popup.showAtLocation(parentView, Gravity.NO_GRAVITY, location[0] + left, location[1] + top);
        controller.onShowMoreKeysPanel(this);
    }

    @Override
    public View getContainerView() {
        return getParent() instanceof View ? (View) getParent() : this;
    }

    @Override
    public void dismissMoreKeysPanel() {
        if (popup == null) return;
        final PopupWindow shown = popup;
        popup = null;
        isInModalMode = false;
        shown.dismiss();
        if (controller != null) controller.onDismissMoreKeysPanel();
    }

    @Override
    public boolean isShowingInParent() {
        return popup != null && popup.isShowing();
    }
}
