package com.qualeren.sdk.internal.framework.triggers;

/** The evaluator of location conditions; TriggerEvaluator measures the distance to the last location. */
public final class LocationConditionEvaluator {
}
