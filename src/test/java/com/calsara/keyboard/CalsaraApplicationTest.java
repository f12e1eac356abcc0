/*
 * Runs CalsaraApplication.onCreate twice over two preference files to check the move of settings
 * from the old default file into the one PrefsUtils returns: values of each stored type are copied
 * while the current file is empty, and nothing is copied once it holds values.
 */
package com.calsara.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.qualeren.sdk.SdkTestStart;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import prefs.PrefsUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = CalsaraApplication.class)
public class CalsaraApplicationTest {

    @BeforeClass
    public static void servers() throws Exception {
        // The app's SDK clients talk to the replacement servers, not the hosts their code names.
        SdkTestStart.pointAtServers();
    }

    @Test
    public void copiesOldPreferencesOnlyWhileCurrentOnesAreEmpty() {
        CalsaraApplication app = (CalsaraApplication) RuntimeEnvironment.getApplication();
        // The old file bears the package name plus _preferences, the name Android's default shared
        // preferences use.
        SharedPreferences old = app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
        SharedPreferences current = PrefsUtils.getDefaultPrefs(app);
        // commit, not apply, so both files are written before onCreate reads them.
        current.edit().clear().commit();
        old.edit().putString("theme", "dark").putBoolean("sound", true).putInt("size", 3)
                .putStringSet("languages", Collections.singleton("en")).commit();

        // onCreate is called again by hand; the runner already created the application once,
        // before these values were stored.
        app.onCreate();

        assertEquals("dark", current.getString("theme", null));
        assertTrue(current.getBoolean("sound", false));
        assertEquals(3, current.getInt("size", 0));
        assertEquals(Collections.singleton("en"), current.getStringSet("languages", null));

        // Once the current preferences hold values, a new start copies nothing over them.
        old.edit().putString("theme", "light").putLong("installed", 7L).commit();
        app.onCreate();

        assertEquals("dark", current.getString("theme", null));
        assertFalse(current.contains("installed"));
    }
}
