/*
 * Converts java.sql.Time to and from JSON strings in the 12-hour "hh:mm:ss a" pattern, so a time
 * prints like 03:45:10 PM in an English locale. JSON null maps to Java null both ways.
 */
package app.json.sql;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.TypeAdapter;
import com.google.gson.JsonSyntaxException;

public final class SqlTimeTypeAdapter extends TypeAdapter<Object> {
    public static final SqlTypeAdapterFactory FACTORY = new SqlTypeAdapterFactory(4);
    /**
     * Shared by read and write; SimpleDateFormat is not thread-safe, so each use is synchronized
     * on the adapter.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    @Override
    public final Object read(com.google.gson.stream.JsonReader reader) throws java.io.IOException {
        Date parse;
        if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
            reader.nextNull();
            // The null token is consumed before returning.
            return null;
        }
        String text = reader.nextString();
        try {
            synchronized (this) {
                parse = this.format.parse(text);
            }
            // Only the time fields are parsed, so the result sits on the formatter's base date and
            // its milliseconds are zero.
            return new Time(parse.getTime());
        } catch (ParseException e) {
            StringBuilder message = com.google.android.gms.internal.pal.a_2.x("Failed parsing '", text, "' as SQL Time; at path ");
            message.append(reader.getPreviousPath());
            throw new JsonSyntaxException(message.toString(), e);
        }
    }

    @Override
    public final void write(com.google.gson.stream.JsonWriter writer, Object obj) throws java.io.IOException {
        Time time = (Time) obj;
        if (time == null) {
            writer.nullValue();
            return;
        }
        String text;
        synchronized (this) {
            text = this.format.format(time);
        }
        writer.value(text);
    }
}
