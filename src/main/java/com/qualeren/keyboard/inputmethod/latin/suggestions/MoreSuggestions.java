package com.qualeren.keyboard.inputmethod.latin.suggestions;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import com.aitype.android.theme.twcolorsoundskeyboard.R;
import com.qualeren.keyboard.inputmethod.keyboard.Key;
import com.qualeren.keyboard.inputmethod.keyboard.Keyboard;
import com.qualeren.keyboard.inputmethod.keyboard.KeyboardId;
import com.qualeren.keyboard.inputmethod.latin.SuggestedWords;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The keyboard of the more-suggestions pane: one key per suggestion that did not fit in the strip,
 * its code telling which suggestion it is.
 */
public final class MoreSuggestions extends Keyboard {
    /** A key's code is this plus the index of its suggestion in the suggested words. */
    public static final int SUGGESTION_CODE_BASE = 1024;

    public final SuggestedWords suggestedWords;

    MoreSuggestions(final KeyboardId id, final List<Key> keys, final int occupiedWidth,
            final int occupiedHeight, final SuggestedWords suggestedWords) {
        super(id, keys, occupiedWidth, occupiedHeight);
        this.suggestedWords = suggestedWords;
    }

    /** The suggestion a key of this keyboard stands for, or null for another code. */
    public int indexOf(final int code) {
        final int index = code - SUGGESTION_CODE_BASE;
        return index >= 0 && index < suggestedWords.size() ? index : -1;
    }

    /**
     * Builds the pane's keyboard: load the template, let the strip fill the params (rows,
     * columns, widths) and the range of suggestions, then build.
     */
    public static final class Builder {
        public final Resources mResources;
        public final MoreSuggestionsView paneView;
        public MoreSuggestionsParam params;
        public int fromIndex;
        public int toIndex;
        public SuggestedWords suggestedWords;
        private KeyboardId keyboardId;

        public Builder(final Context context, final MoreSuggestionsView paneView) {
            this.mResources = context.getResources();
            this.paneView = paneView;
        }

        /** Starts a new pane from the keyboard template, for the keyboard in use. */
        public void load(final int xmlId, final KeyboardId keyboardId) {
            final XmlResourceParser parser = mResources.getXml(xmlId);
            try {
                int event = parser.next();
                while (event != XmlPullParser.START_TAG && event != XmlPullParser.END_DOCUMENT) {
                    event = parser.next();
                }
                if (event != XmlPullParser.START_TAG || !"Keyboard".equals(parser.getName())) {
                    throw new IllegalArgumentException("not a keyboard template: " + mResources.getResourceName(xmlId));
                }
            } catch (org.xmlpull.v1.XmlPullParserException | java.io.IOException e) {
                throw new IllegalArgumentException("unreadable keyboard template", e);
            } finally {
                parser.close();
            }
            this.keyboardId = keyboardId;
            params = new MoreSuggestionsParam();
            params.defaultRowHeight = mResources.getDimensionPixelSize(R.dimen.mocha_config_more_suggestions_row_height);
            fromIndex = 0;
            toIndex = 0;
            suggestedWords = SuggestedWords.EMPTY;
        }

        /** One key per suggestion from fromIndex to toIndex, where the params place them. */
        public MoreSuggestions build() {
            final ArrayList<Key> keys = new ArrayList<>();
            for (int index = fromIndex; index < toIndex; index++) {
                final String label = suggestedWords.willAutoCorrect && index == 1
                        ? suggestedWords.getLabel(0) : suggestedWords.getLabel(index);
                keys.add(new Key(SUGGESTION_CODE_BASE + index, label, params.getX(index),
                        params.getY(index), params.getWidth(index), params.defaultRowHeight));
            }
            return new MoreSuggestions(keyboardId, keys, params.occupiedWidth, params.occupiedHeight,
                    suggestedWords);
        }
    }
}
