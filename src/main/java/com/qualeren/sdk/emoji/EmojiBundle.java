/*
 * Pairs an emoji with its list of variants as an immutable value, with equality, hashing and text
 * form over both fields.
 */
package com.qualeren.sdk.emoji;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class EmojiBundle {
	public final String emoji;
	public final List variants;

	/**
	 * Both arguments must be non-null, or checkNotNullParameter throws.
	 */
	public EmojiBundle(String str, List list) {
		Intrinsics.checkNotNullParameter(str, "emoji");
		Intrinsics.checkNotNullParameter(list, "variants");
		this.emoji = str;
		this.variants = list;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof EmojiBundle)) {
			return false;
		}
		EmojiBundle emojiBundle = (EmojiBundle) obj;
		if (!Intrinsics.areEqual(this.emoji, emojiBundle.emoji)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.variants, emojiBundle.variants)) {
			return false;
		}
		return true;
	}

	public final int hashCode() {
		// The emoji's hash is multiplied by 31 and the variants' hash is added, following the same
		// field order as equals.
		return this.variants.hashCode() + (this.emoji.hashCode() * 31);
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder("EmojiBundle(emoji=");
		sb.append(this.emoji);
		sb.append(", variants=");
		sb.append(this.variants);
		sb.append(")");
		return sb.toString();
	}
}
