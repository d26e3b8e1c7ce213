package au.com.zenroto.android.track

import android.Manifest
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity
import au.com.zenroto.android.feature.track.ui.MigrationActivity
import au.com.zenroto.android.host.Host
import au.com.zenroto.android.host.Ui
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * A parcel's details from its link and from the list; rename, remove and mark as delivered there.
 * Native graphics: leaving the details draws their Compose views into a bitmap (the exit transition), which legacy
 * graphics can't make.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp") // the whole details screen laid out at once
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TrackDetailsTest {
    private val alex = "alex.citizen@example.com"
    private lateinit var store: JsonObject

    @Before fun paused() {
        store = Host.backend().store().deepCopy()
        // frames come only as the clock moves: the details' endless animations then let the screen settle
        ShadowChoreographer.setPaused(true)
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }

    @After fun restoreStore() {
        for (key in store.keySet()) Host.backend().store().add(key, store[key])
    }

    private fun shows(text: String) = Host.screenText().lines().contains(text)

    /** A view of the details screen on top. */
    private fun <T : View> detail(id: Int): T =
        (Host.top() as FragmentActivity).supportFragmentManager.findFragmentByTag("DETAIL")!!.requireView().findViewById(id)

    private fun back() {
        Host.top()!!.onBackPressed()
        Host.follow()
    }

    private fun rename(nickname: String) {
        detail<View>(R.id.editNicknameContainer).performClick()
        detail<EditText>(R.id.nicknameEditText).setText(nickname)
        detail<View>(R.id.saveNicknameContainer).performClick()
        Host.follow()
    }

    private fun watchlist(email: String) = Host.backend().user(email).getAsJsonArray("watchlist")
        .associate { it.asJsonObject["trackingId"].asString to it.asJsonObject["nickname"].asString }

    /** The link opens the parcel's details: status, estimated delivery and, expanded, its events. */
    @Test fun detailsFromTheLink() {
        Host.signedIn(alex)
        Host.open("zenroto://trackdetails/ZR1000001")
        assertTrue(Host.screenText(), shows("In transit"))
        assertTrue(shows("Thu 3 – Fri 4 Jul*"))
        assertFalse(shows("Shipping information received"))
        Ui.click("Article history")
        assertTrue(Host.screenText(), shows("Shipping information received"))
        assertTrue(shows("In transit to next facility"))
    }

    /** A typed postcode's suburb gets its own estimate from the stand-in, two days on in another state. */
    @Test fun deliveryEstimateForATypedPostcode() {
        Host.signedIn(alex)
        Host.open("zenroto://trackdetails/ZR1000001")
        Ui.pick(detail<AutoCompleteTextView>(R.id.eddTextView), "2000", "SYDNEY NSW")
        assertTrue(Host.screenText(), shows("Your item should be delivered to 2000"))
        assertTrue(shows("Sat 5 – Sun 6 Jul"))
    }

    /** The estimate's progress overlay goes once the estimate for the typed postcode has come, leaving the screen free. */
    @Test fun deliveryEstimateLeavesTheScreenFree() {
        Host.signedIn(alex)
        Host.open("zenroto://trackdetails/ZR1000001")
        Ui.pick(detail<AutoCompleteTextView>(R.id.eddTextView), "2000", "SYDNEY NSW")
        assertTrue(Host.screenText(), shows("Your item should be delivered to 2000"))
        assertNull((Host.top() as BaseActivity).overlayView.parent)
    }

    /** A new user adds two parcels, renames one and removes the other. */
    @Test fun newUserAddsTwoRenamesOneRemovesTheOther() {
        val kim = Host.backend().user(alex).deepCopy()
        kim.addProperty("email", "kim.new@example.com")
        kim.addProperty("apcn", "1004567891")
        kim.add("watchlist", JsonArray())
        Host.backend().store().getAsJsonArray("users").add(kim)
        Host.signedIn("kim.new@example.com")
        TrackTest.open()
        TrackTest.add("ZR1000001") // each add opens the parcel's details
        back()
        TrackTest.add("ZR1000002")
        back()
        assertTrue(Host.screenText(), shows("Sent by Shoe Shop Online"))
        assertTrue(shows("In transit"))
        assertTrue(shows("Sent by Book Warehouse"))
        assertTrue(shows("Awaiting collection"))
        TrackTest.openRow("Sent by Shoe Shop Online")
        rename("Running shoes")
        assertEquals(mapOf("ZR1000001" to "Running shoes", "ZR1000002" to ""), watchlist("kim.new@example.com"))
        back()
        TrackTest.openRow("Sent by Book Warehouse")
        Ui.click("Remove")
        Ui.click("Remove") // the dialog's
        assertEquals(mapOf("ZR1000001" to "Running shoes"), watchlist("kim.new@example.com"))
        assertTrue(Host.screenText(), shows("Running shoes"))
        assertFalse(shows("Sent by Book Warehouse"))
    }

    /** Parcels a new user tracked before logging in move into the account at the login, and the list shows them. */
    @Test fun parcelsTrackedBeforeLoginMoveIntoTheAccount() {
        Host.backend().user(alex).add("watchlist", JsonArray())
        Ui.launch()
        Ui.click("Skip")
        TrackTest.add("ZR1000001")
        back()
        TrackTest.add("ZR1000004")
        back()
        Ui.click("More account")
        Ui.click("Address book login title")
        Host.browserSignIn(alex)
        // the migration screen stays up 2 s of real time (an Rx timer), longer than one follow
        for (i in 0 until 20) if (Host.top() is MigrationActivity) Host.follow()
        assertEquals(setOf("ZR1000001", "ZR1000004"), watchlist(alex).keys)
        assertTrue(Host.screenText(), shows("Sent by Shoe Shop Online"))
        assertTrue(shows("Sent by Tech Store"))
    }

    /** A nickname longer than 30 characters is refused and not sent. */
    @Test fun tooLongNicknameIsNotSaved() {
        Host.signedIn(alex)
        Host.open("zenroto://trackdetails/ZR1000002")
        rename("A nickname far longer than thirty")
        assertTrue(Host.screenText(), shows("Track home consignment nickname edit error message"))
        assertEquals("", watchlist(alex)["ZR1000002"])
    }

    /** A rename that can't reach the server (no network) puts the parcel's nickname back. */
    @Test fun failedRenameKeepsTheNickname() {
        Host.signedIn(alex)
        Host.open("zenroto://trackdetails/ZR1000001")
        assertTrue(Host.screenText(), shows("New shoes"))
        Host.offline { rename("Running shoes") }
        assertEquals("New shoes", watchlist(alex)["ZR1000001"])
        assertFalse(Host.screenText(), shows("Running shoes"))
        assertTrue(shows("New shoes"))
    }

    /** Marked as delivered, the parcel shows delivered and the option goes. */
    @Test fun markAsDelivered() {
        Host.signedIn(alex)
        Host.open("zenroto://trackdetails/ZR1000001")
        Host.follow() // the link's search can settle after a quiet spell (seen on a loaded CI machine)
        Ui.click("Mark as delivered")
        Ui.click("Mark as delivered") // the dialog's
        val marked = Host.backend().user(alex).getAsJsonArray("markedAsDelivered")
        assertEquals("ZR1000001A01", marked[0].asJsonObject["trackingId"].asString)
        assertTrue(Host.screenText(), shows("Delivered"))
        assertNull(Ui.find("Mark as delivered"))
    }

    /** With the mark_as_delivered feature off, the details offer no marking. */
    @Test fun markAsDeliveredNeedsItsFeature() {
        val toggles = Host.backend().store().getAsJsonObject("config").getAsJsonObject("android").getAsJsonArray("featureToggles")
        toggles.first { it.asJsonObject["name"].asString == "mark_as_delivered" }.asJsonObject.addProperty("enabled", false)
        Host.signedIn(alex)
        Host.open("zenroto://trackdetails/ZR1000001")
        assertTrue(Host.screenText(), shows("In transit"))
        assertNull(Ui.find("Mark as delivered"))
    }
}
