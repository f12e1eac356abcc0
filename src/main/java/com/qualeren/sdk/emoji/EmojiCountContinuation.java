/*
 * Resumes a suspended loadFromIo call, storing the resumed value and setting the label's top bit
 * so the re-entered call knows it is resuming.
 */
package com.qualeren.sdk.emoji;

public final class EmojiCountContinuation extends hm.c_2 {
	public Object result;
	public int label;
	public final DefaultEmojiCompatProvider repository;

	public EmojiCountContinuation(DefaultEmojiCompatProvider defaultEmojiCompatProvider, fm.e_2 continuation) {
		super(continuation);
		this.repository = defaultEmojiCompatProvider;
	}

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		Object loadFromIo = this.repository.loadFromIo(this);
		// The suspended marker is passed back unwrapped so the caller suspends as well; any other
		// value is wrapped.
		if (loadFromIo == gm.a_2.COROUTINE_SUSPENDED) {
			return loadFromIo;
		}
		return new bm.l_2(loadFromIo);
	}
}
