/*
 * Resumes initializeProvider after a suspension. It stores the resumed value, sets the label's top
 * bit to flag re-entry, and returns initializeProvider's result as is, including the suspended
 * marker.
 */
package com.qualeren.sdk.emoji;

public final class EmojiInitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
	public int label;
	public final DefaultEmojiCompatProvider repository;

	public EmojiInitContinuation(DefaultEmojiCompatProvider defaultEmojiCompatProvider, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.repository = defaultEmojiCompatProvider;
	}

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.repository.initializeProvider(this);
	}
}
