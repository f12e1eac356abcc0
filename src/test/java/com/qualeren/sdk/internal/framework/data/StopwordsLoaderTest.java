/*
 * Checks that the English stop-word file is among the loader's asset files and that loading it by
 * language code gives common words such as the, but not ordinary content words.
 */
package com.qualeren.sdk.internal.framework.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StopwordsLoaderTest {
    @Test
    public void englishStopWordsLoadFromTheAssets() {
        StopwordsLoader loader = new StopwordsLoader(RuntimeEnvironment.getApplication());
        assertTrue(Arrays.asList(loader.assetFiles).contains("stopwords-en.txt"));

        // loadStopwords is called with the bare language code en, not with the file name.
        Set words = loader.loadStopwords("en");
        assertTrue(words.contains("the"));
        assertFalse(words.contains("shoes"));
    }
}
