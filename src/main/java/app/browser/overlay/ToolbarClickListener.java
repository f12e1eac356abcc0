/*
 * Click listener that sends a toolbar button press to one BrowserToolbarView navigation action
 * chosen by the action code: 0 goes back, 1 goes home, 2 reloads, and any other value goes
 * forward.
 */
package app.browser.overlay;

import android.view.View;

import com.jalbedor.browser.presentation.screen.BrowserToolbarView;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final BrowserToolbarView toolbar;

    public ToolbarClickListener(BrowserToolbarView toolbar, int action) {
        this.action = action;
        this.toolbar = toolbar;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        BrowserToolbarView toolbar = this.toolbar;
        switch (action) {
            case 0:
                BrowserToolbarView.goBackPage(toolbar);
                return;
            case 1:
                BrowserToolbarView.goHome(toolbar);
                return;
            case 2:
                BrowserToolbarView.reloadPage(toolbar);
                return;
            // Any code outside 0 to 2, negatives included, goes forward.
            default:
                BrowserToolbarView.goForwardPage(toolbar);
        }
    }
}
