/*
 * Keeps the suspended state of EmojiSuggestionHandler.onWordCommitted. On resume it stores the
 * result, sets label's sign bit, and calls onWordCommitted again with this continuation, so that
 * call can continue from where it paused.
 */
package app.di;

public final class ResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public EmojiSuggestionHandler savedHandler;

    public Object mChangeEvent;

    public int label;

    public final EmojiSuggestionHandler handler;


    public ResultContinuation(EmojiSuggestionHandler wordHandler, kotlin.coroutines.Continuation continuation) {

        super(continuation);
        this.handler = wordHandler;

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.mChangeEvent = obj;
        this.label |= Integer.MIN_VALUE;
        return this.handler.onWordCommitted(null, this);
    }
}
