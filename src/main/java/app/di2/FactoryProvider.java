/*
 * Creates the member injector for one of six fragment types, chosen by an index fixed at
 * construction. Each overloaded constructor only forwards a fixed index from 0 to 5 to the int
 * constructor, so the static type of the null argument, not its value, decides the fragment.
 * SwitchProvider is the caller that picks these overloads. create() casts its argument to the
 * matching fragment class and returns a MemberInjector over the app graph and the activation
 * component, using a different MemberInjector overload per case.
 */
package app.di2;

import activation.ui.ActivationBenefitsFragment;
import activationsuccess.ActivationSuccessFragment;
import jalbedor.activation.ActivationAddKeyboardFragment;
import app.compose.ConsentFragment;
import app.feature.FeatureFragment;
import app.home2.SplashFragment;
import app.host.ProviderHost;
import ud.ActivationComponent;
import dagger.android.AndroidInjector;
import app.injection.StepVariant;
import app.injection.MemberInjector;
import app.injection.SuccessVariant;
import overloads.OverloadTag;

public final class FactoryProvider implements AndroidInjector.Factory {
    public int index;
    public final DaggerAppComponent module;
    public final ActivationComponent source;

    /**
     * The ModuleMarker overload maps to index 5, which create() handles in its default branch.
     */
    public FactoryProvider(DaggerAppComponent module, ProviderHost providerHost, ModuleMarker marker) {
        this(module, providerHost, 5);
    }

    @Override
    public final AndroidInjector create(Object obj) {
        int i = this.index;
        // The index picks the fragment type this factory injects
        switch (i) {
            // In every case, the cast plus getClass() fails before any injector is built. A null
            // throws NullPointerException and a fragment of the wrong class throws
            // ClassCastException.
            case 0:
                ((ActivationAddKeyboardFragment) obj).getClass();
                return new MemberInjector(this.module, this.source);
            case 1:
                ((ActivationBenefitsFragment) obj).getClass();
                return new MemberInjector(this.module, this.source, 0);
            case 2:
                ((ConsentFragment) obj).getClass();
                return new MemberInjector(this.module, this.source, (Object) null);
            case 3:
                ((SplashFragment) obj).getClass();
                return new MemberInjector(this.module, this.source, (OverloadTag) null);
            case 4:
                ((ActivationSuccessFragment) obj).getClass();
                return new MemberInjector(this.module, this.source, (SuccessVariant) null);
            // Index 5, any larger index and any negative index all land here and expect a
            // FeatureFragment.
            default:
                ((FeatureFragment) obj).getClass();
                return new MemberInjector(this.module, this.source, (StepVariant) null);
        }
    }

    /**
     * Every overload funnels into this constructor. providerHost must be an ActivationComponent,
     * or the cast throws at construction.
     */
    public FactoryProvider(DaggerAppComponent module, ProviderHost providerHost, int i) {
        this.index = i;
        this.module = module;
        // The activation component (SwitchProvider hands it over as its owner ProviderHost).
        this.source = (ActivationComponent) providerHost;
    }

    public FactoryProvider(DaggerAppComponent module, ProviderHost providerHost, ThemeItem themeItem) {
        this(module, providerHost, 3);
    }

    public FactoryProvider(DaggerAppComponent module, ProviderHost providerHost, Object obj) {
        this(module, providerHost, 1);
    }

    public FactoryProvider(DaggerAppComponent module, ProviderHost providerHost, RecentsRequest recentsRequest) {
        this(module, providerHost, 4);
    }

    public FactoryProvider(DaggerAppComponent module, ProviderHost providerHost) {
        this(module, providerHost, 0);
    }

    public FactoryProvider(DaggerAppComponent module, ProviderHost providerHost, ProviderMarker marker) {
        this(module, providerHost, 2);
    }
}
