package ui.animation2;

import android.view.View;

import app.search.SearchPanelPresenter;

/**
 * Focus listener of the search panels' search field (kind 2, set by SearchPanelPresenter): when
 * the field takes focus, the presenter points keyboard input at it and shows the keys under it;
 * when it gives focus up, the presenter gives the panel back.
 */
public final class FocusListener implements View.OnFocusChangeListener {
    public final Object owner;
    public final int kind;

    public FocusListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            ((SearchPanelPresenter) this.owner).onSearchFocused();
        } else {
            ((SearchPanelPresenter) this.owner).onSearchLeft();
        }
    }
}
