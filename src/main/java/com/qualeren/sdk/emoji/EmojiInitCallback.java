/*
 * Reacts to the two outcomes of an emoji-font load: a(Throwable) handles failure and b() handles
 * success, and each branches on kind. For kinds 0 and 1, target must be a gp.g_2 continuation and
 * owner a DefaultEmojiCompatProvider. For any other kind, target must be a g1_2 and owner a
 * g2.f_2. Passing the wrong pairing makes the casts throw ClassCastException.
 */
package com.qualeren.sdk.emoji;

import app.state.g1_2;

import m5.j0_2;

// Kinds 0 and 1 resume a pending continuation; any other kind updates an emoji status holder.
public final class EmojiInitCallback extends w3.j_2 {
	public final int kind;
	public final Object target;
	public final Object owner;

	public EmojiInitCallback(int kind, Object target, Object owner) {
		this.kind = kind;
		this.target = target;
		this.owner = owner;
	}

	public final void a(Throwable th) {
		int i = this.kind;
		Object obj = this.target;
		switch (i) {
			case 0: {
				// A null cause is replaced, so the continuation always resumes with a non-null
				// failure, and the log gets an exception to record.
				if (th == null) {
					th = new RuntimeException("failed to load EmojiCompat");
				}
				rj.l_2.a.g("initialize failed", th);
				fm.e_2 continuation = (gp.g_2) obj;
				bm.k_2 failure = j0_2.t(th);
				continuation.resumeWith(new bm.l_2(failure));
				return;
			}
			case 1: {
				if (th == null) {
					th = new RuntimeException("failed to load EmojiCompat");
				}
				rj.l_2.a.g("initialize failed", th);
				fm.e_2 continuation = (gp.g_2) obj;
				bm.k_2 failure = j0_2.t(th);
				continuation.resumeWith(new bm.l_2(failure));
				return;
			}
			default:
				((g2.f_2) this.owner).a = g2.i_2.a;
				return;
		}
	}

	public final void b() {
		int i = this.kind;
		Object obj = this.owner;
		Object obj2 = this.target;
		switch (i) {
			case 0: {
				rj.l_2.a.a("initialize success");
				fm.e_2 continuation = (gp.g_2) obj2;
				((DefaultEmojiCompatProvider) obj).getClass();
				w3.l_2 emojiCompat = DefaultEmojiCompatProvider.getWorkManager();
				continuation.resumeWith(new bm.l_2(emojiCompat));
				return;
			}
			case 1: {
				rj.l_2.a.a("initialize success");
				fm.e_2 continuation2 = (gp.g_2) obj2;
				((DefaultEmojiCompatProvider) obj).getClass();
				w3.l_2 emojiCompat2 = DefaultEmojiCompatProvider.getWorkManager();
				continuation2.resumeWith(new bm.l_2(emojiCompat2));
				return;
			}
			default:
				((g1_2) obj2).setValue(Boolean.TRUE);
				((g2.f_2) obj).a = new g2.j_2(true);
				return;
		}
	}
}
