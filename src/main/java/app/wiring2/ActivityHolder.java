package app.wiring2;

import androidx.fragment.app.FragmentManager;

import com.calsara.keyboard.features.mainApp.MainAppActivity;

/**
 * Holds one main app activity reference, fixed at construction.
 */
public final class ActivityHolder implements FragmentManager.OnBackStackChangedListener {
    public final MainAppActivity activity;

    public ActivityHolder(MainAppActivity mainAppActivity) {
        this.activity = mainAppActivity;
    }

    /** A change of the back stack selects the bottom-navigation item of the screen now shown. */
    @Override
    public final void onBackStackChanged() {
        activity.syncBottomNavSelection();
    }
}
