/*
 * Holds one shared static value, built once from the number 6.
 */
package com.qualeren.sdk.di;

public abstract class DiModule {
    public static final mi.d_2 defaultLimit = new mi.d_2(6);
}
