package com.qualeren.sdk.clipboard;

import kotlin.jvm.internal.Intrinsics;
import jp.d1_2;
import jp.o1_2;
import jp.q1_2;

public final class ClipboardRepositoryImpl implements ClipboardRepository {
	public final lp.e_2 scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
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
		kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, clearClipboardContinuation);
	}

	public final o1_2 getObservable() {
		return this.observable;
	}

	/**
	 * The text is checked here as well as in the continuation's constructor.
	 */
	public final void setClipboard(String str, String str2) {
		Intrinsics.checkNotNullParameter(str2, "text");
		SetClipboardContinuation setClipboardContinuation = new SetClipboardContinuation(this, str, str2, null);
		kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, setClipboardContinuation);
	}
}
