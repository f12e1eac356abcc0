/*
 * Builds two fixed WorkManager queries once in the constructor and turns any query into observable
 * LiveData. The refresher query matches the unique work named "Sync-Refresher" once it has
 * succeeded or failed. The diff query matches work tagged "MochaSdk-DiffSync" only once it has
 * succeeded. The controller also creates two ThemesObserver instances that hold a reference back
 * to it, one built with 0 and one with 1. queryWorkInfo is the single path from a WorkQuery to
 * WorkManager, and both stored queries meet its need for at least one state.
 */
package com.qualeren.sdk.sync;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;

import com.qualeren.sdk.sync.work.WorkQuery;
import com.qualeren.sdk.sync.work.WorkQueryBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/** Holds the work queries for the sync refresher and the diff sync workers. */
public final class SyncController {

  public final Context context;
  public final SyncLog syncLog;
  public final SyncWorkerLauncher syncWorkerLauncher;
  public final WorkQuery refresherQuery;
  public final WorkQuery diffQuery;
  public final ThemesObserver refresherCallback;
  public final ThemesObserver diffCallback;

  public SyncController(
      Context context, SyncLog syncLog, SyncWorkerLauncher syncWorkerLauncher) {
    this.context = context;
    this.syncLog = syncLog;
    this.syncWorkerLauncher = syncWorkerLauncher;

    List refresherNames = java.util.Collections.singletonList("Sync-Refresher");
    WorkQueryBuilder refresherBuilder = new WorkQueryBuilder();
    ((List) refresherBuilder.uniqueWorkNames).addAll(refresherNames);
    // Two states let the refresher query report the work however it finished, whether it succeeded
    // or failed.
    androidx.work.WorkInfo.State[] refresherStates = new androidx.work.WorkInfo.State[2];
    // The SUCCEEDED constant is kept in a local so the diff query below can reuse it.
    androidx.work.WorkInfo.State succeeded = refresherStates[0] = androidx.work.WorkInfo.State.SUCCEEDED;
    refresherStates[1] = androidx.work.WorkInfo.State.FAILED;
    List refresherStateList = java.util.Arrays.asList(refresherStates);
    ((List) refresherBuilder.states).addAll(refresherStateList);
    refresherQuery = refresherBuilder.build();
    List diffTags = java.util.Collections.singletonList("MochaSdk-DiffSync");
    WorkQueryBuilder diffBuilder = new WorkQueryBuilder();
    ((List) diffBuilder.tags).addAll(diffTags);
    // The diff query lists only SUCCEEDED, so failed or cancelled diff work never shows up in its
    // results.
    List diffStates = java.util.Collections.singletonList(succeeded);
    ((List) diffBuilder.states).addAll(diffStates);
    diffQuery = diffBuilder.build();

    refresherCallback = new ThemesObserver(this, 0);
    diffCallback = new ThemesObserver(this, 1);
  }

  /**
   * LiveData of the work matching every non-empty filter list of the query (an empty list filters
   * nothing out; the query needs at least one state), fed by WorkManager as its tables change.
   */
  public final MediatorLiveData queryWorkInfo(WorkQuery workQuery) {
    // Each list on the SDK query is copied into the androidx builder as it stands, so an empty
    // ids, tags or names list adds no filter.
    androidx.work.WorkQuery query = androidx.work.WorkQuery.Builder.fromStates((List) workQuery.states)
        .addIds((List) workQuery.ids)
        .addTags((List) workQuery.tags)
        .addUniqueWorkNames((List) workQuery.uniqueWorkNames)
        .build();
    androidx.lifecycle.LiveData source = androidx.work.WorkManager.getInstance(context).getWorkInfosLiveData(query);
    MediatorLiveData result = new MediatorLiveData();
    // The mediator re-emits each list WorkManager posts, but it observes the source only while the
    // result itself has an active observer.
    result.addSource(source, result::setValue);
    return result;
  }

}
