package com.qualeren.sdk.internal.framework.data;

import java.util.List;

public abstract class LocaleUtils2 implements kotlin.jvm.functions.Function2 {

	// Returns the part after "_" of a locale such as "en_GB", or null when there is no single "_".
	public static String extractRegion(String locale) {
		if (locale == null) return null;
		// Example: "en" and "zh_Hant_TW" both give null; "en_GB" gives "GB".
		List parts = java.util.Arrays.asList(locale.split("_", -1));
		return parts.size() == 2 ? (String) parts.get(1) : null;
	}
}
