/*
 * Checks that TriggerEvaluator combines conditions as expected. ConditionAnd holds only when all
 * its children hold, while ConditionOr holds when any one does. The children are an
 * installed-package check and a minimum-Android-version check, evaluated against the Robolectric
 * application.
 */
package com.qualeren.sdk.internal.framework.triggers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TriggerEvaluatorTest {
    @Test
    public void advertTriggerHoldsOnlyWhenEveryConditionHolds() {
        Context context = RuntimeEnvironment.getApplication();
        TriggerEvaluator evaluator = new TriggerEvaluator(context);
        // The app's own package is always installed, so this condition holds; 21 sits below the
        // SDK level Robolectric emulates, while 1000 exceeds it.
        Condition installed = new ConditionRequiredPackages(new String[] {context.getPackageName()});
        Condition oldAndroid = new ConditionMinAndroidVersion(21);
        Condition futureAndroid = new ConditionMinAndroidVersion(1000);
        Condition missingApp = new ConditionRequiredPackages(new String[] {"com.example.not.installed"});

        assertTrue(evaluator.evaluate(new ConditionAnd(new Condition[] {installed, oldAndroid})));
        assertFalse(evaluator.evaluate(new ConditionAnd(new Condition[] {installed, futureAndroid})));
        // The Or holds despite the missing package because oldAndroid holds; with futureAndroid
        // instead, neither child holds.
        assertTrue(evaluator.evaluate(new ConditionOr(new Condition[] {missingApp, oldAndroid})));
        assertFalse(evaluator.evaluate(new ConditionOr(new Condition[] {missingApp, futureAndroid})));
    }
}
