/*
 * Holds an immutable pair of an optional description and a required text, with equality, hashing
 * and text form over both fields. The no-argument constructor gives a null description and empty
 * text, and ClipboardRepositoryImpl uses that as its cleared state.
 */
package com.qualeren.sdk.clipboard;

import kotlin.jvm.internal.Intrinsics;

public final class ClipboardOverride {
	public final String description;
	public final String text;

	public ClipboardOverride() {
		this(null, "");
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder("ClipboardOverride(description=");
		sb.append(this.description);
		sb.append(", text=");
		return androidx.constraintlayout.widget.i_2.l(sb, this.text, ")");
	}

	public ClipboardOverride(String str, String str2) {
		Intrinsics.checkNotNullParameter(str2, "text");
		this.description = str;
		this.text = str2;
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ClipboardOverride)) {
			return false;
		}
		ClipboardOverride clipboardOverride = (ClipboardOverride) obj;
		if (!Intrinsics.areEqual(this.description, clipboardOverride.description)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.text, clipboardOverride.text)) {
			return false;
		}
		return true;
	}

	public final int hashCode() {
		String str = this.description;
		// A null description counts as 0, so for (null, "ab") the hash is just "ab".hashCode();
		// otherwise it is description's hash times 31 plus text's hash.
		return this.text.hashCode() + ((str == null ? 0 : str.hashCode()) * 31);
	}
}
