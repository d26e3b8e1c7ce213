package au.com.zenroto.android.push

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import au.com.zenroto.android.feature.app.data.push.APFirebaseMessagingService
import au.com.zenroto.android.feature.track.ui.TrackActivity
import au.com.zenroto.android.host.Host
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** Push messages, device registration, push receipts. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun deviceId() = PreferenceManager.getDefaultSharedPreferences(app).getString("push_device_id", null)

    private fun device(id: String?) = Host.backend().store().getAsJsonArray("devices")
        .map { it.asJsonObject }.firstOrNull { it.get("deviceId").asString == id }

    private fun push(vararg data: Pair<String, String>) {
        Robolectric.buildService(APFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app").setData(mapOf(*data)).build())
        Host.follow()
    }

    /** The app's notifications (the HTTP inspector's own left aside). */
    private fun shown() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .filter { it.channelId != "chucker_transactions" }

    @Before
    fun signedIn() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        Host.signedIn(EMAIL)
        Host.launch()
    }

    @Test
    fun messageShowsNotificationWithActionsReportsReceiptAndOpensDetails() {
        ShadowChoreographer.setPaused(true) // the parcel details' endless animations: frames as the clock moves
        val id = deviceId()
        assertEquals("1004567890", device(id)!!.get("apcn").asString)
        push("message" to "Your parcel is out for delivery", "deviceId" to id!!, "title" to "On its way",
            "templateName" to "ARTICLE_ONBOARD", "articleIds" to "[\"ZR1000001\"]", "redirect" to "true",
            "velveRix" to "true", "correlationId" to "C-77")

        val n = shown().single()
        assertEquals("On its way", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your parcel is out for delivery", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        assertEquals(2, n.actions.size)
        val receipt = Host.backend().store().getAsJsonArray("pushReceipts").map { it.asJsonObject }
            .single { it.get("correlationId").asString == "C-77" }
        assertEquals("ARTICLE_ONBOARD", receipt.get("templateName").asString)

        val tap = shadowOf(n.contentIntent).savedIntent
        assertEquals("zenroto://trackdetails/ZR1000001", tap.dataString)
        val details = Host.launch(tap)
        assertTrue(Host.screenText(), details is TrackActivity)
        assertEquals("zenroto://trackdetails/ZR1000001", details.intent.getStringExtra("deep_link_uri"))
    }

    @Test
    fun messageForAnotherDeviceOrMalformedIsDropped() {
        val id = deviceId()!!
        val receipts = Host.backend().store().getAsJsonArray("pushReceipts").size()
        push("message" to "Not yours", "deviceId" to "another-device", "articleIds" to "[\"ZR1000001\"]")
        push("message" to "No device", "articleIds" to "[\"ZR1000001\"]")
        push("deviceId" to id, "articleIds" to "[\"ZR1000001\"]")
        push("message" to "No parcel", "deviceId" to id)
        assertEquals(listOf<Notification>(), shown())
        assertEquals(receipts, Host.backend().store().getAsJsonArray("pushReceipts").size())
    }

    @Test
    fun messageWithEmptyArticleIdsIsDropped() {
        push("message" to "No parcel", "deviceId" to deviceId()!!, "articleIds" to "")
        assertEquals(listOf<Notification>(), shown())
    }

    /** A receipt that failed (its network gone as it went out) leaves the next push's receipt to be sent. */
    @Test
    fun receiptAfterAFailedOneIsReported() {
        val id = deviceId()!!
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val network = cm.activeNetwork!!
        val wifi = cm.getNetworkCapabilities(network)!!
        Host.offline {
            push("message" to "First", "deviceId" to id, "articleIds" to "[\"ZR1000001\"]", "correlationId" to "C-1")
            // WorkManager hears of a network that is gone again when the receipt goes out
            shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(network, wifi) }
            Host.follow()
        }
        push("message" to "Second", "deviceId" to id, "articleIds" to "[\"ZR1000001\"]", "correlationId" to "C-2")
        val sent = Host.backend().store().getAsJsonArray("pushReceipts").map { it.asJsonObject.get("correlationId").asString }
        assertTrue(sent.toString(), "C-2" in sent)
    }

    @Test
    fun newTokenIsSentForTheRegisteredDevice() {
        val id = deviceId()
        Robolectric.buildService(APFirebaseMessagingService::class.java).create().get().onNewToken("token-2")
        Host.follow()
        assertEquals(id, deviceId())
        assertEquals("token-2", device(id)!!.get("pushToken").asString)
    }

    companion object {
        const val EMAIL = "alex.citizen@example.com"
    }
}
