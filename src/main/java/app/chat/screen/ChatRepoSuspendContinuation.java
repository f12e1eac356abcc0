/*
 * Holds resume state for the static SuggestionViewModel.fetchMessages, which it re-enters with the
 * owning view model, null and itself.
 */
package app.chat.screen;

import fm.e_2;
import coroutine.c_2;
import tooltip.PromptRequest;

public final class ChatRepoSuspendContinuation extends c_2 {
    public SuggestionViewModel L$0;
    public PromptRequest L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final SuggestionViewModel this$0;

    public ChatRepoSuspendContinuation(SuggestionViewModel chatRepository, e_2 continuation) {
        super(continuation);
        this.this$0 = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the top bit, so a label of 2 becomes 0x80000002 and
        // its low bits are kept.
        this.label |= Integer.MIN_VALUE;
        return SuggestionViewModel.fetchMessages(this.this$0, null, this);
    }
}
