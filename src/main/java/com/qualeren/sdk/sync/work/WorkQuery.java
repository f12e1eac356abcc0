package com.qualeren.sdk.sync.work;

import java.util.List;
import java.util.UUID;

import androidx.work.WorkInfo;

/**
 * Which WorkManager work SyncController.queryWorkInfo selects: rows matching every non-empty list
 * (ids, tags, unique work names, states). Built by WorkQueryBuilder.
 */
public final class WorkQuery {
    public final List<UUID> ids;
    public final List<String> tags;
    public final List<String> uniqueWorkNames;
    public final List<WorkInfo.State> states;

    WorkQuery(List<UUID> ids, List<String> tags, List<String> uniqueWorkNames, List<WorkInfo.State> states) {
        this.ids = ids;
        this.tags = tags;
        this.uniqueWorkNames = uniqueWorkNames;
        this.states = states;
    }
}
