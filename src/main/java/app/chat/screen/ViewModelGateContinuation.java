/*
 * Resume state for ChatViewModel.setLoadingState: on resume it keeps the value in result, sets the
 * sign bit of label and re-enters setLoadingState with false and itself.
 */
package app.chat.screen;

import fm.e_2;
import coroutine.c_2;

public final class ViewModelGateContinuation extends c_2 {
    public ChatViewModel L$0;
    public boolean Z$0;
    public Object result;
    public int label;
    public final ChatViewModel this$0;

    public ViewModelGateContinuation(ChatViewModel chatViewModel, e_2 continuation) {
        super(continuation);
        this.this$0 = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setLoadingState(false, this);
    }
}
