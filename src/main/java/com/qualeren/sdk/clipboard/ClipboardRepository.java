package com.qualeren.sdk.clipboard;

import jp.o1_2;

/**
 * Contract for the clipboard override; callers read the current state only through getObservable.
 */
public interface ClipboardRepository {
	void clear();

	o1_2 getObservable();

	void setClipboard(String str, String str2);
}
