package lambdas;

import android.database.Cursor;

import com.qualeren.sdk.internal.framework.database.sql.SqlTable;
import com.qualeren.sdk.internal.repository.search.SearchSqlTemplate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Reads the rows of one term's query through a search template: equal rows merge into one result
 * (updateFromRow), results in {@code excluded} are left out, and so are results scoring below the
 * threshold; at most {@code limit} results are kept, in the query's order. Closes the cursor.
 */
public final class TermSearchFunction implements Function1<Cursor, List<Object>> {

    private final SearchSqlTemplate template;
    private final SqlTable table;
    private final Set excluded;
    private final Integer limit;
    private final Double threshold;
    private final int kind;

    public TermSearchFunction(SearchSqlTemplate template, SqlTable table, Set excluded, Integer limit,
            Double threshold, int kind) {
        this.template = template;
        this.table = table;
        this.excluded = excluded;
        this.limit = limit;
        this.threshold = threshold;
        this.kind = kind;
    }

    @Override
    public List<Object> invoke(Cursor cursor) {
        Map<Object, Object> rows = new LinkedHashMap<>();
        try {
            while (cursor.moveToNext()) {
                Object row = template.readRow(cursor);
                Object known = rows.get(row);
                rows.put(row, known == null ? row : template.updateFromRow(cursor, known));
            }
        } finally {
            cursor.close();
        }
        List<Object> results = new ArrayList<>();
        for (Object result : rows.values()) {
            if (limit != null && results.size() >= limit) {
                break;
            }
            if (excluded != null && excluded.contains(result)) {
                continue;
            }
            if (threshold != null && template.score(result) < threshold) {
                continue;
            }
            results.add(result);
        }
        return results;
    }
}
