/*
 * Serves several unrelated roles through four untyped fields whose contents depend on the
 * constructor, and each method casts them, so it works only on an instance built for its role.
 * Built from a Database it reads and inserts SystemIdInfo rows; from a Context and
 * ActionMode.Callback it hands the callback framework wrappers; from an AppComponent and
 * KeyboardHost it builds presenters; from a CompositeSource and child id it forwards a child
 * source's load and DRM events to the composite's listeners under the child's window and period.
 * Another constructor only holds a row's views.
 */
package app.prefs;

import action.Mode;
import action.ModeCallback;
import action.ModeWrapper;

import android.content.Context;
import android.database.Cursor;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.work.h0_2;

import collection.SimpleMap;

import compat.ExtendedMenuItem;

import component.Injector;

import core.AppComponent;

import coreimpl.DefaultAppComponent;

import data.DataSource;

import dbutil.Cursors;

import drm.DrmEventDispatcher;
import drm.DrmEventListener;

import editing.EditPresenter;

import inject.Cached;

import input.InputHelper;

import java.io.IOException;
import java.util.ArrayList;

import keyboard.Editor;
import keyboard.KeyboardHost;
import app.ime.bridge.ViewsHandler;

import lang.Checks;

import mapping.Mapper;

import media.CompositeSource;
import media.EventDispatcher;
import media.LoadData;
import media.LoadInfo;
import media.PeriodId;
import media.SourceEventListener;

import mediautil.Equality;

import menu.MenuItemWrapper;
import menu.MenuModel;
import menu.MenuWrapper;

import presentation.Presenter;

import resources.ResourceProvider;

import settings.SettingsStore;

import settingsview.PresenterFactory;
import settingsview.SettingsPresenter;

import storage.Database;
import storage.InsertionAdapter;
import storage.Query;

public final class SystemIdInfoDao implements ModeCallback, SourceEventListener, DrmEventListener, Injector {
    /**
     * In the media role this is the current EventDispatcher and is replaced whenever the window or
     * period changes.
     */
    public Object secondary;
    public final Object primary;
    public Object tertiary;
    public final Object quaternary;

    /**
     * Database role: secondary inserts rows, tertiary deletes by work spec id and generation,
     * quaternary by work spec id alone.
     */
    public SystemIdInfoDao(Database database) {
        this.primary = database;
        secondary = new EntityInserter(this, database, 2);
        tertiary = new SystemIdInfoDeleteQuery(database, 0);
        quaternary = new SystemIdInfoDeleteQuery(database, 1);
    }

    /**
     * Every media event follows this pattern: it is passed on only if its period maps into the
     * child, after the dispatchers are brought to the event's window and period.
     */
    @Override
    public final void onLoadStarted(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            ((EventDispatcher) secondary).loadStarted(loadInfo, mapLoadData(loadData));
        }
    }

    /**
     * DRM events take the same check and go to the DRM dispatcher in tertiary.
     */
    @Override
    public final void onDrmKeysLoaded(int windowIndex, PeriodId periodId) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            ((DrmEventDispatcher) tertiary).drmKeysLoaded();
        }
    }

    @Override
    public final void onDrmKeysRestored(int windowIndex, PeriodId periodId) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            ((DrmEventDispatcher) tertiary).drmKeysRestored();
        }
    }

    @Override
    public final void onLoadError(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData,
            IOException error, boolean wasCanceled) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            ((EventDispatcher) secondary).loadError(loadInfo, mapLoadData(loadData), error, wasCanceled);
        }
    }

    @Override
    public final void onDrmSessionAcquired(int windowIndex, PeriodId periodId, int state) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            ((DrmEventDispatcher) tertiary).drmSessionAcquired(state);
        }
    }

    @Override
    public final void onDrmKeysRemoved(int windowIndex, PeriodId periodId) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            ((DrmEventDispatcher) tertiary).drmKeysRemoved();
        }
    }

    /**
     * The mode and menu wrappers are cached, so the callback sees the same ActionMode and Menu
     * objects on every call for the same mode and menu.
     */
    @Override
    public final boolean onPrepareActionMode(Mode mode, MenuModel menu) {
        return ((ActionMode.Callback) primary).onPrepareActionMode(getActionModeWrapper(mode), getMenuWrapper(menu));
    }

    @Override
    public final boolean onCreateActionMode(Mode mode, MenuModel menu) {
        return ((ActionMode.Callback) primary).onCreateActionMode(getActionModeWrapper(mode), getMenuWrapper(menu));
    }

    @Override
    public final void onDestroyActionMode(Mode mode) {
        ((ActionMode.Callback) primary).onDestroyActionMode(getActionModeWrapper(mode));
    }

    /**
     * The clicked item gets a new wrapper on each call; only modes and menus are cached.
     */
    @Override
    public final boolean onActionItemClicked(Mode mode, MenuItem item) {
        return ((ActionMode.Callback) primary).onActionItemClicked(getActionModeWrapper(mode),
                new MenuItemWrapper((Context) secondary, (ExtendedMenuItem) item));
    }

    /**
     * Takes the data source and context from the component in secondary and pairs them with a new
     * Mapper and ResourceProvider.
     */
    public final Presenter createPresenter() {
        DataSource dataSource = ((DefaultAppComponent) secondary).dataSource();
        h0_2.r(dataSource);
        Mapper mapper = new Mapper();
        Context context = ((DefaultAppComponent) secondary).context;
        h0_2.r(context);
        ResourceProvider resourceProvider = new ResourceProvider(context);
        return new Presenter(dataSource, mapper, resourceProvider);
    }

    public final SettingsPresenter createSettingsPresenter() {
        SettingsStore settingsStore = ((DefaultAppComponent) secondary).settingsStore();
        h0_2.r(settingsStore);
        Context context = ((DefaultAppComponent) secondary).context;
        h0_2.r(context);
        return new SettingsPresenter(context, settingsStore);
    }

    @Override
    public final void onLoadCompleted(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            ((EventDispatcher) secondary).loadCompleted(loadInfo, mapLoadData(loadData));
        }
    }

    /**
     * Matches by identity of the wrapped mode and skips null slots; on a miss it appends a new
     * wrapper, so the list grows by one per distinct mode and never shrinks here.
     */
    public final ModeWrapper getActionModeWrapper(Mode mode) {
        int size = ((ArrayList) tertiary).size();
        for (int i = 0; i < size; i++) {
            ModeWrapper wrapper = (ModeWrapper) ((ArrayList) tertiary).get(i);
            if (wrapper != null && wrapper.wrapped == mode) {
                return wrapper;
            }
        }
        ModeWrapper wrapper = new ModeWrapper((Context) secondary, mode);
        ((ArrayList) tertiary).add(wrapper);
        return wrapper;
    }

    /**
     * Creates a MenuWrapper only on the first request for a menu model and returns the cached one
     * afterwards.
     */
    public final Menu getMenuWrapper(MenuModel menuModel) {
        Menu menu = (Menu) ((SimpleMap) quaternary).get(menuModel);
        if (menu == null) {
            menu = new MenuWrapper((Context) secondary, menuModel);
            ((SimpleMap) quaternary).put(menuModel, menu);
        }
        return menu;
    }

    /**
     * Only the first row of the result is read, and null is returned when there is none; the
     * cursor and query are released in finally even if reading throws.
     */
    public final SystemIdInfo getSystemIdInfo(WorkGenerationalId id) {
        Checks.checkParameter(id, "id");
        Query query = Query.acquire(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?");
        String workSpecId = id.workSpecId;
        if (workSpecId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, workSpecId);
        }
        query.bindLong(2, id.generation);
        Database database = (Database) this.primary;
        database.assertNotMainThread();
        Cursor cursor = com.bumptech.glide.d_2.V0(database, query, false);
        SystemIdInfo info;
        try {
            // Columns are looked up by name, so a missing column throws before any row is read.
            int workSpecIdIndex = Cursors.columnIndexOrThrow(cursor, "work_spec_id");
            int generationIndex = Cursors.columnIndexOrThrow(cursor, "generation");
            int systemIdIndex = Cursors.columnIndexOrThrow(cursor, "system_id");
            info = null;
            if (cursor.moveToFirst()) {
                String storedWorkSpecId = !cursor.isNull(workSpecIdIndex) ? cursor.getString(workSpecIdIndex) : null;
                int generation = cursor.getInt(generationIndex);
                int systemId = cursor.getInt(systemIdIndex);
                info = new SystemIdInfo(storedWorkSpecId, generation, systemId);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return info;
    }

    @Override
    public final void initialize() {}

    /**
     * Marked successful only after insert returns, so an exception rolls the insert back;
     * endTransaction runs either way.
     */
    public final void insertSystemIdInfo(SystemIdInfo info) {
        Database database = (Database) this.primary;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            ((InsertionAdapter) secondary).insert(info);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Keyboard role: the views handler and editor come from the host in primary, the context from
     * the component in secondary.
     */
    public final EditPresenter createEditPresenter() {
        KeyboardHost host = (KeyboardHost) this.primary;
        ViewsHandler viewsHandler = host.getViewsHandler();
        h0_2.r(viewsHandler);
        Editor editor = host.getEditor();
        h0_2.r(editor);
        Context context = ((DefaultAppComponent) secondary).context;
        h0_2.r(context);
        InputHelper inputHelper = new InputHelper(context);
        return new EditPresenter(viewsHandler, editor, inputHelper);
    }

    @Override
    public final void onUpstreamDiscarded(int windowIndex, PeriodId periodId, LoadData loadData) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            ((EventDispatcher) secondary).upstreamDiscarded(mapLoadData(loadData));
        }
    }

    @Override
    public final void onDrmSessionReleased(int windowIndex, PeriodId periodId) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            ((DrmEventDispatcher) tertiary).drmSessionReleased();
        }
    }

    @Override
    public final void onDownstreamFormatChanged(int windowIndex, PeriodId periodId, LoadData loadData) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            ((EventDispatcher) secondary).downstreamFormatChanged(mapLoadData(loadData));
        }
    }

    // Rebuilds the dispatchers when the window index or period changed; false if the period has no mapping.
    public final boolean maybeUpdateDispatchers(int windowIndex, PeriodId periodId) {
        // A null period marks a window-level event and passes through as null; a period the
        // composite cannot map for this child id drops the event.
        PeriodId childPeriodId;
        if (periodId != null) {
            childPeriodId = ((CompositeSource) quaternary).mapPeriodId(primary, periodId);
            if (childPeriodId == null) {
                return false;
            }
        } else {
            childPeriodId = null;
        }
        EventDispatcher eventDispatcher = (EventDispatcher) this.secondary;
        // Dispatchers are rebuilt only on change and share the composite's listener lists; e.g.
        // after an event for window 0 with no period, an event for window 2 with mapped period p
        // creates dispatchers for (2, p), which later events for (2, p) reuse.
        if (eventDispatcher.windowIndex != windowIndex || !Equality.areEqual(eventDispatcher.periodId, childPeriodId)) {
            EventDispatcher parent = ((CompositeSource) quaternary).eventDispatcher;
            this.secondary = new EventDispatcher(parent.listeners, windowIndex, childPeriodId);
        }
        DrmEventDispatcher drmEventDispatcher = (DrmEventDispatcher) tertiary;
        if (drmEventDispatcher.windowIndex != windowIndex
                || !Equality.areEqual(drmEventDispatcher.periodId, childPeriodId)) {
            DrmEventDispatcher parent = ((CompositeSource) quaternary).drmEventDispatcher;
            tertiary = new DrmEventDispatcher(parent.listeners, windowIndex, childPeriodId);
        }
        return true;
    }

    // Media times are passed on unchanged, so the same data is returned.
    public final LoadData mapLoadData(LoadData loadData) {
        long startTimeMs = loadData.startTimeMs;
        long endTimeMs = loadData.endTimeMs;
        if (startTimeMs == loadData.startTimeMs && endTimeMs == loadData.endTimeMs) {
            return loadData;
        }
        return new LoadData(loadData.dataType, loadData.trackType, loadData.format, loadData.selectionReason,
                loadData.selectionData, startTimeMs, endTimeMs);
    }

    @Override
    public final void onDrmSessionManagerError(int windowIndex, PeriodId periodId, Exception error) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            ((DrmEventDispatcher) tertiary).drmSessionManagerError(error);
        }
    }

    @Override
    public final void onLoadCanceled(int windowIndex, PeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
        if (maybeUpdateDispatchers(windowIndex, periodId)) {
            ((EventDispatcher) secondary).loadCanceled(loadInfo, mapLoadData(loadData));
        }
    }

    /**
     * Holds a row's container, two icons and label.
     */
    public SystemIdInfoDao(LinearLayout root, ImageView icon, TextView label, ImageView endIcon) {
        this.primary = root;
        this.secondary = icon;
        tertiary = label;
        quaternary = endIcon;
    }

    /**
     * Presenter role: tertiary refers to this instance and quaternary holds a Cached.provider of
     * PresenterFactory.INSTANCE.
     */
    public SystemIdInfoDao(AppComponent component, KeyboardHost host) {
        tertiary = this;
        this.primary = host;
        this.secondary = component;
        quaternary = Cached.provider(PresenterFactory.INSTANCE);
    }

    /**
     * Action-mode role: starts with an empty wrapper list and menu map.
     */
    public SystemIdInfoDao(Context context, ActionMode.Callback callback) {
        this.secondary = context;
        this.primary = callback;
        tertiary = new ArrayList<>();
        quaternary = new SimpleMap();
    }

    /**
     * Dispatchers start at window 0 with no period, so the first event for another window or with
     * a period replaces them.
     */
    public SystemIdInfoDao(CompositeSource source, Object childId) {
        quaternary = source;
        secondary = new EventDispatcher(source.eventDispatcher.listeners, 0, null);
        tertiary = new DrmEventDispatcher(source.drmEventDispatcher.listeners, 0, null);
        this.primary = childId;
    }
}
