/*
 * Resumes a suspended loadEmojiCompat call. It stores the resumed value and sets the label's top
 * bit, then wraps any non-suspended result in a new bm.l_2.
 */
package com.qualeren.sdk.emoji;

public final class EmojiLookupContinuation extends hm.c_2 {
	public Object result;
	public int label;
	public final DefaultEmojiCompatProvider repository;

	public EmojiLookupContinuation(DefaultEmojiCompatProvider defaultEmojiCompatProvider, fm.e_2 continuation) {
		super(continuation);
		this.repository = defaultEmojiCompatProvider;
	}

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		Object loadEmojiCompat = this.repository.loadEmojiCompat(this);
		if (loadEmojiCompat == gm.a_2.COROUTINE_SUSPENDED) {
			return loadEmojiCompat;
		}
		return new bm.l_2(loadEmojiCompat);
	}
}
