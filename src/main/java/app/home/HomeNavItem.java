/*
 * Describes one navigation tab, chosen by tabIndex, and opens its content in the given
 * FragmentManager. getViewType and getTargetClass map the index to a drawable resource and a
 * fragment class. select builds the matching fragment with its arguments and hands it to h0_2.q0.
 * Tab 0 is home, tab 1 stickers and every other index themes, and select accepts only the PackItem
 * kind that its tab understands.
 */
package app.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.h0_2;

import com.aitype.android.theme.twcolorsoundskeyboard.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.tabs.BackgroundItem;
import app.tabs.PackItem;
import app.tabs.SelectableItem;
import app.tabs.StickerPackItem;
import app.tabs.ThemeItem;
import app.tabs.ThemeTypeItem;
import app.tabs.WallpaperItem;
import app.stickers.pack.StickerPackFragmentDialog;
import app.stickers.StickerPackFragment;
import app.themes.ThemesPagerFragment;

public final class HomeNavItem implements SelectableItem {
    public final int tabIndex;
    public final FragmentManager fragmentManager;


    public HomeNavItem(FragmentManager fragmentManager, int tabIndex) {
        this.tabIndex = tabIndex;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final int getViewType() {
        // Index 0 returns the items_3 drawable and 1 the items_2 one; any other index, such as 2
        // or -1, returns items_1.
        switch (this.tabIndex) {
            case 0:
                return R.drawable.mocha_ma_navbar_items_3_icon;
            case 1:
                return R.drawable.mocha_ma_navbar_items_2_icon;
            default:
                return R.drawable.mocha_ma_navbar_items_1_icon;
        }
    }

    @Override
    public final Class getTargetClass() {
        switch (this.tabIndex) {
            case 1:
                return StickerPackFragment.class;
            default:
                return ThemesPagerFragment.class;
            case 0:
                return HomeFragment.class;
        }
    }

    @Override
    public final void showIn(Fragment fragment) {
    }

    @Override
    public final void select(PackItem itemPack) {
        FragmentManager fragmentManager = this.fragmentManager;
        switch (this.tabIndex) {
            case 1:
                // Any PackItem other than null or a StickerPackItem falls through to the
                // IllegalArgumentException below.
                if (itemPack == null || (itemPack instanceof StickerPackItem)) {
                    // Past the outer check itemPack is null or a StickerPackItem, so this test is
                    // true only for null, which opens the plain StickerPackFragment.
                    if (itemPack == null || !(itemPack instanceof StickerPackItem)) {

                        StickerPackFragment stickerPackFragment = new StickerPackFragment();
                        h0_2.q0(fragmentManager, stickerPackFragment, false, 6);
                        return;
                    }
                    String packId = ((StickerPackItem) itemPack).packId;
                    Intrinsics.checkNotNullParameter(packId, "id");
                    Fragment detailFragment = new StickerPackFragmentDialog();
                    Bundle bundle = new Bundle();
                    // The pack id is passed as a fragment argument under the key sticker_pack_key.
                    bundle.putString("sticker_pack_key", packId);
                    detailFragment.setArguments(bundle);
                    h0_2.q0(fragmentManager, detailFragment, false, 6);
                    return;

                }
                throw new IllegalArgumentException();
            default:
                if (itemPack != null && !(itemPack instanceof ThemeTypeItem)) {
                    throw new IllegalArgumentException();
                }
                int themesTab = ThemesPagerFragment.TAB_THEMES;
                ThemeTypeItem themeTypeItem = (ThemeTypeItem) itemPack;
                // A null itemPack yields a null type; then neither branch below matches, and the
                // pager gets an empty bundle.
                BackgroundItem backgroundItem = themeTypeItem == null ? null : themeTypeItem.type;
                Bundle bundle2 = new Bundle();
                // A ThemeItem type sets position 0 and also stores the whole ThemeTypeItem as
                // params; a WallpaperItem type sets position 1 without params.
                if (backgroundItem instanceof ThemeItem) {
                    bundle2.putInt("position", 0);
                    bundle2.putSerializable("params", themeTypeItem);
                } else if (backgroundItem instanceof WallpaperItem) {
                    bundle2.putInt("position", 1);
                }
                ThemesPagerFragment pagerFragment = new ThemesPagerFragment();
                pagerFragment.setArguments(bundle2);
                h0_2.q0(fragmentManager, pagerFragment, false, 6);
                return;
            case 0:
                // The home tab takes no item: anything non-null throws IllegalArgumentException.
                if (itemPack == null) {
                    HomeFragment fragment = new HomeFragment();
                    int entries = this.fragmentManager.getBackStackEntryCount();
                    // true is passed only when the back stack is non-empty, and
                    // this tab uses 2 where the others use 6.
                    h0_2.q0(fragmentManager, fragment, entries > 0, 2);
                    return;
                }
                throw new IllegalArgumentException();
        }
    }

}
