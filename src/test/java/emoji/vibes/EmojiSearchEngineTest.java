/*
 * Runs EmojiSearchEngine against a stub repository that knows one emoji with three variations and
 * reports a saved skin tone of 3. It checks that the word like is suggested as the variation for
 * that tone. The engine's suspend method is driven by runBlocking with unconfined dispatchers, so
 * the work runs on the test thread. The result the engine keeps afterwards must equal the one it
 * returned.
 */
package emoji.vibes;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The emoji suggestions for a typed word: emojis-inverse.json, shown in the saved skin tone. Native
 * graphics, so that the font check (Paint.hasGlyph) sees the emoji font.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmojiSearchEngineTest {

    /** The thumbs-up with its five tones; the medium tone (3) is the saved one. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static final class SavedToneRepository implements EmojiRepository {
        // Unconfined keeps any dispatcher switch inside the engine on the calling thread.
        @Override public CoroutineDispatcher getDispatcher() { return Dispatchers.getUnconfined(); }
        @Override public Single fetchRecentEmojis() { return Single.just(Collections.emptyList()); }
        @Override public Single fetchFavorites() { return Single.just(Collections.emptyList()); }
        @Override public Single hasRecents() { return Single.just(false); }
        @Override public Single loadCategory(String categoryId) { return Single.just(Collections.emptyList()); }
        @Override public Object findEmoji(String query, Continuation c) {
            // Answers a single query with an Emoji carrying three variations; every other query
            // gets null, so nothing else is found.
            return "\uD83D\uDC4D".equals(query)
                    ? new Emoji(query, Arrays.asList("\uD83D\uDC4D\uD83C\uDFFB", "\uD83D\uDC4D\uD83C\uDFFD", "\uD83D\uDC4D\uD83C\uDFFF"))
                    : null;
        }
        // Returning a plain value rather than suspending completes the suspend call at once,
        // leaving the continuation unused.
        @Override public Object skinTone(Continuation c) { return 3; }
        @Override public Object saveSkinTone(Integer skinTone, Continuation c) { return kotlin.Unit.INSTANCE; }
        @Override public Object getSkinTone(Continuation c) { return 3; }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void typedWordSuggestsItsEmojiInTheSavedSkinTone() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        EmojiSearchEngine engine = new EmojiSearchEngine(Dispatchers.getUnconfined(), context, new SavedToneRepository());

        List<String> found = (List<String>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> engine.getRenderableEmojis("like", (Continuation) continuation));

        // The expected string is the second of the three variations listed in findEmoji, the one
        // chosen for tone 3.
        assertEquals(Collections.singletonList("\uD83D\uDC4D\uD83C\uDFFD"), found);
        // The engine must keep the very list it just returned as its last result.
        assertEquals(found, engine.getLastResult());
    }
}
