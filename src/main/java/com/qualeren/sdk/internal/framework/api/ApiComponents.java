/*
 * Builds one component when constructed, passing the given context and this instance to external
 * helpers, and keeps it in a public field.
 */
package com.qualeren.sdk.internal.framework.api;

import android.content.Context;

import androidx.work.h0_2;

import bm.n_2;

import app.overscroll.q0_2;

public final class ApiComponents {

	public final n_2 component;

	public ApiComponents(Context context) {
		component = h0_2.f0(new q0_2(28, this, context));
	}
}
