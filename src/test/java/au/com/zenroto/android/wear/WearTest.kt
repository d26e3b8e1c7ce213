/*
 * Robolectric tests that feed message events from the watch into the phone's wear listener service
 * and check what the service writes back. signedInWithList grants location, signs in, taps past
 * the welcome screen and builds a created service. Each test calls onMessageReceived on a separate
 * thread and joins it, so the handler runs off the main thread but has finished before the
 * assertions. Results are read from the service's wear sync helper, cast to its concrete class to
 * reach the data items and the sent messages, or from the backend store and the top screen.
 */
package au.com.zenroto.android.wear

import android.Manifest
import android.view.View
import au.com.zenroto.android.feature.track.ui.TrackActivity
import au.com.zenroto.android.feature.wear.data.WearEventListenerService
import au.com.zenroto.android.feature.wear.data.WearSyncHelper
import au.com.zenroto.android.host.Host
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.MessageEvent
import com.google.gson.JsonParser
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** Messages from the watch, which the data layer hands the service on a worker thread. */
@RunWith(RobolectricTestRunner::class)
class WearTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * A minimal message event: the payload string is put in a data map under the key payload and
     * turned into bytes, and the request id and source node are fixed.
     */
    private fun message(path: String, payload: String) = object : MessageEvent {
        override fun getRequestId() = 1
        override fun getPath() = path
        override fun getData() = DataMap().apply { putString("payload", payload) }.toByteArray()
        override fun getSourceNodeId() = "watch"
    }

    /** A signed-in customer on the track list, and the service the watch's messages reach. */
    private fun signedInWithList(): WearEventListenerService {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        Host.signedIn("alex.citizen@example.com")
        val welcome = Host.launch()
        // The continue button is found by its name at run time; tapping it and following moves
        // past the welcome screen.
        welcome.findViewById<View>(welcome.resources.getIdentifier("continueBtn", "id", app.packageName)).performClick()
        Host.follow()
        // A new service instance that Robolectric builds and creates here, not one bound by the
        // system.
        return Robolectric.buildService(WearEventListenerService::class.java).create().get()
    }

    @Test
    fun trackListIsPutForTheWatch() {
        val service = signedInWithList()
        thread { service.onMessageReceived(message("/tracklist", "")) }.join()

        // Takes the last data item put on the track list path, so an earlier put on that path in
        // the same test is not the one read.
        val put = (service.trackManager.wearSyncHelper as WearSyncHelper).rxWear.data().items.last { it.uri.path == "/tracklist" }
        val items = JsonParser.parseString(DataMap.fromByteArray(put.data!!).getString("payload")).asJsonObject.getAsJsonArray("items")
        val parcels = Host.backend().user("alex.citizen@example.com").getAsJsonArray("watchlist").map { it.asJsonObject }
        // Compared as sets of pairs, so order and duplicates don't matter; each item's alias on
        // the watch must equal its stored nickname.
        assertEquals(
            parcels.map { it.get("trackingId").asString to it.get("nickname").asString }.toSet(),
            items.map { it.asJsonObject.let { i -> i.get("trackingId").asString to i.get("alias").asString } }.toSet()
        )
    }

    /** A track list the phone can't load (no network) is answered on the same path with the error. */
    @Test
    fun trackListFailureIsSentToTheWatch() {
        val service = signedInWithList()
        Host.offline {
            thread { service.onMessageReceived(message("/tracklist", "")) }.join()
            // The follow runs inside the offline block, so the failed load is handled before the
            // network returns.
            Host.follow()
        }

        val sent = (service.trackManager.wearSyncHelper as WearSyncHelper).rxWear.message().sent
        // Only needs some sent message on the same path whose data map has an error key; the
        // error's content is not checked.
        assertTrue(sent.toString(), sent.any { it.path == "/tracklist" && it.dataMap.containsKey("error") })
    }

    @Test
    fun renameAndTrackOnPhoneFromTheWatch() {
        ShadowChoreographer.setPaused(true) // the parcel details' endless animations: frames as the clock moves
        val service = signedInWithList()
        // Both messages are handled on one thread, in order: the rename first, then the request to
        // open a parcel on the phone.
        thread {
            service.onMessageReceived(message("/aliasUpdate", "{\"articleId\":\"ZR1000002\",\"newAlias\":\"Books\"}"))
            service.onMessageReceived(message("/trackOnPhone", "{\"trackingId\":\"ZR1000001\"}"))
        }.join()
        Host.follow()

        val entry = Host.backend().user("alex.citizen@example.com").getAsJsonArray("watchlist")
            .map { it.asJsonObject }.single { it.get("trackingId").asString == "ZR1000002" }
        // The rename from the watch reaches the store as the nickname of that watchlist entry.
        assertEquals("Books", entry.get("nickname").asString)
        // The parcel's details open on the phone (Android starts the service's intent).
        val details = Host.top()!!
        assertTrue(details.toString(), details is TrackActivity)
        // The details screen is given its parcel through a deep link passed as an intent extra.
        assertEquals("zenroto://trackdetails/ZR1000001", details.intent.getStringExtra("deep_link_uri"))
    }
}
