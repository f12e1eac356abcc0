/*
 * Resume state for the static ChatViewModel.sendRequest: on resume it keeps the value in result,
 * sets the sign bit of label and re-enters sendRequest with the view model, null and itself.
 */
package app.chat.screen;

import fm.e_2;
import coroutine.c_2;
import java.util.List;

public final class ViewModelListContinuation extends c_2 {
    public Object L$0;
    public Object L$1;
    public List L$2;
    public Object result;
    public int label;
    public final ChatViewModel this$0;

    public ViewModelListContinuation(ChatViewModel chatViewModel, e_2 continuation) {
        super(continuation);
        this.this$0 = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChatViewModel.sendRequest(this.this$0, null, this);
    }
}
