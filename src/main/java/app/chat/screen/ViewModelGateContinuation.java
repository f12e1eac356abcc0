package app.chat.screen;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state of a suspended setLoadingState call; Z$0 keeps a boolean local.
 */
public final class ViewModelGateContinuation extends ContinuationImpl {
    public ChatViewModel L$0;
    public boolean Z$0;
    public Object result;
    public int label;
    public final ChatViewModel this$0;

    public ViewModelGateContinuation(ChatViewModel chatViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setLoadingState(false, this);
    }
}
