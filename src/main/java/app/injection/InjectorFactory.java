/*
 * Creates a member injector for one main-app screen type, picked by an integer index that is fixed
 * when the factory is built. The constructor overloads differ only in the type of an ignored last
 * argument. The type that argument is cast to decides which overload Java picks, and so which
 * index is stored. create casts the target to the class that index expects, so a wrong object
 * throws ClassCastException and a null throws at getClass. It then returns a MemberInjector,
 * ThemesInjector or ComponentConfigurator that shares this factory's holder and MainAppComponent.
 * Index 8 and any value outside 0 to 7 take the default branch.
 */
package app.injection;

import com.calsara.keyboard.features.mainApp.themes.themes.ThemesFragment;

import holder.Provider2Holder;
import app.home.HomeFragment;
import dagger.android.AndroidInjector;
import overloads.OverloadTag;
import search.SearchFragment;
import app.stickers.StickerPackFragment;
import app.themes2.ThemePickerFragment;
import app.themes.ThemesPagerFragment;
import app.factory.WallpaperFragment;
import wallpaper.WallpapersFragment;
import app.wallpaper.WallpaperSetDialog;

public final class InjectorFactory implements AndroidInjector.Factory {
    /**
     * Read only by create; the constructors set it to a value from 0 to 8.
     */
    public int index;
    /**
     * Shared holder, passed on as the target of every injector this factory returns.
     */
    public final Provider2Holder component;
    public final MainAppComponent mainAppComponent;

    /**
     * The overload with no extra argument stores index 0, the HomeFragment branch.
     */
    public InjectorFactory(Provider2Holder component, MainAppComponent mainAppComponent) {
        this(component, mainAppComponent, 0);
    }

    @Override
    public final AndroidInjector create(Object target) {
        int index = this.index;
        MainAppComponent mainAppComponent = this.mainAppComponent;
        Provider2Holder component = this.component;
        switch (index) {
            // Each case casts first, so a mismatched target fails before any injector is built.
            case 0:
                ((HomeFragment) target).getClass();
                // MemberInjector's two-argument constructor stores its own index 0, the
                // HomeFragment branch there.
                return new MemberInjector(component, mainAppComponent);
            case 1:
                ((WallpaperSetDialog) target).getClass();
                // The int overload gives MemberInjector index 1, its WallpaperSetDialog branch;
                // the 0 itself is ignored.
                return new MemberInjector(component, mainAppComponent, 0);
            case 2:
                ((SearchFragment) target).getClass();
                // The Object overload gives MemberInjector index 2, its SearchFragment branch.
                return new MemberInjector(component, mainAppComponent, (Object) null);
            case 3:
                ((StickerPackFragment) target).getClass();
                // The OverloadTag overload gives MemberInjector index 3, its StickerPackFragment
                // branch.
                return new MemberInjector(component, mainAppComponent, (OverloadTag) null);
            case 4:
                ((ThemePickerFragment) target).getClass();
                // Chains to ThemesInjector's OverloadTag constructor, which stores index 0, its
                // ThemePickerFragment branch.
                return new ThemesInjector(component, mainAppComponent);
            case 5:
                ((ThemesFragment) target).getClass();
                // Chains to ThemesInjector's ThemesLayoutListener constructor, which stores index
                // 1, its ThemesFragment branch.
                return new ThemesInjector(component, mainAppComponent, 0);
            case 6:
                ((ThemesPagerFragment) target).getClass();
                // The PagerVariant overload gives MemberInjector index 4, its ThemesPagerFragment
                // branch.
                return new MemberInjector(component, mainAppComponent, (PagerVariant) null);
            case 7:
                ((WallpaperFragment) target).getClass();
                // Chains to ThemesInjector's WallpaperVariant constructor, which stores index 2,
                // its WallpaperFragment branch.
                return new ThemesInjector(component, mainAppComponent, (Object) null);
            // Index 8, and any value outside 0 to 7, lands here.
            default:
                ((WallpapersFragment) target).getClass();
                return new ComponentConfigurator(component, mainAppComponent);
        }
    }

    /**
     * Every other constructor delegates here with a fixed index.
     */
    public InjectorFactory(Provider2Holder component, MainAppComponent mainAppComponent, int index) {
        this.index = index;
        this.component = component;
        this.mainAppComponent = mainAppComponent;
    }

    /**
     * Object overload: index 1, WallpaperSetDialog.
     */
    public InjectorFactory(Provider2Holder component, MainAppComponent mainAppComponent, Object unused) {
        this(component, mainAppComponent, 1);
    }

    /**
     * OverloadTag overload: index 2, SearchFragment.
     */
    public InjectorFactory(Provider2Holder component, MainAppComponent mainAppComponent, OverloadTag unused) {
        this(component, mainAppComponent, 2);
    }

    /**
     * FilterBindingComponent overload: index 4, ThemePickerFragment.
     */
    public InjectorFactory(Provider2Holder component, MainAppComponent mainAppComponent, FilterBindingComponent unused) {
        this(component, mainAppComponent, 4);
    }

    /**
     * AutoClearedValue overload: index 3, StickerPackFragment.
     */
    public InjectorFactory(Provider2Holder component, MainAppComponent mainAppComponent, AutoClearedValue unused) {
        this(component, mainAppComponent, 3);
    }

    /**
     * FilterViewHolder overload: index 7, WallpaperFragment.
     */
    public InjectorFactory(Provider2Holder component, MainAppComponent mainAppComponent, FilterViewHolder unused) {
        this(component, mainAppComponent, 7);
    }

    /**
     * ThemeListItem overload: index 5, ThemesFragment.
     */
    public InjectorFactory(Provider2Holder component, MainAppComponent mainAppComponent, ThemeListItem unused) {
        this(component, mainAppComponent, 5);
    }

    /**
     * ModuleContainer overload: index 8, the default WallpapersFragment branch.
     */
    public InjectorFactory(Provider2Holder component, MainAppComponent mainAppComponent, ModuleContainer unused) {
        this(component, mainAppComponent, 8);
    }

    /**
     * SelectionState overload: index 6, ThemesPagerFragment.
     */
    public InjectorFactory(Provider2Holder component, MainAppComponent mainAppComponent, SelectionState unused) {
        this(component, mainAppComponent, 6);
    }
}
