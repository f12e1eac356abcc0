/*
 * Toolbar button for the social hub. The constructor sets the icon and label, derives the title
 * from the source set and starts a notification-count handler. performAction hands the presenter
 * this button, the repository and the filter state, pushes it, then marks the content as viewed
 * and clears the badge.
 */
package mivilor;

import kotlin.collections.CollectionsKt;
import android.content.Context;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import java.util.Locale;
import java.util.Set;

import app.ime.bridge.LifecycleOwner;
import app.ime.bridge.ScreenNavigator;
import app.ime.bridge.ToolbarItem;

import fj.ItemType;

import app.toolbar.ButtonNotificationCountHandler;

public final class MiviLorScreen extends ToolbarItem {
    /**
     * dagger.Lazy gives back the same instance on every get(), so repeated taps push one presenter
     * whose fields are overwritten each time.
     */
    public final dagger.Lazy presenterProvider;
    public final ScreenNavigator screenNavigator;
    public final MiviLorRepository dependencies;
    public final Set sources;
    public final MiviLorInfo filterState;
    public final ButtonNotificationCountHandler notificationHandler;

    public MiviLorScreen(Context context, LifecycleOwner lifecycleOwner, dagger.Lazy presenterProvider,
            ScreenNavigator screenNavigator, MiviLorRepository dependencies, String buttonName, Set sources,
            MiviLorInfo filterState) {
        this.presenterProvider = presenterProvider;
        this.screenNavigator = screenNavigator;
        this.dependencies = dependencies;
        this.sources = sources;
        this.filterState = filterState;
        notificationHandler = new ButtonNotificationCountHandler(context, lifecycleOwner, this, buttonName,
                new OpenScreenAction(this, null));
        setIconRes(R.drawable.mocha_social_hub_toolbar_icon);
        setLabelRes(R.string.mocha_social_hub_title);
        String name;
        // A single source gives its lowercased enum name, for example YOUTUBE becomes "youtube".
        // Locale.ROOT keeps the result the same on every device locale. An empty set or one with
        // several sources gives "social_hub".
        if (sources.size() == 1) {
            name = ((ItemType) CollectionsKt.first((Iterable) sources)).name().toLowerCase(Locale.ROOT);
        } else {
            name = "social_hub";
        }
        title = name;
        notificationHandler.start();
    }

    @Override
    public final void performAction() {
        MiviLorContract presenter = (MiviLorContract) presenterProvider.get();
        MiviLorPresenter miviLorPresenter = (MiviLorPresenter) presenter;
        // These fields are set before push, so they are in place for whatever push does with the
        // presenter.
        miviLorPresenter.button = this;
        miviLorPresenter.dependencies = dependencies;
        miviLorPresenter.infoItemData = filterState;
        screenNavigator.push(presenter);
        ButtonNotificationCountHandler handler = notificationHandler;
        handler.log("mark content as viewed");
        Set viewedKeys = handler.viewedKeys;
        // The viewed keys are stored under the button's name. apply() writes asynchronously, so
        // the in-memory edit is visible at once while the disk write lands later.
        handler.prefs.edit().putStringSet(handler.buttonName, viewedKeys).apply();
        ToolbarItem toolbarItem = handler.button;
        // The badge count is reset and the button notified so the toolbar redraws without the
        // count.
        toolbarItem.notificationCount = 0;
        toolbarItem.notifyChanged();
    }
}
