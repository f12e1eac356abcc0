/*
 * Gathers unrelated helpers in one class that implements several callback interfaces: a summary
 * for edit-text preferences, a schema migration on the workspec table, a factory that builds
 * models through their no-argument constructor, and empty start, change and error callbacks.
 * Static helpers build a state controller for an owner, a one-segment line path, a quoted trigger
 * name, and a database wrapper cached on a holder. No instance method reads an instance field, so
 * either shared instance can serve any of these roles.
 */
package androidx.lifecycle;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Path;
import android.text.TextUtils;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import java.lang.reflect.InvocationTargetException;

import callback.Callback;
import checks.NullChecks;
import database.DbWrapper;
import errors.ErrorHandler;
import extras.ModelExtras;
import migrations.ModelFactory;
import app.prefs.ListenerAdapter;
import savedstate.StateController;
import savedstate.StateOwner;
import sql.SqlDatabase;
import summary.SummaryTextProvider;
import text.TextUtil;

public class AppHelpers implements SummaryTextProvider, Callback, ModelFactory, ErrorHandler, ModuleData
{
    /**
     * Two shared instances made at class load; the two mutable static fields below are separate
     * and start out null.
     */
    public static final AppHelpers SUMMARY = new AppHelpers();
    public static final AppHelpers FACTORY = new AppHelpers();
    public static AppHelpers sharedProvider;
    public static AppHelpers sharedFactory;

    public static StateController controllerFor(StateOwner moduleContainer) {
        NullChecks.checkNotNullParameter(moduleContainer, "owner");
        return new StateController(moduleContainer);
    }

    /**
     * Builds an open path with one straight segment from (f, f2) to (f3, f4); for example (0, 0,
     * 10, 5) gives a single line from the origin to (10, 5).
     */
    public static Path linePath(float f, float f2, float f3, float f4) {
        Path path = new Path();
        path.moveTo(f, f2);
        path.lineTo(f3, f4);
        return path;
    }

    /**
     * The name is wrapped in backticks so it can be used as an SQL identifier; table users and
     * type INSERT give `room_table_modification_trigger_users_INSERT`.
     */
    public static String triggerName(String str, String str2) {
        NullChecks.checkNotNullParameter(str, "tableName");
        NullChecks.checkNotNullParameter(str2, "triggerType");
        return "`" + "room_table_modification_trigger_" + str + "_" + str2 + "`";
    }

    // Reuses the cached wrapper only while it still wraps the same database.
    public static DbWrapper dbWrapperFor(ListenerAdapter listenerAdapter, SQLiteDatabase sQLiteDatabase) {
        // When the database differs, the cached wrapper is replaced rather than bypassed, so the
        // next call with that same database gets the new wrapper back.
        NullChecks.checkNotNullParameter(listenerAdapter, "refHolder");
        NullChecks.checkNotNullParameter(sQLiteDatabase, "sqLiteDatabase");
        // The cast throws ClassCastException if the holder's cached slot holds anything other than
        // a DbWrapper or null.
        DbWrapper dbWrapper = (DbWrapper) listenerAdapter.cached;
        if (dbWrapper == null || !NullChecks.areEqual(dbWrapper.db, sQLiteDatabase)) {
            DbWrapper dbWrapper2 = new DbWrapper(sQLiteDatabase);
            listenerAdapter.cached = dbWrapper2;
            return dbWrapper2;
        }
        return dbWrapper;
    }

    @Override 
    public CharSequence provideSummary(Preference preference) {
        // The cast limits this provider to EditTextPreference; any other preference type throws
        // ClassCastException.
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        // Null and empty text both fall back to the localized not-set string.
        if (TextUtils.isEmpty(editTextPreference.mText)) {
            String string = editTextPreference.mContext.getString(R.string.not_set);
            return string;
        }
        return editTextPreference.mText;
    }

    @Override 
    public void migrate(SqlDatabase supportSQLiteDatabase) {
        NullChecks.checkNotNullParameter(supportSQLiteDatabase, "db");
        // Periodic rows (nonzero interval) that already have an enqueue time get a period count of
        // 1.
        supportSQLiteDatabase.execSQL("UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND interval_duration <> 0");
        // This runs after the statement above because it sets a nonzero enqueue time; done first,
        // those never-enqueued rows would also get period count 1. Here periodic rows with no
        // enqueue time get the current time.
        ContentValues contentValues = new ContentValues(1);
        contentValues.put("last_enqueue_time", Long.valueOf(System.currentTimeMillis()));
        supportSQLiteDatabase.update("WorkSpec", 3, contentValues, "last_enqueue_time = 0 AND interval_duration <> 0 ", new Object[0]);
    }

    /**
     * Start and change callbacks do nothing.
     */
    @Override 
    public void onStart() {
    }

    @Override 
    public void onChange(int i, Object obj) {
    }

    @Override 
    public ModelBase create(Class cls) {
        try {
            // Needs an accessible no-argument constructor; a missing, abstract or inaccessible
            // constructor is wrapped in a RuntimeException naming the class.
            Object newInstance = cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            NullChecks.checkNotNullExpressionValue(newInstance, "{\n                modelC\u2026wInstance()\n            }");
            // The cast throws ClassCastException if cls is not a ModelBase subtype.
            return (ModelBase) newInstance;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(TextUtil.concat("Cannot create an instance of ", cls), e);
        } catch (InstantiationException e2) {
            throw new RuntimeException(TextUtil.concat("Cannot create an instance of ", cls), e2);
        } catch (IllegalAccessException e3) {
            throw new RuntimeException(TextUtil.concat("Cannot create an instance of ", cls), e3);
        } catch (InvocationTargetException e4) {
            // An exception thrown by the constructor leaves as the InvocationTargetException
            // itself, not wrapped in a RuntimeException.
            throw rethrowUnchecked(e4);
        }
    }

    @Override 
    public ModelBase create(Class cls, ModelExtras creationExtras) {
        // The extras are ignored, so creation is the same as the one-argument form.
        return create(cls);
    }

    /**
     * Errors are discarded.
     */
    @Override 
    public void onError(Throwable th) {
    }

    // Throws a checked exception as is, without wrapping or declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased and never checked at runtime; the RuntimeException return type
        // only lets callers write throw rethrowUnchecked(e), since this method never returns.
        throw (T) thrown;
    }
}
