package com.qualeren.sdk.emoji;

public final class EmojiCategoriesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
	public int label;
	public final DefaultEmojiCompatProvider repository;

	public EmojiCategoriesContinuation(DefaultEmojiCompatProvider defaultEmojiCompatProvider, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.repository = defaultEmojiCompatProvider;
	}

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		// Re-enters awaitEmojiLoad. The suspension marker is returned as is, and a finished value
		// is wrapped in kotlin.Result.
		Object awaitEmojiLoad = this.repository.awaitEmojiLoad(this);
		if (awaitEmojiLoad == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
			return awaitEmojiLoad;
		}
		return new kotlin.Result(awaitEmojiLoad);
	}
}
