/*
 * Reads stopword lists from the app's asset folder, one word per line, into a set. The folder's
 * file names are listed once at construction, and a list is loaded on request by language code. IO
 * failures are rethrown undeclared.
 */
package com.qualeren.sdk.internal.framework.data;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Set;

public final class StopwordsLoader {

	/**
	 * Listed once at construction, so assets added later are not seen.
	 */
	public final String[] assetFiles;

	public final Context context;

	/**
	 * Starts as an empty string and is not changed by this code.
	 */
	public String language;

	public Set stopwords;

	public StopwordsLoader(Context context) {
		try {
			Intrinsics.checkNotNullParameter(context, "context");
			this.context = context;
			language = "";
			// A failed listing is rethrown undeclared through sneakyThrow.
			this.assetFiles = context.getAssets().list("stopwords");
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	public final Set loadStopwords(String language) {
		try {
			// For example, "de" opens "stopwords/stopwords-de.txt". A missing asset makes open
			// throw.
			String path = "stopwords/stopwords-" + language + ".txt";
			InputStream inputStream = this.context.getAssets().open(path);
			Set set;
			try {
				Intrinsics.checkNotNull(inputStream);
				Charset charset = kotlin.text.Charsets.UTF_8;
				InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
				BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
				java.util.List lines = kotlin.io.TextStreamsKt.readLines(bufferedReader);
				// Each line becomes one entry, so duplicate lines collapse into one and a blank
				// line becomes an empty-string entry.
				set = CollectionsKt.toSet(lines);
			} catch (Throwable throwable) {
				// Close the stream without losing the original failure.
				try {
					throw throwable;
				} finally {
					kotlin.io.CloseableKt.closeFinally(inputStream, throwable);
				}
			}
			// The normal path closes the stream here, after the catch block has handled the
			// failure path.
			kotlin.io.CloseableKt.closeFinally(inputStream, null);
			return set;
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows any throwable, checked or not, without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
