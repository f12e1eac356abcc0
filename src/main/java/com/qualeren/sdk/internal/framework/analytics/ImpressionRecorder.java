package com.qualeren.sdk.internal.framework.analytics;

import app.links.AppLog;
import app.links.Logger;
import app.links.TaggedLogger;

import com.qualeren.sdk.MochaSdkException;
import com.qualeren.sdk.internal.framework.database.EventDao;
import com.qualeren.sdk.internal.framework.database.EventEntity;
import com.qualeren.sdk.internal.framework.database.EventImpressionUpdate;

/** Increments the stored impression count of an item, creating its entry on the first impression. */
public final class ImpressionRecorder extends hm.i_2 implements nm.k_2 {
    public final AnalyticsTracker tracker;
    public final String uid;
    public final String type;

    public ImpressionRecorder(AnalyticsTracker tracker, String uid, String type, fm.e_2 continuation) {
        super(1, continuation);
        this.tracker = tracker;
        this.uid = uid;
        this.type = type;
    }

    @Override
    public final fm.e_2 create(fm.e_2 continuation) {
        return new ImpressionRecorder(this.tracker, this.uid, this.type, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        // Builds a new copy bound to the continuation, runs the body at once, and always returns
        // unit.
        ImpressionRecorder recorder = (ImpressionRecorder) create((fm.e_2) continuation);
        bm.y_2 unit = bm.y_2.a;
        recorder.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        bm.y_2 unit = bm.y_2.a;
        gm.a_2 coroutineSuspended = gm.a_2.COROUTINE_SUSPENDED;
        m5.j0_2.x0(result);
        try {
            EventDao eventDao = this.tracker.proxy.getDatabase().eventDao();
            // A null event means no row exists yet for this uid.
            EventEntity event = (EventEntity) cm.t_2.p1(eventDao.findByKey(this.uid));
            bm.y_2 updated;
            if (event != null) {
                // Adds one to the stored count. For example, a stored 7 is written back as 8.
                int impressions = event.impressionCount + 1;
                eventDao.updateImpression(new EventImpressionUpdate(event.uid, impressions));
                updated = unit;
            } else {
                updated = null;
            }
            // updated stays null only when no row existed. In that case a new row is inserted with
            // this uid and type, which is how the first impression creates the entry.
            if (updated == null) {
                eventDao.insert(new EventEntity(this.uid, this.type, 0, 1, 9));
            }
        } catch (Exception e) {
            TaggedLogger logger = AppLog.INSTANCE;
            MochaSdkException exception = new MochaSdkException(androidx.constraintlayout.widget.i_2.i("Exception in Analytics::onImpression: ",
                    e.getMessage()), e);
            logger.getClass();
            Logger.reportThrowable(exception);
        }
        return unit;
    }
}
