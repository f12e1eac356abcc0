/*
 * Lets Moshi build the polymorphic Condition adapter only when the requested type is Condition
 * itself. Every other type is declined with null, so Moshi moves on to its other factories and
 * built-in adapters.
 */
package com.qualeren.sdk.internal.framework.api.response;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.internal.framework.triggers.Condition;

import java.lang.reflect.Type;
import java.util.Set;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;

public final class ConditionAdapterFactory implements JsonAdapter.Factory {

	@Override
	public final JsonAdapter create(Type type, Set set, Moshi moshi) {
		ConditionJsonAdapter conditionJsonAdapter = null;
		// Comparing the raw type ignores generic parameters, and the annotation set is not
		// consulted at all.
		if (Intrinsics.areEqual(com.squareup.moshi.Types.getRawType(type), Condition.class)) {
			Intrinsics.checkNotNull(moshi);
			conditionJsonAdapter = new ConditionJsonAdapter(moshi);
		}
		return conditionJsonAdapter;
	}
}
