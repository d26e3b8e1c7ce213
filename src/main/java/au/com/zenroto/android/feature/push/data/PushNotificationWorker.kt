/*
 * Background WorkManager job that reports a push receipt to the backend. On construction it
 * injects itself from the Toothpick scopes. doWork then reads the notification details from its
 * input data and sends them through the receipt service.
 */
package au.com.zenroto.android.feature.push.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import au.com.zenroto.microservice.pnr.model.PushReceiptRequest
import javax.inject.Inject
import toothpick.Toothpick

class PushNotificationWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var deviceRegistrationManager: DeviceRegistrationManager

    init {
        // openScopes returns the innermost scope, "appscope", and opens it under "rootscope" if it
        // is not already open.
        val scope = Toothpick.openScopes("rootscope", "appscope")
        Toothpick.inject(this, scope);
    }

    override suspend fun doWork(): Result {
        // Missing string keys read as null and are passed to the request as null.
        val correlationId = inputData.getString("correlationId")
        val pushTemplateName = inputData.getString("pushTemplateName")
        val appVersion = inputData.getString("appVersion")
        val model = inputData.getString("phoneModel")
        val timestamp = inputData.getString("timestamp")
        val os = inputData.getString("osVersion")
        // A missing key reads as false, so the receipt then reports notifications as disabled.
        val notificationsEnabled = inputData.getBoolean("notificationsEnabled", false)

        return try {
            val response = deviceRegistrationManager.pushReceiptService.value.sendPushReceipt(
                PushReceiptRequest(
                    correlationId,
                    pushTemplateName,
                    model,
                    timestamp,
                    os,
                    appVersion,
                    notificationsEnabled
                )
            )
            Result.success()
        }
        catch (e: Exception) {
                // Any exception marks the work as failed, so WorkManager does not retry it.
                Result.failure()
        }
    }
}
