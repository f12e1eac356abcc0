/*
 * Holds one shared default value, created once when the class loads.
 */
package com.qualeren.sdk.internal.framework.data;

public abstract class DataDefaults {

	public static final mi.d_2 DEFAULT_VALUE = new mi.d_2(9);
}
