/*
 * Resumes EmojiRepositoryFacade.getCategories after a suspension by re-entering it with the
 * label's top bit set. The categories and entries lists live on this object, so they persist
 * between suspensions.
 */
package com.qualeren.sdk.emoji.data;

import java.util.ArrayList;

public final class CategoriesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public ArrayList categories;
	public ArrayList entries;
	public Object result;
	public int label;
	public final EmojiRepositoryFacade outer;

	public CategoriesContinuation(EmojiRepositoryFacade emojiRepositoryFacade, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.outer = emojiRepositoryFacade;
	}

	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.outer.getCategories(this);
	}
}
