/*
 * Resume state for ChatViewModel.updateConnectionStatus: on resume it keeps the value in result,
 * sets the sign bit of label and re-enters updateConnectionStatus with null and itself.
 */
package app.chat.screen;

import fm.e_2;
import coroutine.c_2;

public final class ViewModelFlagContinuation extends c_2 {
    public ChatViewModel L$0;
    public Boolean L$1;
    public Object result;
    public int label;
    public final ChatViewModel this$0;

    public ViewModelFlagContinuation(ChatViewModel chatViewModel, e_2 continuation) {
        super(continuation);
        this.this$0 = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateConnectionStatus(null, this);
    }
}
