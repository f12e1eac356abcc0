/*
 * Suspending job that passes the words to the emoji processor's addEmojiSuggestions and only then
 * hands the same object to the consumer.
 */
package app.ime.bridge

import androidx.core.util.Consumer
import com.qualeren.keyboard.framework.MochaIME
import com.qualeren.keyboard.inputmethod.latin.SuggestedWords

class SuggestedWordsDispatchJob(
  private val ime: MochaIME,
  private val consumer: Consumer<SuggestedWords>,
  private val suggestedWords: SuggestedWords
) {

  suspend fun run() {
    ime.mochaEmojiProcessor.addEmojiSuggestions(suggestedWords)
    consumer.accept(suggestedWords)
  }
}
