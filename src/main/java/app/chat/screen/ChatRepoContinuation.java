/*
 * Holds resume state for SuggestionViewModel.refreshSessionState: on resume it stores the incoming
 * value in result, sets the sign bit of label and calls refreshSessionState again with a null
 * first argument and itself.
 */
package app.chat.screen;

import fm.e_2;
import coroutine.c_2;

public final class ChatRepoContinuation extends c_2 {
    public SuggestionViewModel L$0;
    public Boolean L$1;
    public SessionError L$2;
    public Object result;
    public int label;
    public final SuggestionViewModel this$0;

    public ChatRepoContinuation(SuggestionViewModel chatRepository, e_2 continuation) {
        super(continuation);
        this.this$0 = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshSessionState(null, this);
    }
}
