package com.qualeren.sdk.emoji;

public final class EmojiLookupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
	public int label;
	public final DefaultEmojiCompatProvider repository;

	public EmojiLookupContinuation(DefaultEmojiCompatProvider defaultEmojiCompatProvider, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.repository = defaultEmojiCompatProvider;
	}

	/**
	 * Sets the high bit of label, then re-enters loadEmojiCompat. The suspension marker passes up
	 * unchanged and any other value is wrapped.
	 */
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		Object loadEmojiCompat = this.repository.loadEmojiCompat(this);
		if (loadEmojiCompat == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
			return loadEmojiCompat;
		}
		return new kotlin.Result(loadEmojiCompat);
	}
}
