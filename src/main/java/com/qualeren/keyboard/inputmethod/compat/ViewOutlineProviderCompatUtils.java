package com.qualeren.keyboard.inputmethod.compat;

import android.graphics.Outline;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Gives the input view an outline that starts at the visible top inset, so the shadow and the
 * clipping follow the part of the keyboard that is actually shown.
 */
public final class ViewOutlineProviderCompatUtils {
    private ViewOutlineProviderCompatUtils() {
    }

    /** Told of every new set of insets the service computes. */
    public interface InsetsUpdater {
        void setInsets(InputMethodService.Insets insets);
    }

    /** Installs the outline provider on {@code view} and returns the updater that moves it. */
    public static InsetsUpdater setInsetsOutlineProvider(final View view) {
        final InsetsOutlineProvider provider = new InsetsOutlineProvider(view);
        view.setOutlineProvider(provider);
        return provider;
    }

    private static final class InsetsOutlineProvider extends ViewOutlineProvider implements InsetsUpdater {
        private final View mView;
        private int mLastVisibleTopInsets = -1;

        InsetsOutlineProvider(final View view) {
            mView = view;
        }

        @Override
        public void setInsets(final InputMethodService.Insets insets) {
            final int visibleTop = insets.visibleTopInsets;
            if (mLastVisibleTopInsets != visibleTop) {
                mLastVisibleTopInsets = visibleTop;
                mView.invalidateOutline();
            }
        }

        @Override
        public void getOutline(final View view, final Outline outline) {
            if (mLastVisibleTopInsets == -1) {
                // No insets yet: the default outline of the view's background.
                ViewOutlineProvider.BACKGROUND.getOutline(view, outline);
                return;
            }
            outline.setRect(view.getLeft(), mLastVisibleTopInsets, view.getRight(), view.getBottom());
        }
    }
}
