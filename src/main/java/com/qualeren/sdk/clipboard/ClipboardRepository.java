/*
 * Declares the contract for clearing, observing and setting a clipboard override.
 */
package com.qualeren.sdk.clipboard;

import kotlinx.coroutines.flow.StateFlow;

public interface ClipboardRepository {
	void clear();

	StateFlow getObservable();

	void setClipboard(String str, String str2);
}
