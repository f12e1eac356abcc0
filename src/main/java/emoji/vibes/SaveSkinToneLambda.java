/*
 * Suspend block that stores the chosen skin tone id in the owner's SharedPreferences under
 * EMOJI_SKIN_TONE and then logs the matching SkinTone at verbose level. invoke runs a fresh
 * instance bound to the given completion and returns Unit, discarding the block's result.
 */
package emoji.vibes;

import android.content.SharedPreferences;

import app.links.AppLog;
import app.links.TaggedLogger;
import com.qualeren.sdk.emoji.domain.SkinTone;
import continuation.Continuation;
import coroutine.SuspendLambdaImpl;
import coroutine.start.CoroutineSingletons;
import coroutine.support.CoroutineScope;
import functions.Function2;
import stdlib.Unit;
import util.ResultUtils;

public final class SaveSkinToneLambda extends SuspendLambdaImpl implements Function2 {
  public final EmojiRepository2 owner;
  public final Integer skinTone;

  public SaveSkinToneLambda(EmojiRepository2 owner, Integer skinTone, Continuation completion) {
    super(2, completion);
    this.owner = owner;
    this.skinTone = skinTone;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new SaveSkinToneLambda(this.owner, this.skinTone, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    SaveSkinToneLambda lambda = (SaveSkinToneLambda)this.create((CoroutineScope) scope, (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    lambda.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultUtils.throwOnFailure(result);
    SharedPreferences.Editor editor = this.owner.preferences.edit();
    Integer tone = this.skinTone;
    // A null tone is stored as -1. apply() changes the in-memory values at once and writes to disk
    // in the background without reporting errors.
    editor.putInt("EMOJI_SKIN_TONE", tone != null ? tone : -1);
    editor.apply();
    TaggedLogger logger = AppLog.logger;
    SkinTone savedTone = null;
    if (tone != null) {
      int toneId = tone;
      SkinTone.Companion.getClass();
      // The lookup only feeds the log and runs after saving; an id with no entry in byId, like a
      // null tone, logs null.
      savedTone = (SkinTone) SkinTone.byId.get(toneId);
    }

    logger.verbose("skin tone saved " + savedTone);
    return Unit.INSTANCE;
  }
}
