package app.json.sql;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import ve.b0_2;
import ve.q_2;

/**
 * Converts java.sql.Time to and from 12-hour "hh:mm:ss a" text. The AM/PM marker follows the
 * default locale.
 */
public final class SqlTimeTypeAdapter extends b0_2 {
    public static final ye.a_2 FACTORY = new ye.a_2(4);
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    @Override
    public final Object read(df.b_2 reader) {
        Date parse;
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
            return new Time(parse.getTime());
        } catch (ParseException e) {
            StringBuilder message = com.google.android.gms.internal.pal.a_2.x("Failed parsing '", text, "' as SQL Time; at path ");
            message.append(reader.C());
            throw new q_2(message.toString(), e);
        }
    }

    @Override
    public final void write(df.d_2 writer, Object obj) {
        Time time = (Time) obj;
        if (time == null) {
            writer.A();
            return;
        }
        String text;
        synchronized (this) {
            text = this.format.format(time);
        }
        writer.R(text);
    }
}
