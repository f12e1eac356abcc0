/*
 * Checks that NextWordModel predicts nothing until its tokenizer and model files exist under
 * nwp/nwp, and predicts once they are there. FilesLibrary is subclassed with a no-op installFiles
 * so nothing is fetched, and the test writes both files itself.
 */
package com.qualeren.sdk.ml.internal.nextWordPrediction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.qualeren.sdk.ml.internal.framework.cache.FilesLibrary;
import com.qualeren.sdk.ml.internal.framework.preferences.PreferencesStore;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NextWordModelTest {
    @Test
    public void predictsNextWordsOnceTheModelFilesAreInstalled() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The download workers install the files; here the test writes them itself.
        FilesLibrary filesLibrary = new FilesLibrary(context) {
            @Override
            public void installFiles(String name, String remoteUrl, String resourceName) {
            }
        };
        // The model gets the files library and a preferences store backed by its own
        // SharedPreferences file.
        NextWordModel model = new NextWordModel(filesLibrary,
                new PreferencesStore(context.getSharedPreferences("ml", Context.MODE_PRIVATE)));

        // With no files present, predict returns an empty list rather than throwing.
        assertTrue(model.predict("how are").isEmpty());

        // The same directory layout as MlSyncControllerTest, here under the application's own
        // files directory.
        File dir = new File(context.getFilesDir(), "nwp/nwp");
        dir.mkdirs();
        // The tokenizer JSON nests word_index as an escaped string; the vocabulary runs from <OOV>
        // at 1 to today at 5.
        Files.write(new File(dir, "tokenizer_nwp_mobile.json").toPath(),
                ("{\"class_name\": \"Tokenizer\", \"config\": {\"oov_token\": \"<OOV>\", \"word_index\": "
                        + "\"{\\\"<OOV>\\\": 1, \\\"how\\\": 2, \\\"are\\\": 3, \\\"you\\\": 4, \\\"today\\\": 5}\"}}")
                        .getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "tflite_model_nwp.tflite").toPath(), new byte[] {0x1c, 0, 0, 0});

        List<String> words = new ArrayList<>();
        // The input is capitalised, while every vocabulary word is lower case.
        for (NextWordPrediction prediction : model.predict("How are")) {
            words.add(prediction.getWord());
        }
        // The interpreter stand-in scores every word alike, so the words come in vocabulary order,
        // without padding and the out-of-vocabulary token.
        assertEquals(List.of("how", "are", "you"), words);
    }
}
