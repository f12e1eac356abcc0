/*
 * Coordinates sync: it reschedules the sync workers on every locale change and keeps the sync
 * controller's two work-status callbacks attached to their LiveData. It also hands out the
 * preferences, log, status and scheduler, and can wipe all synced data. The constructor wires the
 * locale subscription and both observers, then runs a SyncResetOnCancel task; finalize undoes
 * those three registrations. Clearing cancels the workers and calls clearAllTables. It then
 * empties the tables in sqlite_master whose names contain fts or _spellfix, and clears the
 * preference keys last.
 */
package com.qualeren.sdk.sync;

import kotlin.jvm.internal.Intrinsics;
import android.database.Cursor;
import app.di2.CommonUtilsKt;
import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.framework.data.LocaleDetector;
import com.qualeren.sdk.internal.framework.database.Database;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;

import androidx.lifecycle.LiveData;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class SyncManager {
	public final ClientPreferences preferences;
	
	public final DatabaseHolder databaseProxy;
	
	public final LocaleDetector localeDetector;
	
	public final SyncLog syncLog;
	
	public final SyncWorkerLauncher syncWorkerLauncher;
	
	public final SyncTableCleaner syncTableCleaner;
	
	public final SyncController syncMonitor;
	
	public final SyncStatusRepository syncStatusRepository;
		
	public final Disposable subscription;
	
	private final LiveData refresherWorkInfo;
	
	private final LiveData diffWorkInfo;
	
	public SyncManager(ClientPreferences preferences, DatabaseHolder proxy, LocaleDetector localeDetector, SyncLog syncLog, SyncWorkerLauncher syncWorkerLauncher, SyncTableCleaner syncTableCleaner, SyncController syncMonitor, SyncStatusRepository syncStatusRepository) {
		Intrinsics.checkNotNullParameter(preferences, "preferences");
		Intrinsics.checkNotNullParameter(proxy, "proxy");
		Intrinsics.checkNotNullParameter(localeDetector, "localeDetector");
		Intrinsics.checkNotNullParameter(syncLog, "syncLog");
		Intrinsics.checkNotNullParameter(syncWorkerLauncher, "syncWorkerLauncher");
		Intrinsics.checkNotNullParameter(syncTableCleaner, "syncTableCleaner");
		Intrinsics.checkNotNullParameter(syncMonitor, "syncMonitor");
		Intrinsics.checkNotNullParameter(syncStatusRepository, "syncStatusRepository");
		
		this.preferences = preferences;
		this.databaseProxy = proxy;
		this.localeDetector = localeDetector;
		this.syncLog = syncLog;
		this.syncWorkerLauncher = syncWorkerLauncher;
		this.syncTableCleaner = syncTableCleaner;
		this.syncMonitor = syncMonitor;
		this.syncStatusRepository = syncStatusRepository;
		
		Scheduler scheduler = AndroidSchedulers.mainThread();
		// Both subscribeOn and observeOn use the main thread, so each locale change calls
		// syncWorkerLauncher.schedule(true) there; the disposable is kept for finalize.
		Observable observable = localeDetector.localeChanges.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
		
		// Local locale changes.
		subscription = observable.subscribe(locale -> syncWorkerLauncher.schedule(true));
		
		// Register to background sync worker status notifications.
		refresherWorkInfo = syncMonitor.queryWorkInfo(syncMonitor.refresherQuery);
		// observeForever must be called on the main thread and stays attached with no lifecycle,
		// so the LiveData instances are kept in fields for finalize to detach.
		refresherWorkInfo.observeForever(syncMonitor.refresherCallback);
		diffWorkInfo = syncMonitor.queryWorkInfo(syncMonitor.diffQuery);
		diffWorkInfo.observeForever(syncMonitor.diffCallback);
		
		// Runs last, after every field is assigned, because the task is given this manager.
		coroutines.CoroutineRunner.runBlockingTask(new SyncResetOnCancel(this, null), null);
	}
	
	/** Where the last syncs are recorded (MochaSdk.start reads syncStore.lastSync). */
	public final SyncManager getSyncStore() {
		return this;
	}

	/** The record of the last sync of a campaign ("client_config-sync", ...), null if none ran. */
	public final Object lastSync(String key) {
		return preferences.getSyncPreference(key);
	}

	/** The sync status now (MochaSdk.syncStatus); reads the database. */
	public final com.qualeren.sdk.SyncStatus getPrefs() {
		return syncStatusRepository.currentStatus();
	}

	/** The sync log, as MochaSdk.start writes to it. */
	public final SyncLog getLogger() {
		return syncLog;
	}

	/** Schedules the sync workers (MochaSdk.start calls schedule on every start). */
	public final SyncWorkerLauncher getScheduler() {
		return syncWorkerLauncher;
	}

	/** Stops the sync work and empties the synced tables and their sync state (a reset). */
	public static final void clearAllData(SyncManager syncManager) {
		clearFtsTables(syncManager);
	}

	@Override
	public final void finalize() {
		SyncController syncMonitor = this.syncMonitor;
		// Detaches the same callbacks from the same LiveData instances the constructor attached
		// them to, then disposes the locale subscription.
		refresherWorkInfo.removeObserver(syncMonitor.refresherCallback);
		diffWorkInfo.removeObserver(syncMonitor.diffCallback);
		
		subscription.dispose();
	}
	
	public static final void clearFtsTables(SyncManager syncManager) {
		try {
			// Workers are cancelled before any table is touched; the preference keys are cleared
			// only at the very end.
			syncManager.syncWorkerLauncher.cancelAll();
			syncManager.databaseProxy.getDatabase().clearAllTables();

			DatabaseHolder databaseHolder = syncManager.syncTableCleaner.databaseHolder;
			Database database = databaseHolder.getDatabase();
			LinkedHashSet tables = new LinkedHashSet();
			Cursor query = databaseHolder.getDatabase().query("SELECT * FROM sqlite_master WHERE type='table'", null);

			try {
				if (query.moveToFirst()) {
					int nameColumnIndex = query.getColumnIndex("name");

					do {
						String tableName = query.getString(nameColumnIndex);
						Intrinsics.checkNotNullExpressionValue(tableName, "getString(...)");

						tables.add(tableName);
					} while (query.moveToNext());
				}
			} catch (Throwable cause) {
				try {
					throw cause;
				} finally {
					kotlin.io.CloseableKt.closeFinally(query, cause);
				}
			}
			kotlin.io.CloseableKt.closeFinally(query, null);

			Iterator tablesIterator = tables.iterator();
			ArrayList fts = new ArrayList();

			while (tablesIterator.hasNext()) {
				Object item = tablesIterator.next();
				String tableName = (String) item;

				// Keeps any name containing "fts" or "_spellfix", such as "items_fts" or
				// "words_spellfix", but not "items".
				if (tableName.contains("fts") || tableName.contains("_spellfix") || tableName.contains("_spellfix_vocab")) {
					fts.add(item);
				}
			}

			for (String tableName : (ArrayList<String>) fts) {
				Cursor queryTable = database.query("SELECT count(*) FROM sqlite_master WHERE type='table' AND name='" + tableName + "';", null);
				
				boolean tableExists;
				try {
					// A table counts as present only when the count query returns a row whose
					// value is exactly 1; otherwise it is skipped without error.
					tableExists = queryTable.moveToFirst() && queryTable.getInt(0) == 1;
				} catch (Throwable cause) {
					try {
						throw cause;
					} finally {
						kotlin.io.CloseableKt.closeFinally(queryTable, cause);
					}
				}
				kotlin.io.CloseableKt.closeFinally(queryTable, null);

				// The cursor is closed before the table is cleared.
				if (tableExists) {
					try {
						// Names containing "_fts" go to CommonUtilsKt.clearFtsTable; the rest,
						// such as "ftsdata" or "terms_spellfix", are emptied with a plain DELETE
						// FROM.
						if (tableName.contains("_fts")) {
							CommonUtilsKt.clearFtsTable(database, tableName);
						} else {
							database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM " + tableName + ";");
						}
					} catch (Exception exception) {
						// A failure while clearing a table becomes an IOException carrying the
						// original as its cause, which ends the loop.
						throw new IOException(androidx.constraintlayout.widget.i_2.i("Cannot clear table: ", tableName), exception);
					}
				}
			}

			// Reached only after every listed table was cleared, so an earlier failure leaves the
			// preference keys in place.
			syncManager.preferences.clearPreferenceKeys();
		} catch (Throwable throwable) {
			// rethrow throws the caught throwable itself, so callers see the original exception,
			// such as the IOException above, rather than a wrapper.
			throw rethrow(throwable);
		}
	}

	// Rethrows any throwable, checked or not, without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased and never checked, so no ClassCastException occurs and a checked
		// exception escapes undeclared; this never returns.
		throw (T) thrown;
	}
}
