package au.com.zenroto.android.track

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity
import au.com.zenroto.android.feature.smartmessage.ui.view.SmartMessageItemView
import au.com.zenroto.android.feature.track.ui.TrackActivity
import au.com.zenroto.android.feature.track.ui.view.list.TrackItemRowView
import au.com.zenroto.android.host.Host
import au.com.zenroto.android.host.Ui
import au.com.zenroto.microservice.smartmessage.model.SmartMessage
import coil.imageLoader
import coil.memory.MemoryCache
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/** The track list of a signed-in user, its cards and rows, the locker PIN. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp") // every row laid out at once
class TrackListTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val email = "alex.citizen@example.com"

    @Before fun signedIn() {
        // location already allowed: the post-login dispatch asks nothing
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        Host.signedIn(email)
    }

    private fun user(): JsonObject = Host.backend().user(email)

    private fun watched() = user().getAsJsonArray("watchlist").map { it.asJsonObject["trackingId"].asString }

    private fun watch(id: String) = user().getAsJsonArray("watchlist").add(JsonObject().apply { addProperty("trackingId", id); addProperty("nickname", "") })

    private fun unwatch(id: String) = user().getAsJsonArray("watchlist").removeAll { it.asJsonObject["trackingId"].asString == id }

    private fun shows(text: String) = Host.screenText().lines().contains(text)

    @Test fun listShowsTheWatchlistAndPullToRefreshFetchesIt() {
        val a = Host.open("zenroto://tracklist")!!
        assertTrue(Host.screenText(), shows("New shoes"))
        assertTrue(shows("Sent by Book Warehouse"))
        assertFalse(shows("Sent by Tech Store"))
        // the parcel joins the watchlist elsewhere (another device); a pull fetches it
        watch("ZR1000004")
        val refresh = a.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
        Host.follow()
        assertTrue(Host.screenText(), shows("Sent by Tech Store"))
        assertFalse(refresh.isRefreshing)
        unwatch("ZR1000004") // the seed again, for the other tests of this run
    }

    /** A delivery window the parcel is running late for shows as delayed on its row, as in its details. */
    @Test fun delayedTimeWindowShowsDelayedOnItsRow() {
        val detail = Host.backend().store().getAsJsonArray("shipments").map { it.asJsonObject }
            .first { it["id"].asString == "ZR1000001" }.getAsJsonArray("articles")[0].asJsonObject
            .getAsJsonArray("details")[0].asJsonObject
        detail.add("timeWindow", JsonObject().apply {
            addProperty("start", "090000")
            addProperty("end", "110000")
            addProperty("onTimeStatus", RuntimeEnvironment.getApplication().getString(R.string.io_time_window_time_delayed))
            addProperty("passedWindow", false)
        })
        Host.open("zenroto://tracklist")
        val text = Host.screenText()
        detail.remove("timeWindow") // the seed again, for the other tests of this run
        assertTrue(text, text.contains("Time window delayed Time window between"))
        assertFalse(text, text.contains("Time window on time"))
    }

    @Test fun smartMessageCardDismissed() {
        val a = Host.open("zenroto://tracklist")!!
        assertTrue(Host.screenText(), shows("Track every parcel"))
        a.findViewById<View>(a.resources.getIdentifier("smartMessageIcon", "id", a.packageName)).performClick()
        Host.follow()
        assertFalse(shows("Track every parcel"))
        val messages = user().getAsJsonArray("smartMessages")
        assertEquals(listOf("SM-2"), messages.map { it.asJsonObject["messageId"].asString })
        messages.add(JsonObject().apply { addProperty("messageId", "SM-1"); addProperty("title", "Track every parcel") })
    }

    /** A card bound again on screen with an image already in memory keeps its image group shown. */
    @Test fun smartMessageImageFromMemoryShown() {
        val url = Host.backend().baseUrl() + "smartmessage/card.png"
        RuntimeEnvironment.getApplication().imageLoader.memoryCache!![MemoryCache.Key(url)] =
            MemoryCache.Value(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        val a = Host.open("zenroto://tracklist")!!
        val card = a.findViewById<SmartMessageItemView>(a.resources.getIdentifier("smartMessageItem", "id", a.packageName))
        card.build(SmartMessage("1004567890", "SM-1", messageType = "au.com.zenroto.smartmessage.adhoc.TrackTips", priority = 10,
            title = "Track every parcel", attributes = mapOf("androidImageUrl" to url)), null)
        assertTrue(card.binding.group.isVisible)
    }

    /** Back on a tab opened from the bottom bar returns to the track list. */
    @Test fun backFromMoreTabReturnsToTrackList() {
        val a = Host.open("zenroto://tracklist") as NavigationActivity
        a.bottomNavigationView.selectedItemId = a.resources.getIdentifier("moreBottomNavigation", "id", a.packageName)
        val more = Host.follow()!!
        assertFalse(more is TrackActivity)
        more.onBackPressed()
        assertTrue(Host.follow().toString(), Host.top() is TrackActivity)
    }

    @Test fun parcelRemovedByLongPressOnItsRow() {
        watch("ZR1000004")
        val a = Host.open("zenroto://tracklist")!!
        Host.follow() // the list's own delayed refresh (300 ms of real time) runs before the long-press
        var row = Ui.find("Sent by Tech Store")!!
        while (row !is TrackItemRowView) row = row.parent as View
        row.binding.view.performLongClick()
        Host.follow()
        assertFalse(shows("Sent by Tech Store"))
        // the removal is sent once its undo bar has gone
        Host.follow()
        Host.follow()
        assertFalse(watched().contains("ZR1000004"))
        assertTrue(watched().contains("ZR1000001"))
    }

    @Test fun lockerPinFromItsLink() {
        Host.open("zenroto://parcellockerpin/482916")
        compose.onNodeWithTag("helpInfo_btn").performClick()
        Host.follow()
        compose.onNodeWithText("482916", substring = true).assertExists()
    }
}
