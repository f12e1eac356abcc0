package app.ime.bridge

import com.qualeren.keyboard.inputmethod.latin.inputlogic.InputLogic

class InputLogicFieldGetter(
  private val receiver: InputLogic
) {

  /**
   * The result is untyped and may be null; callers cast it themselves.
   */
  fun get(): Any? = receiver.privateCommandPerformer
}
