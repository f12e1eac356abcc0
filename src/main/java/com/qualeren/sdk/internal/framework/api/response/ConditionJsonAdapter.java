package com.qualeren.sdk.internal.framework.api.response;

import activation.ui.e_2;

import com.qualeren.sdk.internal.framework.triggers.Condition;
import com.qualeren.sdk.internal.framework.triggers.ConditionAnd;
import com.qualeren.sdk.internal.framework.triggers.ConditionContext;
import com.qualeren.sdk.internal.framework.triggers.ConditionLocation;
import com.qualeren.sdk.internal.framework.triggers.ConditionMinAndroidVersion;
import com.qualeren.sdk.internal.framework.triggers.ConditionNetwork;
import com.qualeren.sdk.internal.framework.triggers.ConditionOr;
import com.qualeren.sdk.internal.framework.triggers.ConditionRequiredPackages;

import java.io.IOException;

import rk.g0_2;
import rk.s_2;
import rk.v_2;
import rk.w_2;
import rk.y_2;

/**
 * Picks the concrete condition adapter by the first JSON key when reading and by the runtime class
 * when writing.
 */
public final class ConditionJsonAdapter extends s_2 {

	public static final ConditionAdapterFactory FACTORY = new ConditionAdapterFactory();

	public final s_2 andAdapter;

	public final s_2 contextAdapter;

	public final s_2 locationAdapter;

	public final s_2 minAndroidVersionAdapter;

	public final s_2 networkAdapter;

	public final s_2 orAdapter;

	public final s_2 requiredPackagesAdapter;

	/**
	 * One adapter per condition subtype is looked up once here and reused for every value.
	 */
	public ConditionJsonAdapter(g0_2 moshi) {
		e_2.t(moshi, "moshi");
		andAdapter = moshi.a(ConditionAnd.class);
		orAdapter = moshi.a(ConditionOr.class);
		contextAdapter = moshi.a(ConditionContext.class);
		locationAdapter = moshi.a(ConditionLocation.class);
		networkAdapter = moshi.a(ConditionNetwork.class);
		minAndroidVersionAdapter = moshi.a(ConditionMinAndroidVersion.class);
		requiredPackagesAdapter = moshi.a(ConditionRequiredPackages.class);
	}

	// The condition type is the first key of the object; it is read from a peeked copy so the chosen adapter sees the whole object.
	@Override
	public final Object c(v_2 jsonReader) {
		e_2.t(jsonReader, "reader");
		// Only this reader type is accepted; any other reader fails the cast with
		// ClassCastException.
		w_2 utf8Reader = (w_2) jsonReader;
		w_2 peekedReader = new w_2(utf8Reader);
		peekedReader.d();
		String nextName = peekedReader.C();
		if (nextName != null) {
			switch (nextName) {
				case "min_android_version":
					return (Condition) minAndroidVersionAdapter.c(jsonReader);
				case "network_connection":
					return (Condition) networkAdapter.c(jsonReader);
				case "or":
					return (Condition) orAdapter.c(jsonReader);
				case "and":
					return (Condition) andAdapter.c(jsonReader);
				case "context":
					return (Condition) contextAdapter.c(jsonReader);
				case "required_packages":
					return (Condition) requiredPackagesAdapter.c(jsonReader);
				case "location":
					return (Condition) locationAdapter.c(jsonReader);
				default:
					break;
			}
		}
		// An unknown or absent first key yields null instead of a condition, so callers must
		// accept null conditions.
		jsonReader.T();
		return null;
	}

	@Override
	public final void g(y_2 writer, Object obj) throws IOException {
		// A condition of none of the seven listed types writes nothing at all.
		Condition condition = (Condition) obj;
		e_2.t(writer, "writer");
		if (condition instanceof ConditionAnd) {
			andAdapter.g(writer, condition);
			return;
		}
		if (condition instanceof ConditionOr) {
			orAdapter.g(writer, condition);
			return;
		}
		if (condition instanceof ConditionContext) {
			contextAdapter.g(writer, condition);
			return;
		}
		if (condition instanceof ConditionLocation) {
			locationAdapter.g(writer, condition);
			return;
		}
		if (condition instanceof ConditionNetwork) {
			networkAdapter.g(writer, condition);
			return;
		}
		if (condition instanceof ConditionMinAndroidVersion) {
			minAndroidVersionAdapter.g(writer, condition);
		} else if (condition instanceof ConditionRequiredPackages) {
			requiredPackagesAdapter.g(writer, condition);
		}
	}
}
