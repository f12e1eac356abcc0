/*
 * Converts java.sql.Date to and from JSON strings in the "MMM d, yyyy" pattern of the default
 * locale, with JSON null mapped to Java null both ways. The single SimpleDateFormat is shared by
 * reads and writes, and every use is synchronized on the adapter because that class is not
 * thread-safe.
 */
package app.json.sql;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.google.gson.TypeAdapter;
import com.google.gson.JsonSyntaxException;

public final class SqlDateTypeAdapter extends TypeAdapter<Object> {
    public static final SqlTypeAdapterFactory FACTORY = new SqlTypeAdapterFactory(3);
    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

    @Override
    public final Object read(com.google.gson.stream.JsonReader reader) throws java.io.IOException {
        java.util.Date parse;
        // Consumes the null token so the reader moves past it before returning.
        if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        String text = reader.nextString();
        try {
            synchronized (this) {
                parse = this.format.parse(text);
            }
            return new Date(parse.getTime());
        } catch (ParseException e) {
            StringBuilder message = com.google.android.gms.internal.pal.a_2.x("Failed parsing '", text, "' as SQL Date; at path ");
            message.append(reader.getPreviousPath());
            // The message names the text and the reader's previous path, and keeps the
            // ParseException as its cause.
            throw new JsonSyntaxException(message.toString(), e);
        }
    }

    @Override
    public final void write(com.google.gson.stream.JsonWriter writer, Object obj) throws java.io.IOException {
        Date date = (Date) obj;
        if (date == null) {
            writer.nullValue();
            return;
        }
        String text;
        synchronized (this) {
            text = this.format.format(date);
        }
        writer.value(text);
    }
}
