/*
 * Per-feature scope that connects the shared FeatureCore to on-disk event storage and uploading.
 * The constructor installs placeholder writer and uploader objects. initialize builds a
 * consent-aware storage over two directories named after the feature, then an HTTP uploader and
 * scheduler when the core is enabled. It starts scheduling, prepares EventData for plugins, and
 * only then marks the scope initialized. sendEvent hands events to the registered receiver, or
 * logs and drops them when none is set. The core's storage directory and persistence executor must
 * be set before initialize, and also its HTTP client, info provider and upload executor when
 * enabled.
 */
package h7;

import a8.Loggers;

import a9.EventReceiver;
import a9.FeatureApi;
import a9.FeatureSpec;
import a9.FeatureStorageConfig;
import a9.LogTarget;
import a9.RequestFactory;

import android.content.Context;

import androidx.fragment.app.b1_2;

import bq.OkHttpClient;

import app.telemetry.InternalLogger;

import com.qualeren.sdk.events.internal.data.EventData;

import app.hex.ContextProvider;

import e9.DataUploadScheduler;

import f9.DataUploader;
import f9.OkHttpDataUploader;

import g9.ConsentAwareStorage;
import g9.Storage;

import j7.UploadScheduler;

import j8.TrackingConsent;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import n7.ConnectivityProvider;

import io.files.BatchConfig;
import io.files.FileHandler;
import io.files.FileOrchestrator;
import io.files.MetadataReaderWriter;

import q7.ConsentAwarePersistenceStrategy;
import q7.FileMigrator;
import q7.PersistenceStrategy;

import r7.BatchFileOrchestrator;
import r7.FileReaderWriter;

import t7.ConsentProvider;

import app.shape.EventUtils;

import app.device.AndroidInfoProvider;
import app.device.SystemInfoProvider;

/**
 * Implementation of {@link FeatureApi}.
 */
public final class FeatureScope implements FeatureApi {

    public final String featureName;

    public final FeatureCore core;

    public final FeatureStorageConfig featureConfig;

    public final FeatureSpec eventFilter;

    /**
     * Set only at the end of a fully successful initialize. A call that throws midway leaves it
     * false, so a later call runs the whole setup again.
     */
    public final AtomicBoolean initialized;

    /**
     * Null until a receiver is stored; sendEvent reads it on every call.
     */
    public final AtomicReference eventReceiver;

    public final ArrayList pluginRequests;

    public Storage eventWriter;

    public DataUploader uploadWorker;

    public FeatureScope(FeatureCore core, String internalFeatureName, FeatureStorageConfig featureConfiguration, FeatureSpec eventFilter) {
        this.core = core;
        this.featureName = internalFeatureName;
        this.featureConfig = featureConfiguration;
        this.eventFilter = eventFilter;
        initialized = new AtomicBoolean(false);
        eventReceiver = new AtomicReference(null);
        // Placeholder writer and uploader, replaced by the real ones inside initialize.
        eventWriter = new b1_2(0,0,0);
        uploadWorker = new EventUtils();
        pluginRequests = new ArrayList();
    }
    
    public final void initialize(Context context, List plugins) {
        bh.e_2.t(plugins, "plugins");
        // Makes repeated calls after a successful initialization do nothing.
        if (initialized.get()) {
            return;
        }
        Object strategyCompanion = ConsentAwarePersistenceStrategy.Companion;
        FeatureCore core_ = core;
        ConsentProvider consentProvider = core_.consentProvider;
        // Throws if the core has no storage directory or persistence executor yet, before any
        // directory or storage is created.
        File storageDir = core_.getStorageDir();
        ExecutorService persistenceExecutor = core_.getPersistenceExecutorService();
        InternalLogger logger = Loggers.internalLogger;
        Intrinsics_check:
        {
            bh.e_2.t(consentProvider, "consentProvider");
        }
        String featureName = this.featureName;
        bh.e_2.t(featureName, "featureName");
        bh.e_2.t(logger, "internalLogger");
        Object orchestratorCompanion = BatchFileOrchestrator.Companion;
        Locale locale = Locale.US;
        // Formatted from featureName with Locale.US, so feature "logs" gets directory
        // "logs-pending-v2", and "logs-v2" below.
        String pendingDirName = com.google.android.gms.internal.pal.a_2.v(new Object[]{featureName}, 1, locale,
                "%s-pending-v2", "format(locale, this, *args)");
        File pendingDir = new File(storageDir, pendingDirName);
        BatchFileOrchestrator pendingOrchestrator = new BatchFileOrchestrator(pendingDir, logger);
        String grantedDirName = com.google.android.gms.internal.pal.a_2.v(new Object[]{featureName}, 1, locale,
                "%s-v2", "format(locale, this, *args)");
        File grantedDir = new File(storageDir, grantedDirName);
        BatchFileOrchestrator grantedOrchestrator = new BatchFileOrchestrator(grantedDir, logger);
        FileHandler fileMover = new FileHandler(logger);
        FileMigrator migrator = new FileMigrator(fileMover, persistenceExecutor, logger);
        // Pairs the pending and granted orchestrators with a migrator on the persistence executor,
        // so the consent provider decides which directory receives events.
        PersistenceStrategy eventStorage = new ConsentAwarePersistenceStrategy(consentProvider, pendingOrchestrator,
                grantedOrchestrator, migrator);
        ExecutorService storageExecutor = core_.getPersistenceExecutorService();
        FileOrchestrator grantedFiles = eventStorage.grantedOrchestrator;
        FileOrchestrator pendingFiles = eventStorage.pendingOrchestrator;
        FileReaderWriter fileReaderWriter = new FileReaderWriter(logger);
        MetadataReaderWriter metadataReaderWriter = new MetadataReaderWriter(logger);
        FileHandler fileHandler = new FileHandler(logger);
        // The merged config takes recent delay, disk-space limit and cleanup threshold from the
        // core. Batch size, item size, items per batch and old-file threshold come from this
        // feature's storage config.
        BatchConfig coreConfig = core_.getBatchConfig();
        FeatureStorageConfig config = featureConfig;
        long maxBatchSize = config.maxBatchSize;
        long maxItemSize = config.maxItemSize;
        int maxItemsPerBatch = config.maxItemsPerBatch;
        long oldFileThreshold = config.oldFileThreshold;
        long recentDelayMs = coreConfig.recentDelayMs;
        long maxDiskSpace = coreConfig.maxDiskSpace;
        long cleanupThreshold = coreConfig.cleanupFrequencyThreshold;
        BatchConfig batchConfig = new BatchConfig(recentDelayMs, maxBatchSize, maxItemSize, maxItemsPerBatch,
                oldFileThreshold, maxDiskSpace, cleanupThreshold);
        // Replaces the placeholder writer. From here on, eventWriter reads from and writes to the
        // two feature directories.
        this.eventWriter = new ConsentAwareStorage(storageExecutor, grantedFiles, pendingFiles, fileReaderWriter,
                metadataReaderWriter, fileHandler, logger, batchConfig);
        UploadScheduler uploader;
        // When the core is disabled, uploadWorker keeps its constructor value and a b1_2 instance
        // is scheduled instead.
        if (core_.enabled) {
            RequestFactory requestFactory = eventFilter.requestFactory;
            OkHttpClient sdkCore = core_.okHttpClient;
            // Each missing core service reports its name via bh.e_2.C0 and throws, so an enabled
            // core must have the HTTP client, Android info provider and upload executor set.
            if (sdkCore == null) {
                bh.e_2.C0("okHttpClient");
                throw null;
            }
            String sdkVersion = core_.sdkVersion;
            AndroidInfoProvider systemInfo = core_.androidInfoProvider;
            if (systemInfo == null) {
                bh.e_2.C0("androidInfoProvider");
                throw null;
            }
            OkHttpDataUploader dataUploader = new OkHttpDataUploader(requestFactory, logger, sdkCore, sdkVersion, systemInfo);
            uploadWorker = dataUploader;
            Storage reader = eventWriter;
            ContextProvider mapper = core_.eventMapper;
            ConnectivityProvider networkInfoProvider = core_.networkInfoProvider;
            SystemInfoProvider systemInfoProvider = core_.systemInfoProvider;
            int uploadFrequency = core_.uploadFrequency;
            ScheduledThreadPoolExecutor executor = core_.uploadExecutorService;
            if (executor == null) {
                bh.e_2.C0("uploadExecutorService");
                throw null;
            }
            // The scheduler reads batches from the storage built above, sends them through
            // dataUploader, and runs at the core's upload frequency on its scheduled executor.
            uploader = new DataUploadScheduler(
                    reader,
                    dataUploader,
                    mapper,
                    networkInfoProvider,
                    systemInfoProvider,
                    uploadFrequency,
                    executor
            );
        } else {
            uploader = new b1_2(0,0,0);
        }
        uploader.startScheduling();

        File pluginStorageDir = core_.getStorageDir();
        String envName = core_.envName;
        String serviceName = core_.serviceName;
        // Consent is read once here, so EventData holds the value current at initialization.
        TrackingConsent trackingConsent = core_.consentProvider.getConsent();
        bh.e_2.t(envName, "envName");
        bh.e_2.t(serviceName, "serviceName");
        bh.e_2.t(trackingConsent, "trackingConsent");
        EventData eventData = new EventData();
        eventData.context = context;
        eventData.storageDir = pluginStorageDir;
        eventData.envName = envName;
        eventData.serviceName = serviceName;
        eventData.trackingConsent = trackingConsent;
        Iterator iterator = ((Iterable) plugins).iterator();
        if (iterator.hasNext()) {
            com.google.android.gms.internal.pal.a_2.C(iterator.next());
            pluginRequests.add(null);
            throw null;
        }
        // Set last, after storage, uploader and scheduling are all in place.
        this.initialized.set(true);
    }
    
    public void sendEvent(Object event) {
        // The receiver is read once, so the event goes to the receiver present at that moment.
        EventReceiver receiver = (EventReceiver) eventReceiver.get();
        if (receiver != null) {
            receiver.onReceive(event);
            return;
        }

        InternalLogger logger = Loggers.internalLogger;
        LogTarget target = LogTarget.USER;
        Locale locale = Locale.US;
        // For feature "rum" the message reads: Feature "rum" has no event receiver registered,
        // ignoring event.
        String message = com.google.android.gms.internal.pal.a_2.v(
                new Object[]{this.featureName}, 1, locale,
                "Feature \"%s\" has no event receiver registered, ignoring event."
                , "format(locale, this, *args)");

        // The event is dropped after this message is logged to the user target.
        com.bumptech.glide.d_2.G0(logger, 3, target, message);
    }
}
