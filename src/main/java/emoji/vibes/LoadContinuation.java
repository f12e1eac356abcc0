/*
 * Resumes a suspended VibePickerPresenter.refreshVibes call by storing the resume value, flagging
 * state and re-entering refreshVibes with this object as its continuation.
 */
package emoji.vibes;

import com.qualeren.sdk.emoji.domain.SkinTone;

import continuation.Continuation;
import coroutine.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
  public Object result;
  public int state;
  /**
   * Not touched by this class; only refreshVibes could read or write them.
   */
  public VibePickerPresenter delegate;
  public SkinTone emoji;
  public final VibePickerPresenter owner;

  public LoadContinuation(VibePickerPresenter owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    this.result = value;
    this.state |= Integer.MIN_VALUE;
    return VibePickerPresenter.refreshVibes(this.owner, null, this);
  }
}
