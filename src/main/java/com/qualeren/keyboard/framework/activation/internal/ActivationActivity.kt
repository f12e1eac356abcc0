/*
 * Hosts the keyboard activation onboarding flow. Before super.onCreate it builds an
 * ActivationComponent by hand and maps six onboarding fragment classes to injector providers in a
 * DispatchingAndroidInjector. It then reads the navigator, presenter, keyboard state and
 * onboarding preferences from that component. Fragments get their injectors through
 * androidInjector(). On start an empty navigation state opens IntroFragment, and start, stop and
 * resume fire global callbacks.
 */
package com.qualeren.keyboard.framework.activation.internal

import android.os.Bundle
import android.widget.FrameLayout
import jalbedor.activation.ActivationStepFragment
import activation.ui.ActivationFragment
import app.compose.ConsentFragment
import app.compose.ConsentFragmentHost
import com.aitype.android.theme.twcolorsoundskeyboard.R
import app.home2.IntroFragment
import com.google.common.collect.ImmutableMap
import activationsuccess.ActivationSuccessFragment
import fh.ActivationScreenFragment
import fi.ActivationComponentBuilder
import androidx.appcompat.app.AppCompatActivity
import app.di2.ComponentHolder
import app.di2.SharedProviders
import app.di2.SwitchProvider
import app.errors.FragmentCallbacks
import ud.ActivationComponent
import um.ActivityCallbacks
import app.activation.KeyboardStateProvider
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import app.keyboard2.CallbackHolder
import app.keyboard2.OnboardingCoordinator
import app.keyboard2.OnboardingNavigator
import app.keyboard2.OnboardingPreferences
import app.keyboard2.OnboardingPresenter
import app.keyboard2.SelectionState
import app.keyboard2.ServiceFactory

class ActivationActivity : AppCompatActivity(), HasAndroidInjector, ConsentFragmentHost {

    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * These four fields are set only in onCreate; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: OnboardingCoordinator
    lateinit var navigator: OnboardingNavigator
        private set
    private lateinit var tracker: KeyboardStateProvider
    private lateinit var activationHelper: OnboardingPreferences

    /** The onboarding preferences under the name the consent screen reads them by. */
    val activationHistory: OnboardingPreferences
        get() = activationHelper

    /** The keyboard's state in the system, under the name the screens read it by. */
    val state: KeyboardStateProvider
        get() = tracker

    /** The navigator under the name the click handlers read it by. */
    val navigation: OnboardingNavigator
        get() = navigator

    /**
     * Injection runs before super.onCreate because the superclass may restore fragments that need
     * androidInjector to be ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the activation component and injects this activity.
        val appComponent = ComponentHolder.component
        val builder = ActivationComponentBuilder()
        builder.appComponent = appComponent.appComponentImpl
        builder.activity = this

        val activationComponent = ActivationComponent()
        activationComponent.self = activationComponent
        activationComponent.appComponent = builder.appComponent
        activationComponent.activity = this
        // Each SwitchProvider receives the component and a distinct index from 0 to 5; the same
        // six providers are the values of the injector map below.
        activationComponent.introFragmentProvider = SwitchProvider(activationComponent, 0)
        activationComponent.activationFragmentProvider = SwitchProvider(activationComponent, 1)
        activationComponent.activationStepFragmentProvider = SwitchProvider(activationComponent, 2)
        activationComponent.activationScreenFragmentProvider = SwitchProvider(activationComponent, 3)
        activationComponent.activationSuccessFragmentProvider = SwitchProvider(activationComponent, 4)
        activationComponent.consentFragmentProvider = SwitchProvider(activationComponent, 5)
        val activityInstance = dagger.internal.InstanceFactory.create(this)
        activationComponent.activityInstance = activityInstance
        activationComponent.navigatorProvider =
            app.injection2.DoubleCheck.doubleCheck(ServiceFactory(activityInstance, SharedProviders.providerFactory, 0))

        require(6 >= 0) { "expectedSize cannot be negative but was: 6" }
        // Sized for the six fragment classes put into the map below.
        val injectorFactories =
            ImmutableMap.builderWithExpectedSize<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>(6)
        injectorFactories.put(IntroFragment::class.java, activationComponent.introFragmentProvider as javax.inject.Provider<AndroidInjector.Factory<*>>)
        injectorFactories.put(ActivationFragment::class.java, activationComponent.activationFragmentProvider as javax.inject.Provider<AndroidInjector.Factory<*>>)
        injectorFactories.put(ActivationStepFragment::class.java, activationComponent.activationStepFragmentProvider as javax.inject.Provider<AndroidInjector.Factory<*>>)
        injectorFactories.put(ActivationScreenFragment::class.java, activationComponent.activationScreenFragmentProvider as javax.inject.Provider<AndroidInjector.Factory<*>>)
        injectorFactories.put(ActivationSuccessFragment::class.java, activationComponent.activationSuccessFragmentProvider as javax.inject.Provider<AndroidInjector.Factory<*>>)
        injectorFactories.put(ConsentFragment::class.java, activationComponent.consentFragmentProvider as javax.inject.Provider<AndroidInjector.Factory<*>>)
        // The second map, of injectors keyed by class name, is empty, so only the six classes
        // above can be injected through this activity.
        androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectorFactories.build(), ImmutableMap.of())

        // The presenter and the navigator field each come from a separate get() on
        // navigatorProvider.
        presenter = OnboardingPresenter(activationComponent.navigatorProvider.get() as OnboardingNavigator)
        navigator = activationComponent.navigatorProvider.get() as OnboardingNavigator
        // The keyboard state is taken from the app component, not from the activation component.
        tracker = activationComponent.appComponent.keyboardEnabledChecker()
        activationHelper = activationComponent.onboardingPreferences()

        // Passing true registers FragmentCallbacks(1) for child fragments as well as top-level
        // ones.
        supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentCallbacks(1), true)

        super.onCreate(savedInstanceState)
        // Inflating with a null root ignores the XML root's layout params; the cast below requires
        // that root to be a FrameLayout.
        val view = layoutInflater.inflate(
            R.layout.mocha_activation_activity,
            null,
            false,
        ) ?: throw NullPointerException("rootView")
        setContentView(view as FrameLayout)
    }

    override fun androidInjector() = androidInjector

    override fun onResume() {
        super.onResume()
        // Runs the resume callback only if one has been set.
        CallbackHolder.onResumed?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // The cast requires the presenter to be an OnboardingPresenter, which onCreate always
        // assigns.
        val presenterNavigator = (presenter as OnboardingPresenter).navigator
        // The intro screen opens only when the navigator reports SelectionState.NONE, so a state
        // other than NONE leaves the current screen in place.
        if (presenterNavigator.currentState() == SelectionState.NONE &&
            presenterNavigator.currentState() != SelectionState.SPLASH
        ) {
            presenterNavigator.navigate(IntroFragment())
        }
        // The same visibility callback fires on both start and stop.
        ActivityCallbacks.visibilityChanged?.invoke()
    }

    override fun onStop() {
        super.onStop()
        // Reading the presenter fails when injection did not run.
        presenter
        // Fires only if a visibility callback is set.
        ActivityCallbacks.visibilityChanged?.invoke()
    }
}
