/*
 * Reads and writes java.sql.Timestamp by delegating to a date adapter. read turns the parsed
 * java.util.Date into a Timestamp with the same millisecond value, and a null date passes through
 * as null. write hands the Timestamp to the delegate, so the JSON form is whatever that adapter
 * writes.
 */
package app.json.sql;

import java.sql.Timestamp;
import java.util.Date;

import com.google.gson.TypeAdapter;

public final class SqlTimestampTypeAdapter extends TypeAdapter<Object> {
    public static final SqlTypeAdapterFactory FACTORY = new SqlTypeAdapterFactory(5);
    public final TypeAdapter dateAdapter;

    public SqlTimestampTypeAdapter(TypeAdapter dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public final Object read(com.google.gson.stream.JsonReader reader) throws java.io.IOException {
        Date date = (Date) this.dateAdapter.read(reader);
        if (date != null) {
            return new Timestamp(date.getTime());
        }
        return null;
    }

    @Override
    public final void write(com.google.gson.stream.JsonWriter writer, Object obj) throws java.io.IOException {
        this.dateAdapter.write(writer, (Timestamp) obj);
    }
}
