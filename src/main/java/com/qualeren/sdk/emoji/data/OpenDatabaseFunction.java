package com.qualeren.sdk.emoji.data;

import android.database.sqlite.SQLiteDatabase;

import bm.y_2;

import java.io.File;

import m5.j0_2;

public final class OpenDatabaseFunction extends hm.i_2 implements nm.k_2 {
	public final File file;

	public OpenDatabaseFunction(File file, fm.e_2 continuation) {
		super(1, continuation);
		this.file = file;
	}

	public final fm.e_2 create(fm.e_2 continuation) {
		return new OpenDatabaseFunction(this.file, continuation);
	}

	public final Object invoke(Object obj) {
		return ((OpenDatabaseFunction) create((fm.e_2) obj)).invokeSuspend(y_2.a);
	}

	public final Object invokeSuspend(Object obj) {
		gm.a_2 coroutineSingletons = gm.a_2.COROUTINE_SUSPENDED;
		j0_2.x0(obj);
		// Flag 1 is SQLiteDatabase.OPEN_READONLY, so the database cannot be written. A missing or
		// unreadable file throws here.
		return SQLiteDatabase.openDatabase(this.file.getAbsolutePath(), null, 1);
	}
}
