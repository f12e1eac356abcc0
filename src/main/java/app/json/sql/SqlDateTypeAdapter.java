package app.json.sql;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import ve.b0_2;
import ve.q_2;

/**
 * Converts java.sql.Date to and from "MMM d, yyyy" text. SimpleDateFormat is built with the
 * default locale, so month names follow it.
 */
public final class SqlDateTypeAdapter extends b0_2 {
    public static final ye.a_2 FACTORY = new ye.a_2(3);
    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

    @Override
    public final Object read(df.b_2 reader) {
        java.util.Date parse;
        // A JSON null is consumed and read as null rather than parsed.
        if (reader.Z() == df.c_2.NULL) {
            reader.V();
            return null;
        }
        String text = reader.X();
        try {
            // SimpleDateFormat is not thread-safe, so parse and format both lock this adapter.
            synchronized (this) {
                parse = this.format.parse(text);
            }
            return new Date(parse.getTime());
        } catch (ParseException e) {
            StringBuilder message = com.google.android.gms.internal.pal.a_2.x("Failed parsing '", text, "' as SQL Date; at path ");
            message.append(reader.C());
            throw new q_2(message.toString(), e);
        }
    }

    @Override
    public final void write(df.d_2 writer, Object obj) {
        Date date = (Date) obj;
        if (date == null) {
            writer.A();
            return;
        }
        String text;
        synchronized (this) {
            text = this.format.format(date);
        }
        writer.R(text);
    }
}
