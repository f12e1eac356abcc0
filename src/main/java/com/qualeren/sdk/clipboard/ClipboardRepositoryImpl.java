package com.qualeren.sdk.clipboard;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ClipboardRepositoryImpl implements ClipboardRepository {
		/**
	 * Seeded with an empty ClipboardOverride (null description, empty text) before any set or
	 * clear call.
	 */
	public final MutableStateFlow observable = StateFlowKt.MutableStateFlow(new ClipboardOverride());

	/**
	 * Both writes replace the observable's value at once; collectors see the new override.
	 */
	public final void clear() {
		this.observable.setValue(new ClipboardOverride());
	}

	public final StateFlow getObservable() {
		return this.observable;
	}

	/**
	 * The text must not be null; the description may be.
	 */
	public final void setClipboard(String str, String str2) {
		Intrinsics.checkNotNullParameter(str2, "text");
		this.observable.setValue(new ClipboardOverride(str, str2));
	}
}
