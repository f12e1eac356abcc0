/*
 * Suspending job that hands one committed suggestion to the IME's emoji processor when run.
 */
package app.ime.bridge

import com.qualeren.keyboard.framework.MochaIME
import com.qualeren.keyboard.inputmethod.latin.SuggestedWordInfo

class EmojiSuggestionJob(
  private val ime: MochaIME,
  private val suggestionInfo: SuggestedWordInfo
) {

  suspend fun run() {
    ime.mochaEmojiProcessor.onWordCommitted(suggestionInfo)
  }
}
