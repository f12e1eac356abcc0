/*
 * Keeps the state of EmojiSuggestionHandler.addEmojiSuggestions across suspension, including the
 * current and previous SuggestedWords. On resume it records the result, sets label's sign bit, and
 * calls addEmojiSuggestions again with this continuation.
 */
package app.di;

import com.qualeren.keyboard.inputmethod.latin.SuggestedWords;

public final class SuggestionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public EmojiSuggestionHandler savedHandler;
    public SuggestedWords suggestions;
    public Object savedValue;
    public SuggestedWords previousSuggestions;
    public Object mChangeEvent;
    public int label;

    public final EmojiSuggestionHandler handler;


    public SuggestionContinuation(EmojiSuggestionHandler wordHandler, kotlin.coroutines.Continuation continuation) {

        super(continuation);
        this.handler = wordHandler;

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.mChangeEvent = obj;
        this.label |= Integer.MIN_VALUE;
        return this.handler.addEmojiSuggestions(null, this);
    }
}
