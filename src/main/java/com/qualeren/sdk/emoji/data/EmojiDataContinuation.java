/*
 * Re-enters EmojiGlyphChecker.hasGlyph with a null text after a suspension. The repository and
 * text fields live on this object, so they persist across suspensions.
 */
package com.qualeren.sdk.emoji.data;

public final class EmojiDataContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public EmojiGlyphChecker repository;
	public String text;
	public Object result;
	public int label;
	public final EmojiGlyphChecker outer;

	public EmojiDataContinuation(EmojiGlyphChecker emojiGlyphChecker, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.outer = emojiGlyphChecker;
	}

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.outer.hasGlyph(null, this);
	}
}
