package com.qualeren.sdk.emoji.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.h0_2;

import bm.y_2;

import com.qualeren.sdk.emoji.EmojiBundle;

import coroutine.support.z_2;

import java.util.ArrayList;

import m5.j0_2;

public final class QueryEmojiVariantsFunction extends hm.i_2 implements nm.n_2 {
	public final EmojiRepository repository;
	public final String emoji;

	public QueryEmojiVariantsFunction(EmojiRepository emojiRepository, String str, fm.e_2 continuation) {
		super(2, continuation);
		this.repository = emojiRepository;
		this.emoji = str;
	}

	public final fm.e_2 create(Object obj, fm.e_2 continuation) {
		return new QueryEmojiVariantsFunction(this.repository, this.emoji, continuation);
	}

	public final Object invoke(Object obj, Object obj2) {
		return ((QueryEmojiVariantsFunction) create((z_2) obj, (fm.e_2) obj2)).invokeSuspend(y_2.a);
	}

	/**
	 * Returns every row whose emoji equals the input or whose variations contain it. With no
	 * database it returns an empty result instead of throwing.
	 */
	public final Object invokeSuspend(Object obj) {
		SQLiteDatabase sQLiteDatabase;
		gm.a_2 coroutineSingletons = gm.a_2.COROUTINE_SUSPENDED;
		j0_2.x0(obj);
		ArrayList arrayList = new ArrayList();
		sQLiteDatabase = this.repository.database;
		if (sQLiteDatabase != null) {
			// Matches the emoji itself or any row that lists it among its comma-separated variations.
			Cursor rawQuery = sQLiteDatabase.rawQuery("SELECT emoji, variations FROM emojis WHERE emoji = ? OR ',' || variations || ',' LIKE ?", new String[]{this.emoji, androidx.constraintlayout.widget.i_2.l(new StringBuilder("%,"), this.emoji, ",%")});
			if (rawQuery != null) {
				try {
					while (rawQuery.moveToNext()) {
						String string = rawQuery.getString(rawQuery.getColumnIndexOrThrow("emoji"));
						bh.e_2.s(string, "getString(...)");
						String string2 = rawQuery.getString(rawQuery.getColumnIndexOrThrow("variations"));
						bh.e_2.s(string2, "getString(...)");
						// Each matching row becomes one bundle, so a row that lists the input as a
						// variation yields its base emoji.
						arrayList.add(new EmojiBundle(string, bp.m_2.N1(string2, new String[]{","}, 0, 6)));
					}
				} catch (Throwable th) {
					// The error is rethrown only after the cursor and error are handed to h0_2.w,
					// so that call runs on the failure path too.
					try {
						throw th;
					} finally {
						h0_2.w(rawQuery, th);
					}
				}
				// Normal path: the same call runs with no error.
				h0_2.w(rawQuery, null);
			}
		}
		return cm.t_2.p1(arrayList);
	}
}
