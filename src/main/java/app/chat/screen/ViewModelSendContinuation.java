/*
 * Resume state for the static ChatViewModel.refreshMessages: on resume it keeps the value in
 * result, sets the sign bit of label and re-enters refreshMessages with only the view model and
 * itself.
 */
package app.chat.screen;

import fm.e_2;
import coroutine.c_2;
import jp.q1_2;

public final class ViewModelSendContinuation extends c_2 {
    public ChatViewModel L$0;
    public q1_2 L$1;
    public Object L$2;
    public JalbedorTextScreenState L$3;
    public Object result;
    public int label;
    public final ChatViewModel this$0;

    public ViewModelSendContinuation(ChatViewModel chatViewModel, e_2 continuation) {
        super(continuation);
        this.this$0 = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChatViewModel.refreshMessages(this.this$0, this);
    }
}
