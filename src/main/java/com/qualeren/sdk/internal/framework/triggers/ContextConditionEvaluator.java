package com.qualeren.sdk.internal.framework.triggers;

/** The evaluator of context conditions; TriggerEvaluator does the matching against the keyboard context. */
public final class ContextConditionEvaluator {
}
