/*
 * Continuation for the suspending StateMachineFunction.invoke. When resumed, it keeps the result,
 * sets the top bit of label and re-enters owner.invoke with null and itself, leaving invoke to
 * read both fields.
 */
package speech;

import continuation.Continuation;

import coroutine.ContinuationImpl;

import app.datastore.StateMachineFunction;

public final class ProcessSpeechContinuation extends ContinuationImpl {
    public Object result;
    public final StateMachineFunction owner;
    public int label;

    public ProcessSpeechContinuation(StateMachineFunction owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }

}
