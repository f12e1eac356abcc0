/*
 * Checks that SlideResources, built on the app with a default Moshi and the IO dispatcher, reads
 * the bundled toolbar, activation and keyboard configs and rejects a resource name that does not
 * exist. Its load methods are suspending, so each test passes a lambda to run, which drives one
 * call under runBlocking. The result is cast to whatever type the test assigns it to. Here
 * loadActivationConfig yields the benefit list and loadBenefits yields a Single with the deeplink.
 */
package app.activation.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualeren.keyboard.framework.kbconfig.KeyboardConfig;
import com.qualeren.keyboard.framework.kbconfig.KeyboardToolbarButton;
import com.qualeren.keyboard.framework.kbconfig.internal.KeyboardActivationConfig;
import com.squareup.moshi.Moshi;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SlideResourcesTest {
    /**
     * JUnit makes a new test object for each test method, so every test gets its own
     * SlideResources.
     */
    private final SlideResources resources = new SlideResources(
            RuntimeEnvironment.getApplication(), new Moshi.Builder().build(), Dispatchers.getIO());

    /** Runs one suspending load of the repository to its end. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T run(Function1<Continuation, Object> load) throws InterruptedException {
        // The block receives a scope and a continuation. The scope is unused, and the raw
        // continuation is handed to the load, whose outcome runBlocking returns once it completes.
        // The cast is unchecked, so a wrong target type fails only where the caller uses the
        // value.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> load.invoke((Continuation) continuation));
    }

    @Test
    public void toolbarConfigListsTheButtonsInOrder() throws Exception {
        List<KeyboardToolbarButton> buttons = run(c -> resources.loadToolbar(c));
        List<String> types = new ArrayList<>();
        for (KeyboardToolbarButton button : buttons) {
            types.add(button.getButtonType());
        }
        // The list is compared element by element, so a reordered, missing or extra button type
        // fails.
        assertEquals(Arrays.asList("brandLogo", "emoji", "gifs", "stickers", "themes", "clipboard", "browser",
                "jalbedorText", "speechToText", "miviLor", "removeAds"), types);
        // Only the first button, brandLogo, has its URL checked.
        assertEquals("https://brand.example/", buttons.get(0).getUrl());
        // A resource id of zero would mean no title was resolved for the second button, emoji.
        assertTrue(buttons.get(1).resolveTitle(RuntimeEnvironment.getApplication(), null) != 0);
    }

    @Test
    public void activationConfigGivesTheBenefitsAndTheDeeplink() throws Exception {
        List<KeyboardActivationConfig.Benefit> benefits = run(c -> resources.loadActivationConfig(c));
        // Four benefits whose order values must equal their list positions 0 to 3, so the list
        // comes back sorted, numbered from zero and without gaps.
        assertEquals(4, benefits.size());
        for (int i = 0; i < benefits.size(); i++) {
            assertEquals(i, benefits.get(i).getOrder());
        }
        Single<String> deeplink = run(c -> resources.loadBenefits(c));
        // blockingGet waits for the Single's single value before comparing.
        assertEquals("", deeplink.blockingGet());
    }

    @Test
    public void keyboardConfigIsRead() throws Exception {
        KeyboardConfig config = run(c -> resources.loadKeyboardConfig(c));
        assertEquals("m", config.getKeyboardSize());
        // Both values are compared with what the bundled keyboard config holds.
        assertEquals(Boolean.TRUE, config.getKeyBordersFeatureEnabled());
    }

    @Test(expected = IllegalStateException.class)
    public void aMissingResourceIsRejected() {
        // The test passes only if looking up a drawable named no_such_toolbar_icon throws
        // IllegalStateException.
        resources.requireResource("no_such_toolbar_icon", "drawable", "toolbar");
    }
}
