package com.calsara.keyboard.features.mainApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import app.home.HomeFragment;
import app.stickers.StickerPackFragment;
import com.calsara.keyboard.CalsaraApplication;
import com.calsara.keyboard.CalsaraIME;
import com.calsara.keyboard.features.mainApp.core.ScreenType;
import com.qualeren.sdk.SdkTestStart;

import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = CalsaraApplication.class)
public class MainAppActivityTest {

    @BeforeClass
    public static void servers() throws Exception {
        SdkTestStart.pointAtServers();
    }

    @Test
    public void opensOnHomeAndSwitchesTabsFromTheBottomNavigation() {
        Application app = RuntimeEnvironment.getApplication();
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo(app.getPackageName(), CalsaraIME.class.getName(), "Calsara", null)));

        MainAppActivity activity = Robolectric.buildActivity(MainAppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        assertEquals(HomeFragment.class, top(activity).getClass());

        activity.bottomNavigationView.setSelectedItemId(ScreenType.Stickers.ordinal());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(StickerPackFragment.class, top(activity).getClass());
    }

    private static Fragment top(MainAppActivity activity) {
        List<Fragment> fragments = new java.util.ArrayList<>(activity.getSupportFragmentManager().getFragments());
        // Glide keeps a headless fragment of its own beside the screens
        fragments.removeIf(f -> f instanceof com.bumptech.glide.manager.SupportRequestManagerFragment);
        return fragments.get(fragments.size() - 1);
    }
}
