package app.ime.bridge

import com.qualeren.keyboard.inputmethod.latin.LastComposedWord
import com.qualeren.keyboard.inputmethod.latin.inputlogic.InputLogic

class InputLogicFieldGetter(
  private val receiver: InputLogic
) {

  /**
   * The word the input logic committed last (NOT_A_COMPOSED_WORD when there is none).
   */
  operator fun invoke(): LastComposedWord = receiver.mLastComposedWord
}
