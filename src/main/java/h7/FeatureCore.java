/*
 * Shared configuration and services that every feature reads during its setup. The constructor
 * fills in defaults: empty strings, default providers, source "android", batch size and upload
 * frequency of 2, and an empty context reference. Several fields stay null until set elsewhere:
 * storageDir, persistenceExecutorService, okHttpClient, androidInfoProvider and
 * uploadExecutorService. Their readers report the field name through bh.e_2.C0 and then throw, so
 * the core must be filled in before any feature initializes.
 */
package h7;

import androidx.lifecycle.q0_2;

import bq.OkHttpClient;
import bq.h_2;

import app.hex.ContextProvider;
import app.hex.FeatureContract;

import f7.SiteRegion;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import n7.ConnectivityProvider;

import io.files.BatchConfig;

import telemetry.parsing.CachedClock;
import telemetry.parsing.TelemetryParser;

import app.support.SdkUtils;

import t7.ConsentProvider;

import t8.EventMapper;

import app.shape.EventUtils;

import app.device.AndroidInfoProvider;
import app.device.DefaultNetworkInfoProvider;
import app.device.NetworkInfoProvider;
import app.device.SystemInfoProvider;
import app.device.SystemInfoProviderImpl;

import y7.UserInfoProvider;

import z7.BatchSizeProvider;

public final class FeatureCore {

    /**
     * 45 seconds, which is 45,000 ms.
     */
    public static final long DEFAULT_REQUEST_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(45);

    /**
     * 5 seconds, which is 5,000 ms.
     */
    public static final long SHORT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(5);

    public static final h_2[] ALLOWED_ENDPOINTS =
    {h_2.v, h_2.w, h_2.x, h_2.r, h_2.s, h_2.p, h_2.q, h_2.n, h_2.o, h_2.h, h_2.i};

    /**
     * Starts false and is not changed by the code here.
     */
    public final AtomicBoolean initialized;
    
    /**
     * Starts as a reference to null, so no context is held until one is assigned.
     */
    public WeakReference contextRef;

    public q0_2 lifecycleRegistry;
    
    public OkHttpClient okHttpClient;
    
    public String clientToken;
    
    public ConnectivityProvider networkInfoProvider;

    public SystemInfoProvider systemInfoProvider;

    public UserInfoProvider userInfoProvider;

    public ConsentProvider consentProvider;

    public BatchSizeProvider batchSizeProvider;

    public ContextProvider eventMapper;

    /**
     * Defaults to an empty string rather than null, as do sessionId, serviceName, envName and
     * variant.
     */
    public String rumApplicationId;

    public final ConcurrentHashMap featureRegistry;
    
    public File storageDir;

    public AndroidInfoProvider androidInfoProvider;

    public String sessionId;

    public NetworkInfoProvider networkInfo;

    public String serviceName;

    public String source;
    
    public String sdkVersion;

    public ScheduledThreadPoolExecutor uploadExecutorService;

    public ExecutorService persistenceExecutorService;

    public CachedClock storage;
    
    public List plugins;
    
    public boolean enabled;
    
    public String envName;
    
    public String variant;

    /**
     * Static, so the value 100 is shared by every instance rather than configured per core.
     */
    public static int maxBatchSize = 100;

    public int batchSize;

    public int uploadFrequency;

    public EventMapper rumMapper;

    public BatchConfig getBatchConfig() {
        // Builds a new BatchConfig on each call from the current batchSize, so a later change to
        // batchSize shows up in the next call.
        return new BatchConfig(com.google.android.gms.internal.pal.a_2.o(batchSize), 126);
    }
    
    public final ExecutorService getPersistenceExecutorService() {
        ExecutorService executorService = persistenceExecutorService;
        if (executorService != null) {
            return executorService;
        }
        // If C0 returns normally, the following throw null still raises a NullPointerException, so
        // this getter never returns null.
        bh.e_2.C0("persistenceExecutorService");
        throw null;
    }
    
    public final File getStorageDir() {
        File file = storageDir;
        if (file != null) {
            return file;
        }
        bh.e_2.C0("storageDir");
        throw null;
    }
    
    public FeatureCore() {
        q0_2 registry = new q0_2();
        this.lifecycleRegistry = registry;
        this.initialized = new AtomicBoolean(false);
        WeakReference ref = new WeakReference(null);
        this.contextRef = ref;
        this.networkInfoProvider = new EventUtils();
        this.systemInfoProvider = new SystemInfoProviderImpl();
        this.userInfoProvider = new SdkUtils();
        this.consentProvider = new TelemetryParser(0);
        this.batchSizeProvider = new TelemetryParser(0);
        this.eventMapper = new FeatureContract();
        this.rumApplicationId = "";
        this.featureRegistry = new ConcurrentHashMap();
        this.sessionId = "";
        this.networkInfo = new DefaultNetworkInfoProvider();
        this.serviceName = "";
        this.source = "android";
        this.sdkVersion = "1.19.3";
        this.enabled = true;
        this.envName = "";
        this.variant = "";
        // The batch size of 2 is an initial setting, and getBatchConfig derives its config from
        // it.
        this.batchSize = 2;
        this.uploadFrequency = 2;
        this.rumMapper = new SdkUtils();
        SiteRegion registry2 = SiteRegion.US1;
    }
}
