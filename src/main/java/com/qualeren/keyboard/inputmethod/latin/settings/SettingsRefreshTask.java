/*
 * Asks the settings list's adapter to rebind every current item in place, using the SettingsView's
 * item count as the range. It does nothing if the list has no adapter.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView;

import androidx.recyclerview.widget.RecyclerView;

public final class SettingsRefreshTask implements Runnable {
    public final SettingsViewHolder binding;
    public final SettingsView settingsView;

    public SettingsRefreshTask(SettingsViewHolder binding, SettingsView settingsView) {
        this.binding = binding;
        this.settingsView = settingsView;
    }

    @Override
    public final void run() {
        SettingsViewHolder binding = this.binding;
        SettingsView settingsView = this.settingsView;
        RecyclerView.Adapter adapter = ((ExpandableRecyclerView) binding.recyclerView).getAdapter();
        if (adapter != null) {
            // The range starts at 0 and the payload is null, so each row is fully rebound; with 6
            // items, positions 0 to 5 are rebound.
            adapter.notifyItemRangeChanged(0, settingsView.items.size(), null);
        }
    }
}
