/*
 * Resume state for ChatViewModel.checkPendingItems: on resume it keeps the value in result, sets
 * the sign bit of label and re-enters checkPendingItems with a null first argument and itself.
 */
package app.chat.screen;

import fm.e_2;
import coroutine.c_2;
import java.util.List;

public final class ViewModelEntriesContinuation extends c_2 {
    public List L$0;
    public Object result;
    public int label;
    public final ChatViewModel this$0;

    public ViewModelEntriesContinuation(ChatViewModel chatViewModel, e_2 continuation) {
        super(continuation);
        this.this$0 = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkPendingItems(null, this);
    }
}
