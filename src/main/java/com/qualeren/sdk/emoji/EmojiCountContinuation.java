package com.qualeren.sdk.emoji;

public final class EmojiCountContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
	public int label;
	public final DefaultEmojiCompatProvider repository;

	public EmojiCountContinuation(DefaultEmojiCompatProvider defaultEmojiCompatProvider, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.repository = defaultEmojiCompatProvider;
	}

	/**
	 * Re-enters loadFromIo. Any value other than the suspension marker is wrapped in kotlin.Result before
	 * returning.
	 */
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		Object loadFromIo = this.repository.loadFromIo(this);
		if (loadFromIo == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
			return loadFromIo;
		}
		return new kotlin.Result(loadFromIo);
	}
}
