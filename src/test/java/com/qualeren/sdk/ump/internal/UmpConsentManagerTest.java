/*
 * Drives UmpConsentManager through loading the consent form on a Robolectric activity and then
 * resetting consent, watching the two flags of its ConsentState. The suspend method is invoked
 * through reflection with a continuation that ignores its result, so only the state the call
 * leaves behind is checked. The main looper is idled after each step so that posted work has run
 * before the flags are read. Consent starts off, turns on with the form marked shown, and a reset
 * turns consent off while the form stays marked shown.
 */
package com.qualeren.sdk.ump.internal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import com.qualeren.sdk.ump.ConsentState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UmpConsentManagerTest {
    @Test
    public void consentFormFlowGrantsConsentAndResetTakesItBack() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UmpConsentManager manager = new UmpConsentManager();
        ConsentState state = manager.getConsentState();
        assertFalse(state.getCanShowAds().getValue());
        assertFalse(state.isFormShown().getValue());

        // loadConsentForm returns a Result, so its JVM name is mangled; it is looked up by prefix.
        java.lang.reflect.Method loadConsentForm = null;
        // If several methods match the prefix the last one found is kept; if none matches,
        // loadConsentForm stays null and invoke throws.
        for (java.lang.reflect.Method method : UmpConsentManager.class.getMethods()) {
            if (method.getName().startsWith("loadConsentForm")) {
                loadConsentForm = method;
            }
        }
        loadConsentForm.invoke(manager, activity, new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        });
        // Runs what the load posted to the main thread; without it the flags could still hold
        // their starting values.
        ShadowLooper.idleMainLooper();
        assertTrue(state.getCanShowAds().getValue());
        assertTrue(state.isFormShown().getValue());

        manager.resetConsent();
        ShadowLooper.idleMainLooper();
        assertFalse(state.getCanShowAds().getValue());
        assertTrue(state.isFormShown().getValue());
    }
}
