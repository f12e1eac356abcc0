package sorting;

import com.qualeren.sdk.internal.repository.quicklinks.ScoredQuickLink;

import java.util.Comparator;

import kotlin.Pair;

/**
 * The comparators that QuickLinksRepository ranks its links with, by kind: 18 orders
 * (quick link, score) pairs and 19 scored quick links, both by score, highest first.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind == 18) {
            return Double.compare(((Number) ((Pair) second).getSecond()).doubleValue(),
                    ((Number) ((Pair) first).getSecond()).doubleValue());
        }
        return Double.compare(((ScoredQuickLink) second).impressionValue, ((ScoredQuickLink) first).impressionValue);
    }
}
