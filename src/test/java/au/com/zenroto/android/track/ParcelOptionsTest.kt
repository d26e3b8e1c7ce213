/*
 * Tests the push-update switch and the contextual help button on a parcel's details. Each test
 * grants location permissions, pauses the choreographer and signs in. It then opens the track list
 * by its link and reaches a parcel by its row text through TrackTest.openRow. Subscriptions are
 * read back from the signed-in user in the backend's store, keyed by article id. Help pages are
 * checked through the URI of the intent that leaves the app.
 */
package au.com.zenroto.android.track

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.EditText
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.ui.view.navigationitem.NavigationItemView
import au.com.zenroto.android.feature.helpandsupport.ui.ContextualHelpActivity
import au.com.zenroto.android.host.Host
import au.com.zenroto.android.host.Ui
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** Push updates for a parcel, and its contextual help, from the parcel details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ParcelOptionsTest {
    private val email = "alex.citizen@example.com"

    @Before fun signedIn() {
        ShadowChoreographer.setPaused(true) // the details' endless animations draw only as the clock moves
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        Host.signedIn(email)
    }

    /** Opens the parcel whose list row shows this text. */
    private fun details(row: String): Activity {
        Host.open("zenroto://tracklist")
        // !! fails at once when no row shows that text.
        return TrackTest.openRow(row)!!
    }

    /**
     * Read afresh on each call, so a check after follow sees what the backend now holds.
     */
    private fun subscriptions() = Host.backend().user(email).getAsJsonArray("subscriptions").map { it.asString }

    @Test fun pushUpdatesTurnedOffAndOnAgain() {
        val switch = details("New shoes").findViewById<NavigationItemView>(R.id.switchNotification)
        assertTrue(switch.isShown)
        assertTrue(switch.isActionChecked())
        // Each click unsubscribes or resubscribes on the backend. follow waits for that call
        // before the store and the switch are checked.
        switch.performClick()
        Host.follow()
        assertFalse(subscriptions().contains("ZR1000001A01"))
        assertFalse(switch.isActionChecked())
        switch.performClick()
        Host.follow()
        assertTrue(subscriptions().contains("ZR1000001A01"))
        assertTrue(switch.isActionChecked())
    }

    @Test fun newParcelSubscribedFromTheDialogAfterItsAdd() {
        Host.open("zenroto://tracklist")
        TrackTest.add("ZR1000004")
        val dialog = ShadowDialog.getLatestDialog() // its nickname and push updates, on by default
        dialog.findViewById<EditText>(R.id.nicknameEditText).setText("Gadget")
        // Submitting sends the nickname and the default-on subscription, then opens the new
        // parcel's details, which follow returns.
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        val a = Host.follow()!!
        assertTrue(subscriptions().contains("ZR1000004A01"))
        assertTrue(a.findViewById<NavigationItemView>(R.id.switchNotification).isActionChecked())
    }

    @Test fun helpForADeliveredParcelOpensItsTopicPage() {
        val a = details("Sent by Garden Supplies")
        assertFalse(a.findViewById<View>(R.id.switchNotification).isShown) // delivered: no push updates to turn on
        a.findViewById<View>(R.id.helpAndSupportBtn).performClick()
        val help = Host.follow()!!
        assertTrue(help is ContextualHelpActivity)
        // The damaged-item topic leads to the delivery-issue page, which takes the parcel's id as
        // trackingId.
        Ui.click(help.getString(R.string.contextual_help_damaged_single))
        val page = Host.outside()!!.data!!
        assertEquals("/web/help/delivery-issue", page.path)
        assertEquals("ZR1000003A01", page.getQueryParameter("trackingId"))
    }

    @Test fun helpForAParcelOnItsWayIsItsWebPage() {
        // A parcel still on its way skips the topic list and goes straight to the contextual page,
        // which takes the id as articleId.
        details("New shoes").findViewById<View>(R.id.helpAndSupportBtn).performClick()
        Host.follow()
        val page = Host.outside()!!.data!!
        assertEquals("/web/help/contextual", page.path)
        assertEquals("ZR1000001A01", page.getQueryParameter("articleId"))
    }
}
