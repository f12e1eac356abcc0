package com.qualeren.sdk.emoji.data;

public final class EmojiQueryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public String text;
	public Object result;
	public int label;
	public final EmojiAssetSource repository;

	public EmojiQueryContinuation(EmojiAssetSource emojiAssetSource, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.repository = emojiAssetSource;
	}

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		// The text field is not passed; fetchEmoji receives null plus this frame.
		return this.repository.fetchEmoji(null, this);
	}
}
