package app.injection;

import com.calsara.keyboard.features.mainApp.MainAppActivity;

import holder.Provider2Holder;
import injectors.InstanceInjector;
import injectors.InstanceInjectorFactory;

/**
 * Creates a new MainAppComponent for each MainAppActivity. That component then acts as the
 * activity's injector.
 */
public final class MainAppInjectorFactory implements InstanceInjectorFactory {
    public final Provider2Holder instance;

    public MainAppInjectorFactory(Provider2Holder instance) {
        this.instance = instance;
    }

    @Override
    public final InstanceInjector create(Object obj) {
        // The cast rejects other types, and getClass() rejects null before the component is built.
        MainAppActivity activity = (MainAppActivity) obj;
        activity.getClass();
        return new MainAppComponent(this.instance, activity);
    }
}
