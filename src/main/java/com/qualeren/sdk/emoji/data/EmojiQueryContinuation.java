/*
 * Re-enters EmojiAssetSource.fetchEmoji with a null argument, setting the label's top bit to mark
 * resumption; text persists across suspensions.
 */
package com.qualeren.sdk.emoji.data;

public final class EmojiQueryContinuation extends hm.c_2 {
	public String text;
	public Object result;
	public int label;
	public final EmojiAssetSource repository;

	public EmojiQueryContinuation(EmojiAssetSource emojiAssetSource, fm.e_2 continuation) {
		super(continuation);
		this.repository = emojiAssetSource;
	}

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.repository.fetchEmoji(null, this);
	}
}
