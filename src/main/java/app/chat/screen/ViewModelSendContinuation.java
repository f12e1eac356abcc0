package app.chat.screen;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Saved state of a suspended ChatViewModel.refreshMessages call; the L$ fields hold its locals
 * across suspensions.
 */
public final class ViewModelSendContinuation extends ContinuationImpl {
    public ChatViewModel L$0;
    public MutableStateFlow L$1;
    public Object L$2;
    public JalbedorTextScreenState L$3;
    public Object result;
    public int label;
    public final ChatViewModel this$0;

    public ViewModelSendContinuation(ChatViewModel chatViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; the low bits hold the step.
        this.label |= Integer.MIN_VALUE;
        return ChatViewModel.refreshMessages(this.this$0, this);
    }
}
