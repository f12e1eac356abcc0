/*
 * Returns a new InjectorFactory on every get call. It turns this provider's index into the
 * InjectorFactory overload whose index handles the class that MainAppComponent registers for this
 * provider. The two numberings differ: provider index 1 passes a SelectionState null and so yields
 * factory index 6, the ThemesPagerFragment branch. Provider index 4 yields factory index 1, the
 * WallpaperSetDialog branch.
 */
package app.injection;

import overloads.OverloadTag;
import app.injection2.Provider2;

public final class InjectorFactoryProvider implements Provider2 {
    public final int index;
    public final MainAppComponent owner;

    public InjectorFactoryProvider(MainAppComponent owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        int index = this.index;
        // Both the holder and the owner itself come from the owner, so every factory shares that
        // component's state.
        MainAppComponent owner = this.owner;
        switch (index) {
            case 0:
                return new InjectorFactory(owner.component, owner.self);
            case 1:
                return new InjectorFactory(owner.component, owner.self, (SelectionState) null);
            case 2:
                return new InjectorFactory(owner.component, owner.self, (ModuleContainer) null);
            case 3:
                return new InjectorFactory(owner.component, owner.self, (FilterViewHolder) null);
            case 4:
                return new InjectorFactory(owner.component, owner.self, (Object) null);
            case 5:
                return new InjectorFactory(owner.component, owner.self, (ThemeListItem) null);
            case 6:
                return new InjectorFactory(owner.component, owner.self, (FilterBindingComponent) null);
            case 7:
                return new InjectorFactory(owner.component, owner.self, (AutoClearedValue) null);
            // Index 8, and any other value, yields factory index 2, the SearchFragment branch.
            default:
                return new InjectorFactory(owner.component, owner.self, (OverloadTag) null);
        }
    }
}
