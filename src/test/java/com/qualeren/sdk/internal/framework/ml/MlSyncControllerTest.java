/*
 * Drives ML start-up through MlSyncController and then uses what it set up. The start helper
 * builds a database holder and a sync-status LiveData, calls load, posts a first SyncStatus, and
 * pumps the main looper until the returned Job completes. Each test then does one of two things:
 * it writes model files into the files directory of the context held by the static ML component,
 * or it runs the download worker against ReplacementServers. It then checks predictions, reported
 * categories, installed files or the stored version. WorkManager and the ML component are
 * process-wide, so the helpers reuse whatever an earlier test already set up.
 */
package com.qualeren.sdk.internal.framework.ml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.qualeren.sdk.SyncData;
import com.qualeren.sdk.SyncStatus;
import com.qualeren.sdk.internal.framework.api.BaseUrls;
import com.qualeren.sdk.internal.framework.data.ClientPreferences;
import com.qualeren.sdk.internal.framework.database.DatabaseBuilder;
import com.qualeren.sdk.internal.framework.database.DatabaseHolder;
import com.qualeren.sdk.internal.framework.database.sql.SqlDatabaseHelper;
import com.qualeren.sdk.internal.framework.database.sql.SqlStatementProvider;
import com.qualeren.sdk.internal.framework.database.stemming.Stemmer;
import com.qualeren.sdk.ml.MachineLearningSdk;
import com.qualeren.sdk.ml.MochaMlSdk;
import com.qualeren.sdk.ml.internal.nextWordPrediction.NextWordPrediction;
import com.qualeren.sdk.ml.internal.tfmodel.framework.TensorFlowFilesDownloadWorker;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import holder.BitmapUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubs.server.ReplacementServers;

@RunWith(RobolectricTestRunner.class)
public class MlSyncControllerTest {

    @Test
    public void loadStartsTheMlSdkAfterTheFirstSyncAndItPredictsTheNextWord() throws Exception {
        // start returns after the loading Job completes or after ten seconds, whichever comes
        // first, so initialized is what tells a finished load from a timeout.
        MlSyncController controller = start();
        assertTrue(controller.initialized);
        // The next-word model's files, as its download worker installs them.
        File dir = new File(mlContext().getFilesDir(), "nwp/nwp");
        // The word_index value is itself a JSON string nested inside config, hence the doubled
        // escaping; it maps <OOV> to 1 and how, are, you and today to 2 through 5.
        write(new File(dir, "tokenizer_nwp_mobile.json"),
                "{\"class_name\": \"Tokenizer\", \"config\": {\"oov_token\": \"<OOV>\", \"word_index\": "
                        + "\"{\\\"<OOV>\\\": 1, \\\"how\\\": 2, \\\"are\\\": 3, \\\"you\\\": 4, \\\"today\\\": 5}\"}}");
        Files.write(new File(dir, "tflite_model_nwp.tflite").toPath(), new byte[] {0x1c, 0, 0, 0});

        // predictNextWord is a suspend function, so runBlocking drives it from Java and the lambda
        // forwards the continuation it is given.
        MachineLearningSdk sdk = new MachineLearningSdk(controller);
        List<NextWordPrediction> predictions = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> sdk.predictNextWord("How are", continuation));
        // Only the predicted words are compared, in order; scores are ignored.
        List<String> words = new ArrayList<>();
        for (NextWordPrediction prediction : predictions) {
            words.add(prediction.getWord());
        }
        // The interpreter stand-in scores every word alike: the words come in vocabulary order.
        assertEquals(List.of("how", "are", "you"), words);
        // Starting also schedules the daily download of the next-word model's files.
        WorkInfo download = WorkManager.getInstance(mlContext()).getWorkInfosForUniqueWork("nwp-data-nwp").get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, download.getState());
    }

    @Test
    public void theBrandFinderReportsTheBestCategoryAboveItsUpperThreshold() throws Exception {
        start();
        // The brand finder's files live under tensorflow/brands-suggester in the ML component's
        // files directory.
        File dir = new File(mlContext().getFilesDir(), "tensorflow/brands-suggester");
        // The stand-in interpreter scores every category 0: "shopping" (index 0, the first best)
        // passes its upper threshold, so it alone is reported.
        write(new File(dir, "categories.json"), "[{\"name\": \"shopping\", \"precision_threshold\": "
                + "{\"lower\": -1.0, \"upper\": -0.5}}, {\"name\": \"food\"}]");
        // topics.json maps words to indices; "shoes" has an entry, which is what lets "red shoes"
        // reach the model, while neither "blue" nor "sky" appears in it.
        write(new File(dir, "topics.json"), "{\"shoes\": 2, \"pizza\": 3}");
        Files.write(new File(dir, "brands-suggester.tflite").toPath(), new byte[] {0x1c, 0, 0, 0});

        // EnglishBrandFinder is a singleton; identifyBrand yields a list of category names, or
        // null, as the next assertion shows.
        assertEquals(List.of("shopping"), MochaMlSdk.EnglishBrandFinder.INSTANCE.identifyBrand("red shoes"));
        // No known word: the model does not run.
        assertNull(MochaMlSdk.EnglishBrandFinder.INSTANCE.identifyBrand("blue sky"));
    }

    @Test
    public void theDownloadWorkerInstallsTheServersNewestModelVersion() throws Exception {
        start();
        ReplacementServers servers = ReplacementServers.start(0);
        // Base URLs follow this system property while it is set; the finally block clears it so
        // later tests see the default again.
        System.setProperty(BaseUrls.SETTING, servers.url(""));
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The worker reads its model name, base file URL and version-file name from these
            // keys; the URL is built through BaseUrls.ofFile after SETTING has been set.
            Data input = new Data.Builder()
                    .putString("MODEL_NAME", "brands-suggester")
                    .putString("MODEL_FILE_URL", BaseUrls.ofFile("https://assets.cdn.example/models/en/brands_suggester/"))
                    .putString("MODEL_VERSION", "versions-98.txt")
                    .build();
            // The WorkerParameters are built by hand: a random id, the input above, no tags,
            // default runtime extras, run attempt 0, a direct executor, and null for the remaining
            // collaborators. doWork then runs synchronously on this thread.
            WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                    new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);

            ListenableWorker.Result result = new TensorFlowFilesDownloadWorker(context, parameters).doWork();

            assertEquals(ListenableWorker.Result.success(), result);
            File dir = new File(mlContext().getFilesDir(), "tensorflow/brands-suggester");
            assertTrue(new File(dir, "brands-suggester.tflite").exists());
            assertTrue(new File(dir, "categories.json").exists());
            // "3" is the content the server returns for versions-98.txt, as ModelFileServiceTest
            // also checks; the worker stores it as the model's version in the worker preferences.
            assertEquals("3", BitmapUtils.getWorkerDependencies().getPreferences().get().getVersion("brands-suggester"));
        } finally {
            System.clearProperty(BaseUrls.SETTING);
            servers.close();
        }
    }

    /** The context the ML SDK was started with (the SDK starts once per process). */
    private static Context mlContext() {
        return BitmapUtils.serviceComponent.tfModel.get().tensorFlowFilesLibrary.context;
    }

    /** Starts the ML SDK as MochaSdk.start does: MlSyncController.load, then the first sync status. */
    private static MlSyncController start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getInstance throws IllegalStateException until WorkManager is initialized, so the helper
        // works in any test order and initializes only once, with a direct executor.
        try {
            WorkManager.getInstance(context);
        } catch (IllegalStateException notYet) {
            WorkManager.initialize(context, new Configuration.Builder().setExecutor(Runnable::run).build());
        }
        // A separate preferences file and database name keep this setup apart from the other
        // tests' stores.
        ClientPreferences preferences = new ClientPreferences(
                new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build(), context.getSharedPreferences("mocha_ml_test", 0));
        DatabaseHolder holder = new DatabaseHolder(new DatabaseBuilder(context, preferences, new SqlDatabaseHelper(),
                new SqlStatementProvider(), new Stemmer(context), "mocha-ml-test.db", null));
        MutableLiveData<SyncStatus> syncStatus = new MutableLiveData<>();
        MlSyncController controller = new MlSyncController(holder, syncStatus);

        // load comes first and the status is posted after it; the returned Job is what the loop
        // below waits on.
        Job loading = controller.load(context);
        syncStatus.setValue(new SyncStatus(new SyncData(1), new SyncData(2)));
        // Robolectric's main looper runs queued work only when idled, so the loop idles it every
        // 10 ms until the Job completes or the deadline passes. It does not fail on timeout;
        // callers check the result.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!loading.isCompleted() && System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return controller;
    }

    private static void write(File file, String text) throws Exception {
        // mkdirs creates the model directory on first use, and Files.write replaces any file left
        // by an earlier test.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
