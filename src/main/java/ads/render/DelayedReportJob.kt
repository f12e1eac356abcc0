/*
 * Suspends for 184 ms less the given delay, then collects the container's report.
 */
package ads.render

import ads.report.collectReport
import app.ads.inline.AdContainerView
import kotlinx.coroutines.delay

suspend fun AdContainerView.DelayedReportJob(delay: Long) {
           delay(184L - delay)
           collectReport()
    }
