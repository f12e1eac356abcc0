package types;

import java.io.IOException;

import serialization.ValueAdapter;
import serialization.ValueReader;
import serialization.ValueWriter;

/**
 * Null-safe wrapper for a delegate adapter.
 */
public final class NullSafeAdapter extends ValueAdapter {
    public final ValueAdapter delegate;

    public NullSafeAdapter(ValueAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object read(ValueReader reader) {
        // token 9 marks a null value
        if (reader.peek() != 9) {
            return this.delegate.read(reader);
        }
        // The null token has to be consumed so the reader moves past it before the next value.
        reader.nextNull();
        return null;
    }

    @Override
    public final void write(ValueWriter writer, Object obj) throws IOException {
        // Nulls are written here, so the delegate only ever receives non-null values.
        if (obj == null) {
            writer.nullValue();
        } else {
            this.delegate.write(writer, obj);
        }
    }

    @Override
    public final String toString() {
        return this.delegate + ".nullSafe()";
    }
}
