package com.qualeren.keyboard.inputmethod.latin.suggestions;

import android.util.SparseIntArray;

import com.qualeren.keyboard.inputmethod.keyboard.Key;

import java.util.ArrayList;

/**
 * The layout of the more-suggestions pane as the strip computes it: for each suggestion (by its
 * index in the suggested words) its width, row and column, and the pane's rows and size.
 */
public final class MoreSuggestionsParam {
    /** At most this many suggestions go in the pane. */
    public static final int MAX_SUGGESTIONS = 18;

    public int topPadding;
    public int bottomPadding;
    public int defaultRowHeight;
    public int occupiedWidth;
    public int occupiedHeight;
    public int baseWidth;
    public int numRows;
    public int mostCommonKeyHeight;
    public int mostCommonKeyWidth;
    public int maxHeightCount;
    public int maxWidthCount;
    public final ArrayList<Key> sortedKeys = new ArrayList<>();
    public final ArrayList<Key> shiftKeys = new ArrayList<>();
    public final SparseIntArray heightHistogram = new SparseIntArray();
    public final SparseIntArray widthHistogram = new SparseIntArray();
    public final int[] wordWidths = new int[MAX_SUGGESTIONS];
    public final int[] rowNumbers = new int[MAX_SUGGESTIONS];
    public final int[] columnOrders = new int[MAX_SUGGESTIONS];
    public final int[] numColumnsInRow = new int[MAX_SUGGESTIONS];

    /** The x of the suggestion's key: the rows' cells are equal, so by its column. */
    public int getX(final int index) {
        return columnOrders[index] * getWidth(index);
    }

    /** The y of the suggestion's key: the first row at the top. */
    public int getY(final int index) {
        return topPadding + rowNumbers[index] * defaultRowHeight;
    }

    /** The width of the suggestion's key: its row's share of the pane. */
    public int getWidth(final int index) {
        final int columns = Math.max(1, numColumnsInRow[rowNumbers[index]]);
        return occupiedWidth / columns;
    }
}
