package app.vibes;

import android.view.View;

import app.search.SearchScreenBase;

/**
 * The search field's clear button: empties the search text and hides the button (8 is View.GONE).
 */
public final class SearchClearListener implements View.OnClickListener {
    private final SearchScreenBase screen;

    public SearchClearListener(SearchScreenBase screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.getSearchField().setText(null);
        screen.genericScreenViewHandler.getBinding().searchClear.setVisibility(View.GONE);
    }
}
