/*
 * Checks emoji categories, category contents, search and single lookup against the bundled emoji
 * database. Setup wires one glyph check, which treats every non-empty text as drawable, into both
 * the database repository and the repository facade. It then starts the SDK and polls until the
 * database is open and its file exists. Each suspend call in the test runs to completion through a
 * small runBlocking helper.
 */
package com.qualeren.sdk.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.qualeren.sdk.emoji.data.EmojiAssetSource;
import com.qualeren.sdk.emoji.data.EmojiDataStore;
import com.qualeren.sdk.emoji.data.EmojiDatabaseRepository;
import com.qualeren.sdk.emoji.data.EmojiRepositoryFacade;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MochaEmojiSdkTest {
    private MochaEmojiSdk sdk;

    @Before
    public void setUp() throws Exception {
        // Every non-empty text has a glyph here.
        EmojiDataStore glyphs = (text, continuation) -> !text.isEmpty();
        // The font source returns Unit at once, so initialization never waits on a font.
        EmojiSource font = continuation -> Unit.INSTANCE;
        EmojiDatabaseRepository repository = new EmojiDatabaseRepository(Dispatchers.getIO(), glyphs);
        EmojiAssetSource assets = new EmojiAssetSource(Dispatchers.getIO(), RuntimeEnvironment.getApplication(), repository);
        sdk = new MochaEmojiSdk(font, assets, new EmojiRepositoryFacade(glyphs, assets));

        sdk.initialize();
        // Polls at most 200 rounds, idling the main looper and sleeping 25 ms each, for roughly
        // five seconds in all, because the database is set on the IO dispatcher rather than on the
        // test thread.
        for (int i = 0; i < 200 && repository.getDatabase() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertNotNull(repository.getDatabase());
        // The database file must also exist on disk, so setup fails early if the asset source has
        // not produced it.
        assertTrue(assets.databaseFile().exists());
    }

    @Test
    public void categoriesEmojisAndSearchComeFromTheBundledDatabase() throws Exception {
        List<EmojiCategory> categories = call(c -> sdk.getCategories(c));
        // The category list offers the gender-inclusive people category and not PEOPLE, while
        // getEmojisForCategory below still accepts PEOPLE.
        assertEquals(9, categories.size());
        assertTrue(categories.contains(EmojiCategory.PEOPLE_GENDER_INCLUSIVE));
        assertFalse(categories.contains(EmojiCategory.PEOPLE));

        assertEquals(Arrays.asList("🍎", "🍕", "☕", "🍰"),
                emojis(call(c -> sdk.getEmojisForCategory(EmojiCategory.FOOD, c))));
        // The first people bundle is the waving hand with five variants, the third of them the
        // medium skin tone, so variants hold the skin-tone forms of the base emoji.
        List<EmojiBundle> people = call(c -> sdk.getEmojisForCategory(EmojiCategory.PEOPLE, c));
        EmojiBundle wave = people.get(0);
        assertEquals("👋", wave.emoji);
        assertEquals(5, wave.variants.size());
        assertEquals("👋🏽", wave.variants.get(2));

        // Search ignores case, so Pizza finds the pizza, and love finds two emojis in that order.
        // With an empty language list it finds nothing, so the results depend on the languages
        // passed in.
        assertEquals(Collections.singletonList("🍕"),
                emojis(call(c -> sdk.search("Pizza", Collections.singletonList("en"), c))));
        assertEquals(Arrays.asList("😍", "❤️"),
                emojis(call(c -> sdk.search("love", Collections.singletonList("en"), c))));
        List<EmojiBundle> noLanguage = call(c -> sdk.search("love", Collections.<String>emptyList(), c));
        assertTrue(noLanguage.isEmpty());

        // Looking up a skin-toned form returns the bundle of its base emoji.
        EmojiBundle thumbs = call(c -> sdk.getEmoji("👍🏾", c));
        assertEquals("👍", thumbs.emoji);
    }

    private static List<String> emojis(List<EmojiBundle> bundles) {
        List<String> result = new ArrayList<>();
        for (EmojiBundle bundle : bundles) {
            result.add(bundle.emoji);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T> T call(Function1<Continuation<Object>, Object> block) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> block.invoke((Continuation<Object>) continuation));
    }
}
