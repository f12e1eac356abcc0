package com.qualeren.sdk.sync.work;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import androidx.work.WorkInfo;

/**
 * Collects the filters of a WorkQuery; callers add to the lists, then build. An empty list
 * filters nothing.
 */
public final class WorkQueryBuilder {
    public final List<UUID> ids = new ArrayList<>();
    public final List<String> tags = new ArrayList<>();
    public final List<String> uniqueWorkNames = new ArrayList<>();
    public final List<WorkInfo.State> states = new ArrayList<>();

    public WorkQuery build() {
        return new WorkQuery(new ArrayList<>(ids), new ArrayList<>(tags), new ArrayList<>(uniqueWorkNames), new ArrayList<>(states));
    }
}
