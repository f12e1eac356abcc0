package com.qualeren.sdk.sync;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.qualeren.sdk.internal.framework.data.PreferenceKey;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * SyncController's observers of the sync work. Kind 0 watches the refresher: once a client-config
 * refresh has succeeded, the content campaigns are synced (initially after a first refresh). Kind 1
 * watches the diff syncs: a campaign that stopped short of the server's newest ref is synced again.
 * Each finished work is handled once.
 */
public final class ThemesObserver implements Observer<List<WorkInfo>> {
    public final SyncController controller;
    public final int kind;
    private final Set<UUID> handled = new HashSet<>();

    public ThemesObserver(SyncController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<WorkInfo> infos) {
        if (infos == null) {
            return;
        }
        for (WorkInfo info : infos) {
            if (!info.getState().isFinished() || !handled.add(info.getId())) {
                continue;
            }
            if (kind == 0) {
                if (info.getState() == WorkInfo.State.SUCCEEDED) {
                    boolean initialSync = info.getOutputData().getBoolean("initial-sync", false);
                    controller.syncLog.debug("Sync-Refresher succeeded (initial-sync=" + initialSync + ")");
                    for (PreferenceKey campaign : SyncFactory.CONTENT_CAMPAIGNS) {
                        controller.syncWorkerLauncher.scheduleDiffSync(campaign, initialSync);
                    }
                } else {
                    controller.syncLog.debug("Sync-Refresher " + info.getState());
                }
            } else {
                String key = info.getOutputData().getString("campaign-id");
                PreferenceKey campaign = key == null ? null : PreferenceKey.fromKey(key);
                boolean complete = info.getOutputData().getBoolean("complete", true);
                controller.syncLog.debug(key + " synced (complete=" + complete + ")");
                if (campaign != null && !complete) {
                    controller.syncWorkerLauncher.scheduleDiffSync(campaign, false);
                }
            }
        }
    }
}
