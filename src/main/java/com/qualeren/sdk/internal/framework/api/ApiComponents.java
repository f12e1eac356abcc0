package com.qualeren.sdk.internal.framework.api;

import android.content.Context;

import kotlin.Lazy;

import app.overscroll.q0_2;

public final class ApiComponents {

	public final Lazy component;

	public ApiComponents(Context context) {
		// The component is created from this instance and the given context.
		component = kotlin.LazyKt.lazy(new q0_2(28, this, context));
	}
}
