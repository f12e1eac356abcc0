/*
 * Suspension frame for finding the last robot message, with messageItem holding an item across the
 * pause. On resume it saves the result, sets label's sign bit and re-enters findLastRobotMessage
 * with this frame.
 */
package chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import app.chat.screen.MessageListItem;

public final class FindLastRobotMessageContinuation extends ContinuationImpl {

    public MessageListItem messageItem;
    public final ChatRepository repository;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object u) {
        result = u;
        label |= Integer.MIN_VALUE;
        return repository.findLastRobotMessage(this);
    }

    public FindLastRobotMessageContinuation(ChatRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }
}
