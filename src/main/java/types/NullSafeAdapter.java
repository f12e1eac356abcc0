/*
 * Wraps a Moshi adapter so that JSON null maps to Java null and back, calling the delegate only
 * for non-null values.
 */
package types;

import java.io.IOException;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

/**
 * Null-safe wrapper for a delegate adapter.
 */
public final class NullSafeAdapter extends JsonAdapter<Object> {
    public final JsonAdapter delegate;

    public NullSafeAdapter(JsonAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        // A NULL token must still be consumed with nextNull, or the reader would stay on it for
        // the next read.
        if (reader.peek() != JsonReader.Token.NULL) {
            return this.delegate.fromJson(reader);
        }
        reader.nextNull();
        return null;
    }

    @Override
    public final void toJson(JsonWriter writer, Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
        } else {
            this.delegate.toJson(writer, obj);
        }
    }

    @Override
    public final String toString() {
        // A delegate that prints as X prints here as X.nullSafe().
        return this.delegate + ".nullSafe()";
    }
}
