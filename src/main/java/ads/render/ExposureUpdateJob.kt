/*
 * Stores the latest exposure on the container and notifies the presenter only when the exposure or
 * the offset-shifted rectangle has changed. It then either clears the scheduled flag or waits 184
 * ms and collects a report.
 */
package ads.render

import ads.report.collectReport
import android.graphics.Rect
import android.view.View
import app.ads.inline.AdContainerView
import kotlinx.coroutines.delay

suspend fun AdContainerView.ExposureUpdateJob(map: Map<View, Int>, exposure: Int, rect: Rect) {
        obstructingViewCache.clear()
        obstructingViewCache.putAll(map)
        // The copy keeps the caller's rect from being shifted by the offset.
        val shiftedRect = Rect(rect)
        shiftedRect.offset(offset.x, offset.y)
        if (exposure != this.exposure || shiftedRect != visibleRect) {
            this.exposure = exposure
            visibleRect.set(shiftedRect)

            presenter?.onExposureChanged(this.exposure, visibleRect)
        }

        lastReportTime = System.currentTimeMillis()
        // With no update pending, the flag is cleared and no report is collected.
        if (!needsExposureUpdate) {
            exposureScheduled = false
            return
        }
        delay(184L)
        collectReport()
    }
