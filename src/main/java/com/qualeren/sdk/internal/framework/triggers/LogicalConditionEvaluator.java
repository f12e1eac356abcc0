package com.qualeren.sdk.internal.framework.triggers;

import kotlin.jvm.internal.Intrinsics;

/** Evaluates the "and" conditions of a trigger over their children, through the trigger evaluator. */
public final class LogicalConditionEvaluator {

  /**
   * Logical AND over the child conditions. A null or empty array matches, and evaluation stops at
   * the first child that fails.
   */
  public static boolean conditionMatches(ConditionAnd condition, TriggerEvaluator data) {
    Intrinsics.checkNotNullParameter(condition, "condition");
    Intrinsics.checkNotNullParameter(data, "data");
    Condition[] conditions = condition.getConditions();
    if (conditions != null) {
      for (Condition child : conditions) {
        if (!data.evaluate(child)) {
          return false;
        }
      }
    }
    return true;
  }
}
