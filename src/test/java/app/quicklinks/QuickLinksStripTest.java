package app.quicklinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.util.QuickLinksItemView;

import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.ImeTestStart;
import com.qualeren.sdk.SdkTestStart;
import com.qualeren.sdk.internal.framework.data.PreferenceKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The quick-links strip above the keyboard, which the keyboard shows over a messaging app's message field. */
@RunWith(RobolectricTestRunner.class)
public class QuickLinksStripTest {

    @Test
    public void overAMessageFieldTheKeyboardShowsTheQuickLinksStripAndOverAPlainFieldItDoesNot() throws Exception {
        CalsaraIME ime = ImeTestStart.create();
        // The quick links from the sync replacement (none clicked or shown yet, so they keep their order).
        SdkTestStart.sync(PreferenceKey.QUICKLINKS);
        ConnectivityManager connectivity = ime.getApplicationContext().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);

        show(ime, InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_GO);
        assertNull(strip(ime));

        // The window goes away and comes back over a multi-line message field with a send action.
        ime.onFinishInputView(true);
        ime.onWindowHidden();
        ImeTestStart.idle();
        View input = show(ime, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE, EditorInfo.IME_ACTION_SEND);
        app.util.QuickLinksView links = strip(ime);
        assertTrue(links.isAttachedToWindow());
        // The links come from the SDK's database and the list's diff, then the row lays them out
        for (int i = 0; i < 20 && links.getChildCount() == 0; i++) {
            ImeTestStart.idle();
            ImeTestStart.layout(links);
        }
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < links.getChildCount(); i++) {
            shown.add(((QuickLinksItemView) links.getChildAt(i)).getLabel().getText().toString());
        }
        assertEquals(Arrays.asList("News", "Weather", "Shoes"), shown);
    }

    /** The list of the quick-links strip shown above the keyboard's toolbar, or null. */
    private static app.util.QuickLinksView strip(CalsaraIME ime) {
        View above = ime.viewAboveToolbar;
        return above == null ? null : ImeTestStart.find(above, app.util.QuickLinksView.class);
    }

    /** Shows the keyboard, on screen, over a text field of the given input type and action. */
    private static View show(CalsaraIME ime, int inputType, int action) throws Exception {
        EditText field = new EditText(ime);
        field.setInputType(inputType);
        field.setImeOptions(action);
        EditorInfo info = new EditorInfo();
        View input = ImeTestStart.bind(ime, field.onCreateInputConnection(info), info);
        ImeTestStart.show(input);
        return input;
    }
}
