/*
 * Builds two SyncListenerRegistry instances at construction, one keyed by SyncStatusSelector.VIBES
 * and one by SyncStatusSelector.KEYBOARD_THEMES.
 */
package app.di2;

import app.sync2.SyncListenerRegistry;

public final class DispatcherPair {
    public final SyncListenerRegistry primary;
    public final SyncListenerRegistry secondary;

    public DispatcherPair() {
        this.primary = new SyncListenerRegistry(SyncStatusSelector.VIBES);
        this.secondary = new SyncListenerRegistry(SyncStatusSelector.KEYBOARD_THEMES);
    }
}
