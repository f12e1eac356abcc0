/*
 * Creates a new MainAppComponent for each MainAppActivity passed to create, all sharing the holder
 * given at construction. The cast throws ClassCastException for any other object, and getClass
 * throws NullPointerException for null.
 */
package app.injection;

import com.calsara.keyboard.features.mainApp.MainAppActivity;

import holder.Provider2Holder;
import dagger.android.AndroidInjector;

public final class MainAppInjectorFactory implements AndroidInjector.Factory {
    public final Provider2Holder instance;

    public MainAppInjectorFactory(Provider2Holder instance) {
        this.instance = instance;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        MainAppActivity activity = (MainAppActivity) obj;
        activity.getClass();
        return new MainAppComponent(this.instance, activity);
    }
}
