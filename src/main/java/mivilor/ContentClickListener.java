/*
 * Serves several buttons of the hub screen with one listener class. The action code given at
 * construction picks the effect, and each effect acts on the view's presenter, cast to
 * MiviLorPresenter. A presenter of any other type fails with ClassCastException on click.
 */
package mivilor;

import android.view.View;

public final class ContentClickListener implements View.OnClickListener {
    public final int action;
    public final MiviLorView view;

    public ContentClickListener(MiviLorView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        switch (action) {
            // Action 0 drops the pending filter and its add-filter message, then redraws the feed.
            // The filter row is passed in only when firstTimeLoad is set. Nothing is redrawn while
            // the presenter has no view.
            case 0:
                {
                    MiviLorPresenter presenter = (MiviLorPresenter) view.presenter;
                    presenter.filterToBeAdded = null;
                    presenter.showAddFilterMessage = false;
                    MiviLorView presenterView = presenter.view;
                    if (presenterView != null) {
                        presenterView.showContent(presenter.firstTimeLoad);
                    }
                    return;
                }
            // Action 1 asks the presenter to load its content again.
            case 1:
                {
                    ((MiviLorPresenter) view.presenter).reload();
                    return;
                }
            // Any other code opens the link of the pending filter item, and that includes negative
            // codes. With no pending item, or an item without a link, the click does nothing.
            default:
                {
                    MiviLorPresenter presenter = (MiviLorPresenter) view.presenter;
                    MiviLorItem item = presenter.filterToBeAdded;
                    if (item != null) {
                        String link = item.link;
                        if (link != null) {
                            presenter.linkNavigator.openLink(link, false);
                        }
                    }
                    return;
                }
        }
    }
}
