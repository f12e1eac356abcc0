package app.wiring2;

import com.calsara.keyboard.features.mainApp.MainAppActivity;

/**
 * Holds one main app activity reference, fixed at construction.
 */
public final class ActivityHolder {
    public final MainAppActivity activity;

    public ActivityHolder(MainAppActivity mainAppActivity) {
        this.activity = mainAppActivity;
    }
}
