/*
 * Decides whether a trigger condition holds on this device right now. evaluate dispatches on the
 * condition's concrete type. An AND goes to LogicalConditionEvaluator with this evaluator passed
 * along, and an OR recurses into evaluate for each child. The leaf types check keyboardContext,
 * installed packages, Build.VERSION.SDK_INT or lastLocation. keyboardContext and lastLocation are
 * plain mutable fields read at evaluation time, so whoever updates them decides what later
 * evaluations see. Any condition type not handled here evaluates to false.
 */
package com.qualeren.sdk.internal.framework.triggers;

import android.content.Context;
import android.location.Location;
import android.os.Build;

import androidx.fragment.app.b1_2;

import com.qualeren.sdk.KeyboardContext;

import kotlin.jvm.internal.Intrinsics;

public final class TriggerEvaluator {

  public final Context context;
  /**
   * Starts as NONE, so context conditions of the first kind fail until a real context is assigned.
   */
  public KeyboardContext keyboardContext;
  public final LogicalConditionEvaluator andEvaluator;
  public final LogicalConditionEvaluator orEvaluator;
  public final ContextConditionEvaluator contextEvaluator;
  public final b1_2 packageEvaluator;
  public final b1_2 versionEvaluator;
  public final LocationConditionEvaluator locationEvaluator;
  /**
   * Assigned by AdvertsViewModel. Within this class it is only stored, never called.
   */
  public kotlin.jvm.functions.Function0 locationListener;
  /**
   * While this is null, every location condition is false.
   */
  public Location lastLocation;

  public TriggerEvaluator(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    this.keyboardContext = KeyboardContext.NONE.INSTANCE;
    this.andEvaluator = new LogicalConditionEvaluator();
    this.orEvaluator = new LogicalConditionEvaluator();
    this.contextEvaluator = new ContextConditionEvaluator();
    this.packageEvaluator = new b1_2(0, 0, 0);
    this.versionEvaluator = new b1_2(0, 0, 0);
    this.locationEvaluator = new LocationConditionEvaluator();
  }

  public final boolean evaluate(Condition condition) {
    Intrinsics.checkNotNullParameter(condition, "condition");
    boolean result = true;
    if (condition instanceof ConditionAnd) {
      ConditionAnd and = (ConditionAnd) condition;
      andEvaluator.getClass();
      result = LogicalConditionEvaluator.conditionMatches(and, this);
    } else if (condition instanceof ConditionOr) {
      ConditionOr or = (ConditionOr) condition;
      orEvaluator.getClass();
      // An OR with a null or empty list is false. The loop stops at the first child that matches.
      result = false;
      Condition[] array = or.conditions;
      if (array != null) {
        for (Condition condition1 : array) {
          if (evaluate(condition1)) {
            result = true;
            break;
          }
        }
      }
    } else if (condition instanceof ConditionContext) {
        ConditionContext conditionContext = (ConditionContext) condition;
        KeyboardContext keyboardContext = this.keyboardContext;
        contextEvaluator.getClass();
        Intrinsics.checkNotNullParameter(keyboardContext, "data");
        ContextType contextType = conditionContext.context;
        // Maps the enum to its ordinal plus one, and null to -1. For example, the second constant
        // gives 2, which accepts only the BROWSER context.
        int i = contextType == null ? -1 : contextType.ordinal() + 1;
        // The first constant matches any keyboard context except NONE and PASSWORD. result is
        // still true at this point.
        if (i == 1) {
          if (Intrinsics.areEqual(keyboardContext, KeyboardContext.NONE.INSTANCE)) {
            return false;
          } else {
            if (Intrinsics.areEqual(keyboardContext, KeyboardContext.PASSWORD.INSTANCE)) {
              return false;
            } else {
              return result;
            }
          }
        } else if (i == 2) {
          return Intrinsics.areEqual(keyboardContext, KeyboardContext.BROWSER.INSTANCE);
        } else if (i == 3) {
           return Intrinsics.areEqual(keyboardContext, KeyboardContext.MESSAGING.INSTANCE);
        } else {
          // A null context type, or any constant past the third, fails.
          return false;
        }
    } else if (condition instanceof ConditionRequiredPackages) {
      ConditionRequiredPackages conditionRequiredPackages = (ConditionRequiredPackages) condition;
      packageEvaluator.getClass();
      Context context = this.context;
      Intrinsics.checkNotNullParameter(context, "data");
      // Every listed package must resolve through the PackageManager. The first lookup that throws
      // makes the whole condition false, and an empty list passes.
      for (String str : conditionRequiredPackages.packages) {
        try {
          context.getPackageManager().getPackageInfo(str, 0);
        } catch (Exception unused) {
          return false;
        }
      }
    } else if (condition instanceof ConditionMinAndroidVersion) {
      ConditionMinAndroidVersion conditionMinAndroidVersion = (ConditionMinAndroidVersion) condition;
      versionEvaluator.getClass();
      Integer num = conditionMinAndroidVersion.minAndroidVersion;
      // A null minimum counts as 0 and always passes. For example, a minimum of 26 on a device at
      // SDK 24 fails.
      if ((num != null ? num.intValue() : 0) > Build.VERSION.SDK_INT) {
        return false;
      }
    } else if (condition instanceof ConditionLocation) {
      ConditionLocation conditionLocation = (ConditionLocation) condition;
      Location location = this.lastLocation;
      locationEvaluator.getClass();
      float[] results = new float[1];
      if (location != null) {
        ConditionLocation.Location location2 = conditionLocation.location;
        // Latitude, longitude and radius must all be present. If any one is missing, the condition
        // fails.
        if ((location2 != null ? location2.lat : null) != null && location2.getLong() != null) {
          Integer num2 = location2.radius;
          if (num2 != null) {
            android.location.Location.distanceBetween(location2.lat, location2.getLong(), location.getLatitude(), location.getLongitude(), results);
            // distanceBetween writes metres into results[0]. For example, a point 320.5 m away
            // passes a radius of 500 but not 300.
            return results[0] <= ((float) num2.intValue());
          } else {
            return false;
          }
        } else {
            return false;
        }
      } else {
          return false;
      }
    } else {
      return false;
    }
    return result;
  }
}
