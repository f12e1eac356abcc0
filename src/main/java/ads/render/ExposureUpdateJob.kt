package ads.render

import ads.report.collectReport
import android.graphics.Rect
import android.view.View
import app.ads.inline.AdContainerView
import kotlinx.coroutines.delay

suspend fun AdContainerView.ExposureUpdateJob(map: Map<View, Int>, exposure: Int, rect: Rect) {
        // Replaced, not merged, so views no longer obstructing are dropped.
        obstructingViewCache.clear()
        obstructingViewCache.putAll(map)
        if (exposure != this.exposure || rect != visibleRect) {
            this.exposure = exposure
            visibleRect.set(rect)
            visibleRect.offset(offset.x, offset.y)

            presenter?.onExposureChanged(this.exposure, visibleRect)
        }

        lastReportTime = System.currentTimeMillis()
        // With no pending update, clear the scheduled flag and skip the report.
        if (!needsExposureUpdate) {
            exposureScheduled = false
            return
        }
        delay(184L)
        collectReport()
    }
