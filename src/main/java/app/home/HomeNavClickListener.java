/*
 * Handles taps on the home screen's navigation entries, with the entry fixed by the index given at
 * construction. Each branch takes the owner fragment's view model as a HomePresenter and records a
 * button-tapped event named after the entry. It then either routes through the navigator's router
 * to a screen (wallpapers, stickers, themes) or opens the navigator's shop or news URL. The
 * presenter's navigator must be set before a tap, or getNavigator throws after the event has
 * already been sent.
 */
package app.home;

import android.view.View;


import app.links.LinkOpener;
import kotlin.jvm.internal.Intrinsics;
import com.calsara.keyboard.features.mainApp.core.ScreenType;
import app.tabs.ThemeItem;
import app.tabs.ThemeTypeItem;
import app.tabs.WallpaperItem;

public final class HomeNavClickListener implements View.OnClickListener {
    public final int index;
    public final HomeFragment owner;

    public HomeNavClickListener(HomeFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 is wallpapers, 1 stickers, 2 themes and 3 shop; any other value, negative ones
        // included, opens news. The default label sits before case 0, but Java matches case labels
        // regardless of their order, so 0 still reaches the wallpapers branch.
        switch (index) {
            case 1: {
                int i2 = HomeFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                HomePresenter presenter = (HomePresenter) this.owner.getViewModel();
                // getClass() on a null view model throws NullPointerException here, before any
                // event is sent.
                presenter.getClass();
                presenter.trackEvent("stickers", null);
                HomeNavigator navigator = presenter.getNavigator();
                ScreenType target = ScreenType.Stickers;
                ((com.bumptech.glide.g_2) navigator.router).a(target, null);
                return;
            }
            case 2: {
                int i3 = HomeFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                HomePresenter presenter = (HomePresenter) this.owner.getViewModel();
                presenter.getClass();
                presenter.trackEvent("themes", null);
                HomeNavigator navigator = presenter.getNavigator();
                ScreenType target = ScreenType.Themes;
                // Themes and wallpapers both target ScreenType.Themes; only the wrapped type,
                // ThemeItem here and WallpaperItem for index 0, tells them apart.
                ThemeTypeItem item = new ThemeTypeItem(new ThemeItem(null));
                ((com.bumptech.glide.g_2) navigator.router).a(target, item);
                return;
            }
            case 3: {
                int i4 = HomeFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                HomePresenter presenter = (HomePresenter) this.owner.getViewModel();
                presenter.getClass();
                presenter.trackEvent("shop_link", null);
                HomeNavigator navigator = presenter.getNavigator();
                ((LinkOpener) navigator.linkOpener).openLink((String) navigator.shopUrl, true);
                return;
            }
            default: {
                int i5 = HomeFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                HomePresenter presenter = (HomePresenter) this.owner.getViewModel();
                presenter.getClass();
                presenter.trackEvent("news", null);
                HomeNavigator navigator = presenter.getNavigator();
                ((LinkOpener) navigator.linkOpener).openLink((String) navigator.newsUrl, true);
                return;
            }
            case 0: {
                int i6 = HomeFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                HomePresenter presenter = (HomePresenter) this.owner.getViewModel();
                presenter.getClass();
                presenter.trackEvent("wallpapers", null);
                HomeNavigator navigator = presenter.getNavigator();

                ScreenType target = ScreenType.Themes;

                ThemeTypeItem item = new ThemeTypeItem(new WallpaperItem());
                ((com.bumptech.glide.g_2) navigator.router).a(target, item);
                return;
            }
        }
    }
}
