/*
 * Coroutine body that AnalyticsTracker.trackImpression launches once its per-minute throttle lets
 * an impression through. It finds the uid's stored event and raises its impression count, or
 * inserts a new entry when none exists. Database failures are caught, wrapped in a
 * MochaSdkException with an onImpression prefix and reported, so they never reach the launcher.
 * Apart from the counter it touches, the insert arguments and the message prefix, it follows the
 * same steps as ClickRecorder.
 */
package com.qualeren.sdk.internal.framework.analytics;

import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import app.links.AppLog;
import app.links.Logger;
import app.links.TaggedLogger;

import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.internal.framework.database.EventDao;
import com.qualeren.sdk.internal.framework.database.EventEntity;
import com.qualeren.sdk.internal.framework.database.EventImpressionUpdate;

/** Increments the stored impression count of an item, creating its entry on the first impression. */
public final class ImpressionRecorder extends coroutine.SuspendLambdaImpl implements kotlin.jvm.functions.Function1<Object, Object> {
    public final AnalyticsTracker tracker;
    public final String uid;
    public final String type;

    public ImpressionRecorder(AnalyticsTracker tracker, String uid, String type, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.tracker = tracker;
        this.uid = uid;
        this.type = type;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        // Builds a new instance bound to the given continuation, carrying the same tracker, uid
        // and type.
        return new ImpressionRecorder(this.tracker, this.uid, this.type, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        ImpressionRecorder recorder = (ImpressionRecorder) create((kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        recorder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is thrown here, before the try, so it escapes the reporting block
        // below.
        ResultKt.throwOnFailure(result);
        try {
            EventDao eventDao = this.tracker.proxy.getDatabase().eventDao();
            // findByKey may return several entries; only the first one is updated.
            EventEntity event = (EventEntity) CollectionsKt.firstOrNull(eventDao.findByKey(this.uid));
            kotlin.Unit updated;
            if (event != null) {
                // Example: an impressionCount of 0 becomes 1 on the next accepted impression.
                int impressions = event.impressionCount + 1;
                eventDao.updateImpression(new EventImpressionUpdate(event.uid, impressions));
                updated = unit;
            } else {
                updated = null;
            }
            if (updated == null) {
                eventDao.insert(new EventEntity(this.uid, this.type, 0, 1, 9));
            }
        } catch (Exception e) {
            TaggedLogger logger = AppLog.logger;
            // The caught exception is kept as the cause, so its stack trace survives in the
            // report.
            MochaSdkException exception = new MochaSdkException(androidx.constraintlayout.widget.i_2.i("Exception in Analytics::onImpression: ",
                    e.getMessage()), e);
            logger.getClass();
            Logger.reportThrowable(exception);
        }
        return unit;
    }
}
