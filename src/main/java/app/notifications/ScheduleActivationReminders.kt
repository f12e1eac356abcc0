package app.notifications

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.qualeren.keyboard.notifications.activation.internal.ActivationNotificationsScheduler
import java.util.concurrent.TimeUnit

/**
 * Schedules the two activation reminders: one 5 minutes and one 24 hours after the start. Each
 * runs ActivationNotificationsScheduler, which posts its reminder only while the keyboard is not
 * activated. Scheduling again keeps the reminders already pending.
 */
class ScheduleActivationReminders : (Context) -> Unit {
    override fun invoke(context: Context) {
        val workManager = WorkManager.getInstance(context)
        schedule(workManager, "trigger 5min", 5, TimeUnit.MINUTES)
        schedule(workManager, "trigger 24h", 24, TimeUnit.HOURS)
    }

    private fun schedule(workManager: WorkManager, trigger: String, delay: Long, unit: TimeUnit) {
        val request = OneTimeWorkRequest.Builder(ActivationNotificationsScheduler::class.java)
            .setInitialDelay(delay, unit)
            .setInputData(workDataOf("trigger" to trigger))
            .build()
        workManager.enqueueUniqueWork(trigger, ExistingWorkPolicy.KEEP, request)
    }

    companion object {
        @JvmField
        val instance = ScheduleActivationReminders()
    }
}
