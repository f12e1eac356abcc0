/*
 * Holds one shared static value, built once from the number 5.
 */
package com.qualeren.sdk.clipboard;

public abstract class ClipboardModule {
    public static final mi.d_2 dispatcherLimit = new mi.d_2(5);
}
