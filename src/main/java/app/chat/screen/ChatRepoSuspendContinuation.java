package app.chat.screen;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import tooltip.PromptRequest;

/**
 * Saved state of a suspended SuggestionViewModel.fetchMessages call; L$1 keeps the PromptRequest
 * across suspensions.
 */
public final class ChatRepoSuspendContinuation extends ContinuationImpl {
    public SuggestionViewModel L$0;
    public PromptRequest L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final SuggestionViewModel this$0;

    public ChatRepoSuspendContinuation(SuggestionViewModel chatRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume.
        this.label |= Integer.MIN_VALUE;
        return SuggestionViewModel.fetchMessages(this.this$0, null, this);
    }
}
