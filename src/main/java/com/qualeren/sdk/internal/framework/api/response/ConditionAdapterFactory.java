package com.qualeren.sdk.internal.framework.api.response;

import activation.ui.e_2;

import com.qualeren.sdk.internal.framework.triggers.Condition;

import java.lang.reflect.Type;
import java.util.Set;

import rk.g0_2;
import rk.r_2;
import rk.s_2;

public final class ConditionAdapterFactory implements r_2 {

	/**
	 * Supplies a ConditionJsonAdapter only when the type is Condition; every other type yields
	 * null, and annotations are ignored.
	 */
	@Override
	public final s_2 a(Type type, Set set, g0_2 moshi) {
		ConditionJsonAdapter conditionJsonAdapter = null;
		if (e_2.j(e_2.b0(type), Condition.class)) {
			e_2.q(moshi);
			conditionJsonAdapter = new ConditionJsonAdapter(moshi);
		}
		return conditionJsonAdapter;
	}
}
