/*
 * Re-enters the static EmojiRepository.filterSupported for outer with a null collection. The
 * names, iterator and current fields persist on this object across suspensions.
 */
package com.qualeren.sdk.emoji.data;

import java.util.Collection;
import java.util.Iterator;

public final class EmojiLoadContinuation extends hm.c_2 {
	public EmojiRepository repository;
	public Collection names;
	public Iterator iterator;
	public Object current;
	public Object result;
	public int label;
	public final EmojiRepository outer;

	public EmojiLoadContinuation(EmojiRepository emojiRepository, fm.e_2 continuation) {
		super(continuation);
		this.outer = emojiRepository;
	}

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return EmojiRepository.filterSupported(this.outer, null, this);
	}
}
