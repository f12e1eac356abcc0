package app.json.sql;

import java.sql.Timestamp;
import java.util.Date;

import ve.b0_2;

/**
 * Delegates both directions to dateAdapter. On read, a parsed Date becomes a Timestamp with the
 * same millis, and null stays null.
 */
public final class SqlTimestampTypeAdapter extends b0_2 {
    public static final ye.a_2 FACTORY = new ye.a_2(5);
    public final b0_2 dateAdapter;

    public SqlTimestampTypeAdapter(b0_2 dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public final Object read(df.b_2 reader) {
        Date date = (Date) this.dateAdapter.read(reader);
        if (date != null) {
            return new Timestamp(date.getTime());
        }
        return null;
    }

    @Override
    public final void write(df.d_2 writer, Object obj) {
        this.dateAdapter.write(writer, (Timestamp) obj);
    }
}
