/*
 * Runs parcel actions as a signed-in user against the in-process backend, checking screens and the
 * backend store, read as Gson objects. Compose screens are driven by test tag through tap, View
 * screens by clicking views, and Host.follow after each action lets work settle and returns the
 * top activity. Several screens are started by building the same intents the parcel details screen
 * would send. One test reads a view model's state through reflection, because the decoded photo is
 * not visible through any node.
 */
package au.com.zenroto.android.parcel

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ListView
import android.widget.TextView
import au.com.zenroto.android.feature.base.ui.view.APRadioTileView
import au.com.zenroto.android.feature.collectiondelegation.R
import au.com.zenroto.android.feature.atl.image.ui.VelveRixImageActivity
import au.com.zenroto.android.feature.collectiondelegation.model.CollectionDelegationDetails
import au.com.zenroto.android.feature.track.ui.HensonNavigator
import com.google.android.material.textfield.TextInputLayout
import org.robolectric.RuntimeEnvironment
import au.com.zenroto.android.feature.attempteddelivery.image.ui.AttemptedDeliveryImageActivity
import au.com.zenroto.android.feature.track.ui.TrackActivity
import au.com.zenroto.android.host.Host
import au.com.zenroto.android.host.Ui
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Safe drop, delivery photos, delivery and notification preferences. */
@RunWith(RobolectricTestRunner::class)
class ParcelActionsTest {
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Every test signs in first, so the backend's user record read by user() belongs to this
     * address.
     */
    private fun signedIn() = Host.signedIn("alex.citizen@example.com")

    /**
     * The unmerged tree finds tags on nodes folded into a clickable parent; scrolling throws when
     * the node is not in a scrollable container, so that failure is ignored and the click still
     * happens. Returns whatever follow reports, possibly null.
     */
    private fun tap(tag: String): Activity? {
        val node = compose.onNodeWithTag(tag, useUnmergedTree = true)
        runCatching { node.performScrollTo() } // inside a scrolling column, as a user would
        node.performClick()
        return Host.follow()
    }

    /**
     * Takes the first article of the shipment with this id, and throws NoSuchElementException when
     * no shipment matches.
     */
    private fun article(consignment: String): JsonObject = Host.backend().store().getAsJsonArray("shipments")
        .map { it.asJsonObject }.first { it["id"].asString == consignment }
        .getAsJsonArray("articles")[0].asJsonObject

    private fun user() = Host.backend().user("alex.citizen@example.com")

    @Test fun safeDropSetFromTheNotificationLink() {
        signedIn()
        Host.open("zenroto://authoritytoleave/ZR1000001")
        // Opens the safe place dropdown; its options are then picked by their visible label.
        tap("spinner_safe_place")
        compose.onNodeWithText("Back door").performClick()
        // Submitting returns to the tracking screen once the request is stored.
        val back = tap("submit_btn")
        assertTrue(back is TrackActivity)
        // The label Back door is stored as the code BACK_DOOR, and the article's status becomes
        // Requested.
        assertEquals("BACK_DOOR", article("ZR1000001")["atlLocation"].asString)
        assertEquals("Requested", article("ZR1000001").getAsJsonObject("atlStatus")["statusAttributeValue"].asString)
    }

    @Test fun safeDropOfAParcelNotOwnedOffersNoRequest() {
        signedIn()
        Host.open("zenroto://authoritytoleave/ZR1000004")
        // For a parcel the user does not own there is no submit button at all, and the backend
        // records no location for it.
        compose.onNodeWithTag("submit_btn").assertDoesNotExist()
        assertFalse(article("ZR1000004").has("atlLocation"))
    }

    /**
     * Reads the Lazy held in the activity's viewModel$delegate field, calls the getter named from
     * container (photoViewContainer becomes getPhotoViewContainer), then returns the current value
     * of that container's state flow. The cast to T is unchecked, so a wrong type fails only where
     * the value is used.
     */
    private fun <T> state(a: Activity, container: String): T {
        val f = a.javaClass.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
        val vm = (f.get(a) as Lazy<*>).value!!
        val c = vm.javaClass.getMethod("get" + container.replaceFirstChar { it.uppercase() }).invoke(vm)
        @Suppress("UNCHECKED_CAST")
        return (c.javaClass.getMethod("getStateFlow").invoke(c) as StateFlow<Any>).value as T
    }

    @Test fun safeDropPhotoIsShownFromTheStandIn() {
        signedIn()
        // as the parcel details' article card opens it (ConsignmentArticlesFragment.onTrackingLinkClick)
        val a = Host.launch(Intent(RuntimeEnvironment.getApplication(), VelveRixImageActivity::class.java)
            .putExtra("articleId", "ZR1000003A01").putExtra("sourceTrack", "Track"))!!
        compose.onNodeWithTag("img_photo").assertExists()
        // Reads the bitmap from the photo container's current state each time it is called, so the
        // loop below sees fresh values.
        fun bitmap(): Any? = state<Any>(a, "photoViewContainer").let { it.javaClass.getMethod("getBitmap").invoke(it) }
        // Coil decodes off the main thread: let it finish
        for (i in 0 until 50) if (bitmap() == null) { Thread.sleep(100); Host.follow() }
        assertNotNull(bitmap())
    }

    @Test fun attemptedDeliveryPhotoOfAnotherReceiversParcelIsRefused() {
        signedIn()
        // createIntent needs an activity to build from, so a tracking screen is launched only to
        // supply one.
        val a = Host.launch(AttemptedDeliveryImageActivity.createIntent(
            Host.launch(Intent(RuntimeEnvironment.getApplication(), TrackActivity::class.java)) as androidx.fragment.app.FragmentActivity,
            "ZR1000004A01", "Track", "Attempted delivery"))
        compose.onNodeWithTag("txt_dialog_title").assertExists()
        // A dialog title shows in place of the photo, so the other receiver's image is never
        // displayed.
        compose.onNodeWithTag("img_photo").assertDoesNotExist()
    }

    @Test fun collectorNominatedOnceTheirNameIsGiven() {
        signedIn()
        val track = Host.launch(Intent(RuntimeEnvironment.getApplication(), TrackActivity::class.java))!!
        // as the parcel details' Nominate event starts it (ConsignmentFragmentEventHandler)
        val details = CollectionDelegationDetails("ZR1000002", arrayOf("ZR1000002A01"), "Alex Citizen", null)
        val a = Host.launch(HensonNavigator.gotoCollectionDelegationActivity(track).details(details).sourceTrack("Track").build())!!
        // Without a recipient name the form sets an error on the recipient layout and sends
        // nothing, so the backend holds no delegation.
        a.findViewById<View>(R.id.generatePlacardButton).performClick()
        Host.follow()
        assertNotNull(a.findViewById<TextInputLayout>(R.id.recipientLayout).error)
        val forms = Host.backend().store().getAsJsonArray("delegations")
        assertEquals(0, forms.size())

        a.findViewById<TextView>(R.id.recipient).text = "Sam Collector"
        // the address search's "not listed" row, then the address typed by hand
        val search = a.findViewById<AutoCompleteTextView>(R.id.autoComplete)
        // Passing false stops the text from filtering the suggestions; the listener is then called
        // directly as if row 0, the not-listed row, were picked, which opens the manual address
        // fields.
        search.setText(a.getString(R.string.address_not_match), false)
        search.onItemClickListener.onItemClick(ListView(a), search, 0, 0)
        a.findViewById<TextView>(R.id.addressLineOne).text = "12 Example Street"
        a.findViewById<TextView>(R.id.addressSuburb).text = "FITZROY"
        a.findViewById<TextView>(R.id.addressState).text = "VIC"
        a.findViewById<TextView>(R.id.addressPostcode).text = "3065"
        a.findViewById<View>(R.id.generatePlacardButton).performClick()
        Host.follow()
        val form = forms.last().asJsonObject
        assertEquals("Sam Collector", form["delegateName"].asString)
        assertEquals("ZR1000002A01", form.getAsJsonArray("articleIds")[0].asString)
        // isShown is true only when the download button and all its ancestors are visible.
        assertTrue(a.findViewById<View>(R.id.btnDownload).isShown)
    }

    @Test fun parcelRedirectedToALocker() {
        signedIn()
        val a = Host.open("zenroto://redirect/ZR1000001")!!
        // Ui.find returns the view showing the locker's text; the loop climbs parents to the tile,
        // whose click selects it, and fails with a cast error if it reaches the root without one.
        var tile = Ui.find("Parcel Locker 10042 Collingwood")!!
        while (tile !is APRadioTileView) tile = tile.parent as View
        tile.performClick()
        Host.follow()
        a.findViewById<View>(au.com.zenroto.android.feature.redirect.R.id.submitButton).performClick()
        Host.follow()
        // The last stored redirect session is the one this submission created.
        val session = Host.backend().store().getAsJsonArray("redirects").last().asJsonObject
        assertEquals("ZR1000001", session["consignmentId"].asString)
        assertTrue(session["ordered"].asBoolean)
        // The article's first detail carries the redirect status the backend set.
        assertEquals("Redirect Requested", article("ZR1000001").getAsJsonArray("details")[0].asJsonObject["redirectStatus"].asString)
        assertTrue(Host.screenText().contains(a.getString(au.com.zenroto.android.feature.redirect.R.string.redirectSuccess)))
    }

    @Test fun deliveryPreferenceSafePlaceChangedAndReadBack() {
        signedIn()
        Host.open("zenroto://au.com.zenroto.smartmessage.velverix.DeliveryPreferencesUpsell.add")
        compose.onNodeWithText("Safe place set to Front door").assertExists()
        // The first tap opens the safe drop settings; the second opens the safe place dropdown on
        // them.
        tap("btn_set_safe_drop_settings")
        tap("spinner_safe_place")
        compose.onNodeWithText("Carport").performClick()
        Host.follow()
        val options = user().getAsJsonObject("deliveryPreferences").getAsJsonObject("velverix").getAsJsonArray("options")
        // Exactly the option the user picked is marked selected in the stored preferences.
        assertEquals("CARPORT", options.map { it.asJsonObject }.first { it["selected"].asBoolean }["code"].asString)
    }

    @Test fun notificationPreferenceGroupPatched() {
        signedIn()
        Host.launch()
        Host.open("zenroto://notification_preferences")
        // This group's test tag is its visible label; tapping it turns its push channel on.
        tap("Collection reminders")
        val group = user().getAsJsonObject("notificationPreferences").getAsJsonArray("subgroups")
            .map { it.asJsonObject }.first { it["id"].asString == "collection_reminders" }
        assertTrue(group.getAsJsonObject("channel").getAsJsonObject("selected")["push"].asBoolean)
    }
}
