/*
 * Builds the keyboards of one field on demand. getKeyboard makes a KeyboardId and looks it up in
 * the static keyboardCache. On a miss it reuses or lays out a key list, keyed in keysCache by
 * element, size, numbers-row flag, action and locale. It then takes the keyboard's height from the
 * lowest key edge. Both caches are static, so every layout set shares them. layOut picks the rows
 * for the element and can put a digits row above the letters. It places shift and delete beside
 * the last row and ends with a bottom row sized in tenths and sevenths of the width.
 */
package com.qualeren.keyboard.inputmethod.keyboard;

import android.content.Context;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import com.qualeren.keyboard.inputmethod.latin.common.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The keyboards of one field: QWERTY letters (plain and shifted), symbols and a phone pad, laid
 * out in code for a given width. Built keyboards are cached by id until the settings change.
 */
public final class KeyboardLayoutSet {
    /** Built keyboards by id; cleared when the settings change. */
    public static final HashMap<KeyboardId, Keyboard> keyboardCache = new HashMap<>();
    /** Laid-out key rows by element and size; cleared with keyboardCache. */
    public static final HashMap<String, List<Key>> keysCache = new HashMap<>();

    private static final String[] LETTER_ROWS = {"qwertyuiop", "asdfghjkl", "zxcvbnm"};
    private static final String[] SYMBOL_ROWS = {"1234567890", "@#$%&-+()", "*\"':;!?"};
    private static final String[] NUMBER_ROWS = {"123", "456", "789"};
    private static final int ROW_HEIGHT_DP = 54;

    public final Locale locale;
    public final EditorInfo editorInfo;
    public final int width;
    public final int rowHeight;
    public final boolean numbersRow;

    public KeyboardLayoutSet(final Context context, final EditorInfo editorInfo, final Locale locale,
            final int width, final boolean numbersRow) {
        this.editorInfo = editorInfo;
        this.locale = locale;
        this.width = width;
        this.numbersRow = numbersRow;
        // Math.round on a float gives an int; for example, at density 2.75 the row is 54 × 2.75 =
        // 148.5, rounded to 149 px.
        this.rowHeight = Math.round(ROW_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
    }

    /** The element a field starts with: digits for number and phone fields, letters otherwise. */
    public int defaultElementId() {
        // A null editorInfo counts as a text field and gets letters.
        final int inputClass = editorInfo == null ? InputType.TYPE_CLASS_TEXT
                : editorInfo.inputType & InputType.TYPE_MASK_CLASS;
        if (inputClass == InputType.TYPE_CLASS_PHONE) return KeyboardId.ELEMENT_PHONE;
        // Date and time fields also get the digit pad.
        if (inputClass == InputType.TYPE_CLASS_NUMBER || inputClass == InputType.TYPE_CLASS_DATETIME) {
            return KeyboardId.ELEMENT_NUMBER;
        }
        return KeyboardId.ELEMENT_ALPHABET;
    }

    public Keyboard getKeyboard(final int elementId) {
        // The id holds rowHeight as its height and does not hold numbersRow, which only the
        // keysCache key below adds.
        final KeyboardId id = new KeyboardId(elementId, locale, editorInfo, width, rowHeight);
        Keyboard keyboard = keyboardCache.get(id);
        if (keyboard == null) {
            // Example key: "0:1080x149:false:" followed by the action number and the locale's
            // string form.
            final String cacheKey = elementId + ":" + width + "x" + rowHeight + ":" + numbersRow
                    + ":" + id.imeAction() + ":" + locale;
            List<Key> keys = keysCache.get(cacheKey);
            if (keys == null) {
                keys = layOut(elementId);
                keysCache.put(cacheKey, keys);
            }
            int height = 0;
            // The height is the lowest bottom edge of any key; the bottom row is always added, so
            // the list is never empty.
            for (final Key key : keys) height = Math.max(height, key.y + key.height);
            keyboard = new Keyboard(id, keys, width, height);
            keyboardCache.put(id, keyboard);
        }
        return keyboard;
    }

    private List<Key> layOut(final int elementId) {
        final ArrayList<Key> keys = new ArrayList<>();
        // Each of the three shifted elements gets upper-case labels and the caps-lock shift label.
        final boolean shifted = elementId == KeyboardId.ELEMENT_ALPHABET_MANUAL_SHIFTED
                || elementId == KeyboardId.ELEMENT_ALPHABET_AUTOMATIC_SHIFTED
                || elementId == KeyboardId.ELEMENT_ALPHABET_SHIFT_LOCKED;
        final String[] rows;
        // Phone and number fields share the same 3×3 digit rows.
        if (elementId == KeyboardId.ELEMENT_SYMBOLS) {
            rows = SYMBOL_ROWS;
        } else if (elementId == KeyboardId.ELEMENT_NUMBER || elementId == KeyboardId.ELEMENT_PHONE) {
            rows = NUMBER_ROWS;
        } else {
            rows = LETTER_ROWS;
        }
        int y = 0;
        // The identity check works because rows holds the constant array itself, not a copy.
        if (numbersRow && rows == LETTER_ROWS) {
            // The digits row is never shifted and is spread over the full width (unit 0).
            addRow(keys, SYMBOL_ROWS[0], false, y, 0, 0);
            y += rowHeight;
        }
        // For a width of 1080 the unit is 108 px.
        final int unit = width / 10;
        for (int row = 0; row < rows.length; row++) {
            if (row == rows.length - 1) {
                // The last character row sits between shift (or the symbols' second page) and delete.
                final int side = (width - rows[row].length() * unit) / 2;
                if (rows == LETTER_ROWS) {
                    keys.add(new Key(Constants.CODE_SHIFT, shifted ? "\u21ea" : "\u21e7", 0, y, side, rowHeight));
                }
                // With a unit given, addRow starts at side instead of centring the row itself.
                addRow(keys, rows[row], shifted, y, side, unit);
                keys.add(new Key(Constants.CODE_DELETE, "\u232b", width - side, y, side, rowHeight));
            } else {
                // Rows other than the last use unit 0, so each splits the full width into equal
                // keys.
                addRow(keys, rows[row], shifted, y, 0, 0);
            }
            y += rowHeight;
        }
        // Bottom row: mode switch, (on the symbols page the settings key,) comma, space, period,
        // enter.
        final int small = width / 10;
        // For 1080 px, wide is 154 and small is 108.
        final int wide = width / 7;
        final boolean settings = rows == SYMBOL_ROWS;
        // Space takes what is left: 1080 − 308 − 216 = 556 px, or 448 with the settings key. Enter
        // is placed at width − wide, so the row always ends exactly at the width.
        final int space = width - 2 * wide - 2 * small - (settings ? small : 0);
        // Digit pads put '0' where the comma goes.
        final boolean digits = rows == NUMBER_ROWS;
        keys.add(new Key(Constants.CODE_SWITCH_ALPHA_SYMBOL,
                rows == LETTER_ROWS ? "?123" : "ABC", 0, y, wide, rowHeight));
        int x = wide;
        if (settings) {
            keys.add(new Key(Constants.CODE_SETTINGS, "\u2699", x, y, small, rowHeight));
            x += small;
        }
        // The char code is widened to an int code point.
        keys.add(new Key(digits ? '0' : ',', digits ? "0" : ",", x, y, small, rowHeight));
        keys.add(new Key(Constants.CODE_SPACE, " ", x + small, y, space, rowHeight));
        keys.add(new Key('.', ".", x + small + space, y, small, rowHeight));
        keys.add(new Key(Constants.CODE_ENTER, enterLabel(),
                width - wide, y, wide, rowHeight));
        return keys;
    }

    /** Lays the characters of one row out in equal keys, centred when a unit width is given. */
    private void addRow(final List<Key> keys, final String chars, final boolean shifted,
            final int y, final int startX, final int unit) {
        final int count = chars.length();
        // Without a unit the keys split the width evenly and the leftover is centred; for example,
        // 9 keys in 1080 px are 120 px each, starting at 0.
        final int keyWidth = unit > 0 ? unit : width / count;
        int x = unit > 0 ? startX : (width - keyWidth * count) / 2;
        for (int i = 0; i < count; i++) {
            final String text = String.valueOf(chars.charAt(i));
            final String label = shifted ? text.toUpperCase(locale) : text;
            // The key's code is the first code point of the label, possibly upper-cased for the
            // locale.
            keys.add(new Key(label.codePointAt(0), label, x, y, keyWidth, rowHeight));
            x += keyWidth;
        }
    }

    /**
     * A null editorInfo gives IME_ACTION_NONE and so the return-arrow label.
     */
    private String enterLabel() {
        final int action = editorInfo == null ? EditorInfo.IME_ACTION_NONE
                : editorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
        // The no-enter-action flag wins over any action and keeps the plain return arrow.
        if (editorInfo != null && (editorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            return "\u21b5";
        }
        switch (action) {
            case EditorInfo.IME_ACTION_GO: return "Go";
            case EditorInfo.IME_ACTION_SEARCH: return "\u2315";
            case EditorInfo.IME_ACTION_SEND: return "Send";
            case EditorInfo.IME_ACTION_NEXT: return "Next";
            case EditorInfo.IME_ACTION_DONE: return "Done";
            default: return "\u21b5";
        }
    }
}
