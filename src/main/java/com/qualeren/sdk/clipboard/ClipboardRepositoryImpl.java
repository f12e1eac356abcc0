package com.qualeren.sdk.clipboard;

import jp.d1_2;
import jp.o1_2;
import jp.q1_2;

public final class ClipboardRepositoryImpl implements ClipboardRepository {
	public final lp.e_2 scope = bh.e_2.g();
	/**
	 * Seeded with an empty ClipboardOverride (null description, empty text) before any set or
	 * clear call.
	 */
	public final q1_2 observable = d1_2.b(new ClipboardOverride());

	/**
	 * Neither write touches the observable inline; each hands a continuation to this scope and
	 * returns.
	 */
	public final void clear() {
		ClearClipboardContinuation clearClipboardContinuation = new ClearClipboardContinuation(this, null);
		rj.c_2.a(this.scope, null, clearClipboardContinuation, 3);
	}

	public final o1_2 getObservable() {
		return this.observable;
	}

	/**
	 * The text is checked here as well as in the continuation's constructor.
	 */
	public final void setClipboard(String str, String str2) {
		bh.e_2.t(str2, "text");
		SetClipboardContinuation setClipboardContinuation = new SetClipboardContinuation(this, str, str2, null);
		rj.c_2.a(this.scope, null, setClipboardContinuation, 3);
	}
}
