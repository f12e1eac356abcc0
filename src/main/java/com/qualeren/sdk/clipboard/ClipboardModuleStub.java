/*
 * Declares an empty final class with no fields or methods.
 */
package com.qualeren.sdk.clipboard;

public final class ClipboardModuleStub {
}
