/*
 * One Gson factory class serves three java.sql types: the kind fixed at construction picks the
 * type that create answers for. A new adapter is returned only when the requested raw type is
 * exactly that class.
 */
package app.json.sql;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Factory of the java.sql adapters: kind 3 serves java.sql.Date, 4 java.sql.Time and 5
 * java.sql.Timestamp (through the adapter of java.util.Date); other types get null.
 */
public final class SqlTypeAdapterFactory implements TypeAdapterFactory {
    public final int kind;

    public SqlTypeAdapterFactory(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        switch (kind) {
            case 3:
                // The match is on the exact class, so a subclass gets null and Gson moves on to
                // its next factory.
                return rawType == java.sql.Date.class ? (TypeAdapter<T>) new SqlDateTypeAdapter() : null;
            case 4:
                return rawType == java.sql.Time.class ? (TypeAdapter<T>) new SqlTimeTypeAdapter() : null;
            default:
                // Every kind other than 3 and 4 lands here, 5 included, so any such kind acts as
                // the Timestamp factory.
                return rawType == java.sql.Timestamp.class
                        ? (TypeAdapter<T>) new SqlTimestampTypeAdapter(gson.getAdapter(java.util.Date.class))
                        : null;
        }
    }
}
