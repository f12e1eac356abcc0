package app.chat.screen;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;

/**
 * Saved state of a suspended ChatViewModel.sendRequest call, resumed with null as its second
 * argument.
 */
public final class ViewModelListContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public List L$2;
    public Object result;
    public int label;
    public final ChatViewModel this$0;

    public ViewModelListContinuation(ChatViewModel chatViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume.
        this.label |= Integer.MIN_VALUE;
        return ChatViewModel.sendRequest(this.this$0, null, this);
    }
}
