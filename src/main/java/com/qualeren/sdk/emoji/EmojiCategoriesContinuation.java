/*
 * Resumes a suspended awaitEmojiLoad call. It stores the resumed value, sets the label's top bit
 * to flag re-entry, and wraps any result other than the suspended marker in a new bm.l_2.
 */
package com.qualeren.sdk.emoji;

public final class EmojiCategoriesContinuation extends hm.c_2 {
	public Object result;
	public int label;
	public final DefaultEmojiCompatProvider repository;

	public EmojiCategoriesContinuation(DefaultEmojiCompatProvider defaultEmojiCompatProvider, fm.e_2 continuation) {
		super(continuation);
		this.repository = defaultEmojiCompatProvider;
	}

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		Object awaitEmojiLoad = this.repository.awaitEmojiLoad(this);
		if (awaitEmojiLoad == gm.a_2.COROUTINE_SUSPENDED) {
			return awaitEmojiLoad;
		}
		return new bm.l_2(awaitEmojiLoad);
	}
}
