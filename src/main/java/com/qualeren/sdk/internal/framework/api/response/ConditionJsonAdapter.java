/*
 * Reads and writes the Condition hierarchy as JSON, choosing a concrete adapter for each condition
 * kind. On reading, the kind comes from the object's first key, taken from a peeked copy of the
 * reader so the chosen adapter still starts at the opening brace. On writing, the runtime class
 * picks the adapter. The registered factory creates this adapter whenever Moshi is asked for
 * Condition.
 */
package com.qualeren.sdk.internal.framework.api.response;

import kotlin.jvm.internal.Intrinsics;

import com.qualeren.sdk.internal.framework.triggers.Condition;
import com.qualeren.sdk.internal.framework.triggers.ConditionAnd;
import com.qualeren.sdk.internal.framework.triggers.ConditionContext;
import com.qualeren.sdk.internal.framework.triggers.ConditionLocation;
import com.qualeren.sdk.internal.framework.triggers.ConditionMinAndroidVersion;
import com.qualeren.sdk.internal.framework.triggers.ConditionNetwork;
import com.qualeren.sdk.internal.framework.triggers.ConditionOr;
import com.qualeren.sdk.internal.framework.triggers.ConditionRequiredPackages;

import java.io.IOException;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class ConditionJsonAdapter extends JsonAdapter {

	/**
	 * Register this factory on the Moshi builder so that requests for Condition reach this
	 * adapter.
	 */
	public static final ConditionAdapterFactory FACTORY = new ConditionAdapterFactory();

	public final JsonAdapter andAdapter;

	public final JsonAdapter contextAdapter;

	public final JsonAdapter locationAdapter;

	public final JsonAdapter minAndroidVersionAdapter;

	public final JsonAdapter networkAdapter;

	public final JsonAdapter orAdapter;

	public final JsonAdapter requiredPackagesAdapter;

	/**
	 * All seven concrete adapters are fetched once, from the same Moshi instance, so a lookup does
	 * not repeat on each call.
	 */
	public ConditionJsonAdapter(Moshi moshi) {
		Intrinsics.checkNotNullParameter(moshi, "moshi");
		andAdapter = moshi.adapter(ConditionAnd.class);
		orAdapter = moshi.adapter(ConditionOr.class);
		contextAdapter = moshi.adapter(ConditionContext.class);
		locationAdapter = moshi.adapter(ConditionLocation.class);
		networkAdapter = moshi.adapter(ConditionNetwork.class);
		minAndroidVersionAdapter = moshi.adapter(ConditionMinAndroidVersion.class);
		requiredPackagesAdapter = moshi.adapter(ConditionRequiredPackages.class);
	}

	// The condition type is the first key of the object; it is read from a peeked copy so the chosen adapter sees the whole object.
	@Override
	public final Object fromJson(JsonReader jsonReader) throws IOException {
		Intrinsics.checkNotNullParameter(jsonReader, "reader");
		JsonReader utf8Reader = (JsonReader) jsonReader;
		// The peeked reader moves on its own, so the main reader stays before the object and the
		// delegate receives the complete object.
		JsonReader peekedReader = utf8Reader.peekJson();
		// Input that is not an object makes beginObject throw. An empty object makes nextName
		// throw.
		peekedReader.beginObject();
		// For example, {"or": [...]} yields "or" and is parsed entirely by orAdapter. Only the
		// first key is checked, so an object whose kind key comes second falls through to the
		// default branch.
		String nextName = peekedReader.nextName();
		if (nextName != null) {
			switch (nextName) {
				case "min_android_version":
					return (Condition) minAndroidVersionAdapter.fromJson(jsonReader);
				case "network_connection":
					return (Condition) networkAdapter.fromJson(jsonReader);
				case "or":
					return (Condition) orAdapter.fromJson(jsonReader);
				case "and":
					return (Condition) andAdapter.fromJson(jsonReader);
				case "context":
					return (Condition) contextAdapter.fromJson(jsonReader);
				case "required_packages":
					return (Condition) requiredPackagesAdapter.fromJson(jsonReader);
				case "location":
					return (Condition) locationAdapter.fromJson(jsonReader);
				default:
					break;
			}
		}
		// An unknown kind is consumed whole and read as null, so parsing continues past it rather
		// than failing.
		jsonReader.skipValue();
		return null;
	}

	@Override
	public final void toJson(JsonWriter writer, Object obj) throws IOException {
		// A null value, or a class not listed below, matches no branch and writes nothing.
		Condition condition = (Condition) obj;
		Intrinsics.checkNotNullParameter(writer, "writer");
		if (condition instanceof ConditionAnd) {
			andAdapter.toJson(writer, condition);
			return;
		}
		if (condition instanceof ConditionOr) {
			orAdapter.toJson(writer, condition);
			return;
		}
		if (condition instanceof ConditionContext) {
			contextAdapter.toJson(writer, condition);
			return;
		}
		if (condition instanceof ConditionLocation) {
			locationAdapter.toJson(writer, condition);
			return;
		}
		if (condition instanceof ConditionNetwork) {
			networkAdapter.toJson(writer, condition);
			return;
		}
		if (condition instanceof ConditionMinAndroidVersion) {
			minAndroidVersionAdapter.toJson(writer, condition);
		} else if (condition instanceof ConditionRequiredPackages) {
			requiredPackagesAdapter.toJson(writer, condition);
		}
	}
}
