/*
 * Drives onboarding by replacing the fragment in R.id.fragment_container of the activity's support
 * fragment manager. currentScreen maps the type of the first fragment the manager lists to an
 * OnboardingScreen. Each show method replaces the container only when its screen is not already
 * the current one. navigateToCorrectNextActivationStep picks its step from two
 * UncachedInputMethodManagerUtils checks. navigate replaces the container with any fragment and
 * skips that check.
 */
package app.keyboard2;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import kotlin.collections.CollectionsKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.activation.ActivationLauncher;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.keyboard.framework.activation.internal.ActivationActivity;
import com.qualeren.keyboard.inputmethod.latin.utils.UncachedInputMethodManagerUtils;

import activationsuccess.ActivationSuccessFragment;

import activation.ui.ActivationBenefitsFragment;

import app.compose.ConsentFragment;

import app.home2.SplashFragment;

import app.feature.FeatureFragment;

import java.util.List;

import jalbedor.activation.ActivationAddKeyboardFragment;

public final class OnboardingNavigator {
    public final ActivationActivity activity;
    /**
     * Taken once from the activity; both the screen check and every transaction go through this
     * one manager.
     */
    public final FragmentManager fragmentManager;

    public OnboardingNavigator(ActivationActivity activity, ActivationLauncher activationExtensions) {
        this.activity = activity;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        this.fragmentManager = supportFragmentManager;
    }

    // The screen is derived from the last fragment in the manager.
    public final OnboardingScreen currentScreen() {
        List fragments = this.fragmentManager.getFragments();
        // Only the first listed fragment is examined. firstOrNull gives null for an empty list,
        // and null fails every instanceof test, so an empty container yields NONE.
        Fragment fragment = (Fragment) CollectionsKt.firstOrNull(fragments);
        if (fragment instanceof SplashFragment) {
            return OnboardingScreen.SPLASH;
        }
        if (fragment instanceof ActivationBenefitsFragment) {
            return OnboardingScreen.BENEFITS;
        }
        if (fragment instanceof ConsentFragment) {
            return OnboardingScreen.COLLECT_DATA;
        }
        if (fragment instanceof ActivationAddKeyboardFragment) {
            return OnboardingScreen.ADD_KEYBOARD;
        }
        if (fragment instanceof FeatureFragment) {
            return OnboardingScreen.SWITCH_KEYBOARD;
        }
        // A fragment of any other type, for example one handed to navigate, also gives NONE.
        return fragment instanceof ActivationSuccessFragment ? OnboardingScreen.SUCCESS : OnboardingScreen.NONE;
    }

    public final void showAddKeyboard() {
        // The guard in each show method sees only transactions that have already run.
        // commitAllowingStateLoss only schedules the transaction, so two calls made before it
        // executes both see the old screen and both replace the container.
        if (currentScreen() != OnboardingScreen.ADD_KEYBOARD) {
            replaceFragment(new ActivationAddKeyboardFragment());
        }
    }

    public final void showCollectData() {
        if (currentScreen() != OnboardingScreen.COLLECT_DATA) {
            replaceFragment(new ConsentFragment());
        }
    }

    public final void showSuccess() {
        if (currentScreen() != OnboardingScreen.SUCCESS) {
            replaceFragment(new ActivationSuccessFragment());
        }
    }

    public final void showSwitchKeyboard() {
        if (currentScreen() != OnboardingScreen.SWITCH_KEYBOARD) {
            replaceFragment(new FeatureFragment());
        }
    }

    // The names under which the activity, the screens and the click handlers call the methods
    // above.
    public final OnboardingScreen currentState() {
        return currentScreen();
    }

    /**
     * Unlike the show methods, this replaces the container unconditionally, even when the same
     * screen is already showing.
     */
    public final void navigate(Fragment fragment) {
        replaceFragment(fragment);
    }

    public final void navigateToConsent() {
        showCollectData();
    }

    public final void navigateToKeyboardEnabling() {
        showAddKeyboard();
    }

    public final void navigateToKeyboardSelection() {
        showSwitchKeyboard();
    }

    public final void openNextStep() {
        navigateToCorrectNextActivationStep();
    }

    public final void openKeyboardPicker() {
        showSwitchKeyboard();
    }

    public final void openKeyboardSettings() {
        showAddKeyboard();
    }

    public final void showCompleted() {
        showSuccess();
    }

    /**
     * After the consent screen: the success screen when the keyboard is enabled and selected, the
     * switch step when it is only enabled, else the add-keyboard step.
     */
    public final void navigateToCorrectNextActivationStep() {
        // The service is looked up on every call, and both checks below share it.
        InputMethodManager inputMethodManager =
                (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Order matters here. The else-if chain takes the first true branch, so testing
        // isImeEnabled first would send a keyboard that passes both checks to the switch step
        // instead of success.
        if (UncachedInputMethodManagerUtils.isImeFullyEnabled(this.activity, inputMethodManager)) {
            showSuccess();
        } else if (UncachedInputMethodManagerUtils.isImeEnabled(this.activity, inputMethodManager)) {
            showSwitchKeyboard();
        } else {
            showAddKeyboard();
        }
    }

    public final void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        // replace removes whatever fragments the container holds before adding this one. No tag is
        // given, so currentScreen can identify screens only by type.
        transaction.replace(R.id.fragment_container, fragment, null);
        // commitAllowingStateLoss does not throw when it is called after the activity has saved
        // its state, but a change committed then can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }
}
