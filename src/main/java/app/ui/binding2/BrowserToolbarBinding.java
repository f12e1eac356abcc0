/*
 * Binds the browser toolbar: bind looks up the back button, spinner, divider, forward, home and
 * refresh buttons in that order under a BrowserToolbarView and returns them as one immutable
 * holder. The first id not found is turned into its resource name and thrown in a
 * NullPointerException. BrowserBinding.bind calls this for its nested toolbar.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.jalbedor.browser.presentation.screen.BrowserToolbarView;

import androidx.viewbinding.ViewBindings;

public final class BrowserToolbarBinding {
    public final ImageView backButton;
    public final View divider;
    public final ImageView forwardButton;
    public final ImageView homeButton;
    public final ImageView refreshButton;
    public final ProgressBar spinner;
    /**
     * The view that bind received, cast to BrowserToolbarView.
     */
    public final BrowserToolbarView toolbar;

    public BrowserToolbarBinding(BrowserToolbarView root, ImageView backButton, ProgressBar spinner, View divider, ImageView forwardButton, ImageView homeButton, ImageView refreshButton) {
        this.toolbar = root;
        this.backButton = backButton;
        this.spinner = spinner;
        this.divider = divider;
        this.forwardButton = forwardButton;
        this.homeButton = homeButton;
        this.refreshButton = refreshButton;
    }

    public static BrowserToolbarBinding bind(View view) {
        // id tracks the lookup in progress so the error names the first missing view.
        int id = R.id.back_button;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.back_button);
        if (backButton != null) {
            id = R.id.browser_spinner;
            ProgressBar spinner = (ProgressBar) ViewBindings.findChildViewById(view, R.id.browser_spinner);
            if (spinner != null) {
                // Cast after the back button and spinner are found, so a root of another type with
                // both present throws ClassCastException; if either is missing, the missing-view
                // error comes first.
                BrowserToolbarView root = (BrowserToolbarView) view;
                id = R.id.divider;
                View divider = ViewBindings.findChildViewById(view, R.id.divider);
                if (divider != null) {
                    id = R.id.forward_button;
                    ImageView forwardButton = (ImageView) ViewBindings.findChildViewById(view, R.id.forward_button);
                    if (forwardButton != null) {
                        id = R.id.home_button;
                        ImageView homeButton = (ImageView) ViewBindings.findChildViewById(view, R.id.home_button);
                        if (homeButton != null) {
                            id = R.id.refresh_button;
                            ImageView refreshButton = (ImageView) ViewBindings.findChildViewById(view, R.id.refresh_button);
                            if (refreshButton != null) {
                                // Argument order follows the constructor, not the lookup order:
                                // the spinner goes second and the divider third.
                                return new BrowserToolbarBinding(root, backButton, spinner, divider, forwardButton, homeButton, refreshButton);
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever check failed first; e.g. with no divider, id is R.id.divider and
        // the message names that id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
