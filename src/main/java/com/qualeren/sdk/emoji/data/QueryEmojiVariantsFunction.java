/*
 * Looks up one emoji in the repository's SQLite database as a two-argument suspending lambda.
 * invoke builds a fresh instance with create and runs invokeSuspend. Every matching row becomes an
 * EmojiBundle, with its variations split on commas. Only the first bundle is returned, or null
 * when there is no database or no row matches.
 */
package com.qualeren.sdk.emoji.data;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import kotlin.Unit;

import com.qualeren.sdk.emoji.EmojiBundle;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

import kotlin.ResultKt;

public final class QueryEmojiVariantsFunction extends coroutine.SuspendLambdaImpl implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final EmojiDatabaseRepository repository;
	public final String emoji;

	public QueryEmojiVariantsFunction(EmojiDatabaseRepository emojiRepository, String str, kotlin.coroutines.Continuation continuation) {
		super(2, continuation);
		this.repository = emojiRepository;
		this.emoji = str;
	}

	public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
		return new QueryEmojiVariantsFunction(this.repository, this.emoji, continuation);
	}

	public final Object invoke(Object obj, Object obj2) {
		return ((QueryEmojiVariantsFunction) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	public final Object invokeSuspend(Object obj) {
		SQLiteDatabase sQLiteDatabase;
		kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		ArrayList arrayList = new ArrayList();
		// A null database skips the query, so the result is null.
		sQLiteDatabase = this.repository.getDatabase();
		if (sQLiteDatabase != null) {
			// Matches the emoji itself or any row that lists it among its comma-separated variations.
			Cursor rawQuery = sQLiteDatabase.rawQuery("SELECT emoji, variations FROM emojis WHERE emoji = ? OR ',' || variations || ',' LIKE ?", new String[]{this.emoji, "%," + this.emoji + ",%"});
			if (rawQuery != null) {
				try {
					while (rawQuery.moveToNext()) {
						// getColumnIndexOrThrow throws if a column is absent, and a null column
						// value fails checkNotNullExpressionValue; either way the catch below
						// still closes the cursor.
						String string = rawQuery.getString(rawQuery.getColumnIndexOrThrow("emoji"));
						Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
						String string2 = rawQuery.getString(rawQuery.getColumnIndexOrThrow("variations"));
						Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
						// Variations "x,y" give variants [x, y]; Kotlin's split with limit 0 keeps
						// empty pieces, so "x,,y" gives three entries.
						arrayList.add(new EmojiBundle(string, kotlin.text.StringsKt.split(string2, new String[]{","}, false, 0)));
					}
				} catch (Throwable th) {
					// The error is rethrown only after the cursor and error are handed to closeFinally,
					// so that call runs on the failure path too.
					try {
						throw th;
					} finally {
						kotlin.io.CloseableKt.closeFinally(rawQuery, th);
					}
				}
				// On the normal path the cursor is closed here with no pending error.
				kotlin.io.CloseableKt.closeFinally(rawQuery, null);
			}
		}
		// The emoji's own row and any row listing it among its variations can both match; rows
		// come back in the order SQLite returns them, and only the first is kept.
		return CollectionsKt.firstOrNull(arrayList);
	}
}
