/*
 * Parses a response body with Moshi's JsonReader into Suggestion objects. It returns an empty list
 * on any exception and closes the body's source whether parsing succeeds or fails.
 */
package com.qualeren.sdk.internal.repository.search;
import kotlin.jvm.internal.Intrinsics;

import okio.BufferedSource;

import kotlin.collections.CollectionsKt;

import com.qualeren.sdk.Suggestion;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.List;

import com.squareup.moshi.JsonReader;

// Reads the suggestion strings from the second element of a JSON array response.
public final class SuggestionsParser {

    public List<Suggestion> parse(ResponseBody responseBody) {
        Intrinsics.checkNotNullParameter(responseBody, "responseBody");
        try {
            BufferedSource source = responseBody.source();
            Throwable failure = null;

            try {
                JsonReader reader = JsonReader.of(source);
                ArrayList<Suggestion> stringItems = new ArrayList<>();

                reader.beginArray();
                // Index 0 is skipped, index 1 is read as an array of strings, and reading stops
                // there. For ["sho", ["shoe", "shoes"], {...}] the result is shoe and shoes, and a
                // body with only one element gives an empty list.
                for (int depth = 0; reader.hasNext(); depth++) {
                    if (depth >= 2) {
                        break;
                    }
                    if (depth != 1) {
                        reader.skipValue();
                    } else {
                        reader.beginArray();
                        while (reader.hasNext()) {
                            String string = reader.nextString();
                            Intrinsics.checkNotNull(string);
                            stringItems.add(new Suggestion(string));
                        }
                        reader.endArray();
                    }
                }
                return stringItems;
            } catch (Throwable th) {
                failure = th;
                throw th;
            } finally {
                kotlin.io.CloseableKt.closeFinally(source, failure);
            }
        } catch (Exception e) {
            return CollectionsKt.emptyList();
        }
    }
}
