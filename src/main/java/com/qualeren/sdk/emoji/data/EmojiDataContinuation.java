package com.qualeren.sdk.emoji.data;

public final class EmojiDataContinuation extends hm.c_2 {
	public EmojiGlyphChecker repository;
	public String text;
	public Object result;
	public int label;
	public final EmojiGlyphChecker outer;

	public EmojiDataContinuation(EmojiGlyphChecker emojiGlyphChecker, fm.e_2 continuation) {
		super(continuation);
		this.outer = emojiGlyphChecker;
	}

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		// Calls hasGlyph with null text and returns the value unwrapped, unlike the lookup frames.
		return this.outer.hasGlyph(null, this);
	}
}
