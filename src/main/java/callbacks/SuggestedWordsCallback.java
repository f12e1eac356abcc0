package callbacks;

import com.qualeren.keyboard.inputmethod.latin.SuggestedWords;

/**
 * Receives the words the suggestion strip is to show.
 */
public interface SuggestedWordsCallback {
    void onSuggestedWords(SuggestedWords suggestedWords);
}
