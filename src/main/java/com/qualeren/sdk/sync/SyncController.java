package com.qualeren.sdk.sync;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;

import com.qualeren.sdk.sync.work.WorkQuery;
import com.qualeren.sdk.sync.work.WorkQueryBuilder;

import containers.LiveDataContainer;

import converters.StateConverters;

import executors.TaskExecutor;

import kotlin.collections.CollectionsKt;

import iteration.SafeMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import lists.Lists;

import mapping.Mapper;

import observers.MappingObserver;

import persistence.Database;
import persistence.Tracker;
import persistence.TrackingLiveData;

import runtime.WorkRuntime;

import sql.Placeholders;

import sqlite.RawQuery;

import workmodel.QueryCallable;
import workmodel.RawWorkInfoQueries;
import workmodel.WorkSpecs;

/** Holds the work queries for the sync refresher and the diff sync workers. */
public final class SyncController {

  public final Context context;
  public final SyncLog syncLog;
  public final SyncWorkerLauncher syncWorkerLauncher;
  public final WorkQuery refresherQuery;
  public final WorkQuery diffQuery;
  public final ThemesObserver refresherCallback;
  public final ThemesObserver diffCallback;

  /**
   * Builds both queries once. The refresher query matches work with the unique name
   * "Sync-Refresher" in state SUCCEEDED or FAILED. The diff query matches work tagged
   * "MochaSdk-DiffSync" in state SUCCEEDED only.
   */
  public SyncController(
      Context context, SyncLog syncLog, SyncWorkerLauncher syncWorkerLauncher) {
    this.context = context;
    this.syncLog = syncLog;
    this.syncWorkerLauncher = syncWorkerLauncher;

    List refresherNames = Lists.of("Sync-Refresher");
    WorkQueryBuilder refresherBuilder = new WorkQueryBuilder();
    ((List) refresherBuilder.uniqueWorkNames).addAll(refresherNames);
    androidx.work.WorkInfo.State[] refresherStates = new androidx.work.WorkInfo.State[2];
    // SUCCEEDED is kept in a local so the diff query reuses the same state value.
    androidx.work.WorkInfo.State succeeded = refresherStates[0] = androidx.work.WorkInfo.State.SUCCEEDED;
    refresherStates[1] = androidx.work.WorkInfo.State.FAILED;
    List refresherStateList = Lists.ofArray(refresherStates);
    ((List) refresherBuilder.states).addAll(refresherStateList);
    refresherQuery = refresherBuilder.build();
    List diffTags = Lists.of("MochaSdk-DiffSync");
    WorkQueryBuilder diffBuilder = new WorkQueryBuilder();
    ((List) diffBuilder.tags).addAll(diffTags);
    List diffStates = Lists.of(succeeded);
    ((List) diffBuilder.states).addAll(diffStates);
    diffQuery = diffBuilder.build();

    refresherCallback = new ThemesObserver(this, 0);
    diffCallback = new ThemesObserver(this, 1);
  }

  /**
   * Builds a SELECT over workspec from whichever filter lists are non-empty, and returns LiveData
   * fed by a source that tracks the work tables. An empty list adds no clause. If all four lists
   * are empty the SQL is "SELECT * FROM workspec;" and every row matches. Bind arguments are added
   * in the same order as their clauses: states, ids, tags, unique names.
   */
  public final MediatorLiveData queryWorkInfo(WorkQuery workQuery) {
    WorkRuntime workManager = WorkRuntime.getInstance(context);
    RawWorkInfoQueries dao = workManager.workDatabase.rawWorkInfoDao();
    ArrayList args = new ArrayList<>();
    // Example: refresherQuery has two states and one name. It yields "SELECT * FROM workspec WHERE
    // state IN (…) AND id IN (SELECT work_spec_id FROM workname WHERE name IN (…));" with args
    // SUCCEEDED and FAILED as ints, then "Sync-Refresher".
    StringBuilder builder = new StringBuilder("SELECT * FROM workspec");
    List states = (List) workQuery.states;
    boolean hasStates = !((Collection) states).isEmpty();
    // The first clause must open with WHERE and later ones with AND. conjunction tracks this
    // through states, ids and tags, and and carries it to the unique-name clause.
    String and = " AND";
    String conjunction;
    if (hasStates) {
      Iterable stateIterable = (Iterable) workQuery.states;
      // The result only sets the list's initial capacity.
      int stateCount = CollectionsKt.collectionSizeOrDefault(stateIterable, 10);
      ArrayList stateValues = new ArrayList<>(stateCount);
      for (androidx.work.WorkInfo.State state : (Iterable<androidx.work.WorkInfo.State>) stateIterable) {
        // States are bound as their integer code, not as the enum.
        stateValues.add(Integer.valueOf(StateConverters.toInt(state)));
      }
      builder.append(" WHERE state IN (");
      Placeholders.append(stateValues.size(), builder);
      builder.append(")");
      args.addAll(stateValues);
      conjunction = " AND";
    } else {
      conjunction = " WHERE";
    }
    List ids = (List) workQuery.ids;
    if (!((Collection) ids).isEmpty()) {
      Iterable idIterable = (Iterable) ids;
      int idCount = CollectionsKt.collectionSizeOrDefault(idIterable, 10);
      ArrayList idValues = new ArrayList<>(idCount);
      for (UUID uuid : (Iterable<UUID>) idIterable) {
        // Ids are bound as UUID strings.
        idValues.add(uuid.toString());
      }
      builder.append(conjunction.concat(" id IN ("));
      Placeholders.append(ids.size(), builder);
      builder.append(")");
      args.addAll(idValues);
      conjunction = " AND";
    }
    List tags = (List) workQuery.tags;
    if (!((Collection) tags).isEmpty()) {
      builder.append(conjunction.concat(" id IN (SELECT work_spec_id FROM worktag WHERE tag IN ("));
      Placeholders.append(((List) workQuery.tags).size(), builder);
      builder.append("))");
      args.addAll((Collection) workQuery.tags);
    } else {
      // With no tag clause, the unique-name clause takes whatever keyword comes next: WHERE if
      // nothing came before, AND otherwise. After a tag clause, and stays " AND".
      and = conjunction;
    }
    List uniqueWorkNames = (List) workQuery.uniqueWorkNames;
    if (!((Collection) uniqueWorkNames).isEmpty()) {
      builder.append(and.concat(" id IN (SELECT work_spec_id FROM workname WHERE name IN ("));
      Placeholders.append(((List) workQuery.uniqueWorkNames).size(), builder);
      builder.append("))");
      args.addAll((Collection) workQuery.uniqueWorkNames);
    }
    String sql = builder.append(";").toString();
    Object[] bindArgs = args.toArray(new Object[0]);
    RawQuery query = new RawQuery(sql, bindArgs);
    Tracker tracker = ((Database) dao.database).tracker;
    // Tables whose changes the tracking source watches.
    String[] tableNames = {"WorkTag", "WorkProgress", "WorkSpec"};
    QueryCallable callable = new QueryCallable(0, dao, query);
    String[] resolvedTables = tracker.resolveTables(tableNames);
    // Every observed table has to be known to the tracker.
    for (String table : resolvedTables) {
      Map tableIds = tracker.tableIds;
      Locale locale = Locale.US;
      // Lower-cased with Locale.US so the lookup doesn't depend on the device locale, for example
      // the Turkish dotless i.
      String lowerCaseTable = table.toLowerCase(locale);
      if (!tableIds.containsKey(lowerCaseTable)) {
        String message = "There is no table with name ".concat(table).toString();
        throw new IllegalArgumentException(message);
      }
    }
    LiveDataContainer container = tracker.liveDataContainer;
    Database database = (Database) container.database;
    TrackingLiveData source = new TrackingLiveData(database, container, callable, resolvedTables);
    Mapper mapper = WorkSpecs.workInfoMapper;
    Object lock = new Object();
    MediatorLiveData result = new MediatorLiveData();
    TaskExecutor taskExecutor = workManager.taskExecutor;
    // Rows from the source reach result only through this observer, which is given workInfoMapper,
    // the task executor and its own lock.
    MappingObserver observer = new MappingObserver(taskExecutor, lock, mapper, result);
    // addSource keeps the first registration, rejects a source already added with a different
    // observer, and starts observing at once while result has active observers.
    result.addSource(source, observer);
    return result;
  }

}
