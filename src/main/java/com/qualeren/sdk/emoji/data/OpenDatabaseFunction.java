/*
 * Opens a SQLite database file as a one-argument suspending lambda. invoke builds a fresh instance
 * through create and runs invokeSuspend, which rethrows any failure it is passed and then opens
 * the file by absolute path.
 */
package com.qualeren.sdk.emoji.data;

import android.database.sqlite.SQLiteDatabase;

import kotlin.Unit;

import java.io.File;

import kotlin.ResultKt;

public final class OpenDatabaseFunction extends coroutine.SuspendLambdaImpl implements kotlin.jvm.functions.Function1<Object, Object> {
	public final File file;

	public OpenDatabaseFunction(File file, kotlin.coroutines.Continuation continuation) {
		super(1, continuation);
		this.file = file;
	}

	public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
		return new OpenDatabaseFunction(this.file, continuation);
	}

	public final Object invoke(Object obj) {
		return ((OpenDatabaseFunction) create((kotlin.coroutines.Continuation) obj)).invokeSuspend(Unit.INSTANCE);
	}

	public final Object invokeSuspend(Object obj) {
		kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		// Flag 1 is SQLiteDatabase.OPEN_READONLY, so the file is opened read-only with the default
		// cursor factory; openDatabase throws if the file cannot be opened.
		return SQLiteDatabase.openDatabase(this.file.getAbsolutePath(), null, 1);
	}
}
