package au.com.zenroto.android.locations

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.app.ui.deeplink.DeepLinkActivity
import au.com.zenroto.android.feature.education.model.EducationType
import au.com.zenroto.android.feature.education.ui.EducationActivity
import au.com.zenroto.android.feature.locations.ui.CollectionDetailsActivity
import au.com.zenroto.android.feature.locations.ui.FindLocationDetailsActivity
import au.com.zenroto.android.feature.postcode.ui.FindPostcodeActivity
import au.com.zenroto.android.feature.track.ui.view.details.ArticleDetailsView
import au.com.zenroto.android.host.Host
import au.com.zenroto.android.host.Ui
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/** Locations, postcodes and collection points, from the app's own entries. */
@RunWith(RobolectricTestRunner::class)
class LocationsTest {
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * A new user: Welcome's Skip, the bottom navigation's More, then its postcode tile (labelled
     * with the notifications string).
     */
    private fun findPostcode(): FindPostcodeActivity {
        Host.launch().findViewById<View>(R.id.skipBtn).performClick()
        Host.follow()!!.findViewById<View>(R.id.moreBottomNavigation).performClick()
        Host.follow()
        compose.onNodeWithText("More notifications").performClick()
        return Host.follow() as FindPostcodeActivity
    }

    private fun search(screen: FindPostcodeActivity, text: String) {
        screen.findViewById<EditText>(R.id.search).setText(text)
        Host.follow()
    }

    // A suburb found in the bundled postcode database.
    @Test fun postcodeFoundBySuburb() {
        val screen = findPostcode()
        search(screen, "melb")
        val text = Host.screenText()
        assertTrue(text, text.contains("3000") && text.contains("MELBOURNE"))
        assertFalse(text, text.contains("ADELAIDE"))
    }

    // A search that matches nothing hides the list.
    @Test fun postcodeSearchWithoutMatchShowsNoList() {
        val screen = findPostcode()
        search(screen, "ZZZZ")
        assertEquals(View.GONE, screen.findViewById<View>(R.id.recyclerView).visibility)
    }

    // The smart message's education link (started in the app, as NavigationHelper does) shows the parcel locker slides.
    @Test fun parcelLockerEducationSlides() {
        val screen = Host.launch(Intent(Intent.ACTION_VIEW, Uri.parse("zenroto://collectionpoint.education"), RuntimeEnvironment.getApplication(), DeepLinkActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("educationType", EducationType.PARCEL_LOCKER))
        assertTrue(screen is EducationActivity)
        assertTrue(Host.screenText(), Host.screenText().contains("Enter the code at the locker"))
    }

    // Its button steps through the parcel locker slides to the end slide, titled and linked for parcel lockers.
    @Test fun parcelLockerEducationEndSlide() {
        val screen = Host.launch(Intent(Intent.ACTION_VIEW, Uri.parse("zenroto://collectionpoint.education"), RuntimeEnvironment.getApplication(), DeepLinkActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("educationType", EducationType.PARCEL_LOCKER)) as EducationActivity
        repeat(screen.educationText.size) { screen.binding.button.performClick(); Host.follow() }
        val text = Host.screenText()
        assertTrue(text, text.contains("Education parcel locker secondary page title") && text.contains("Education parcel locker secondary page link"))
    }

    /**
     * A parcel waiting in a locker, collected at the Fitzroy post office's work centre: the collection
     * details from its details show the pick-up point that the stand-in's work-centre lookup finds.
     */
    @Test fun collectionDetailsFromTheParcelDetails() {
        ShadowChoreographer.setPaused(true) // the details' endless animations (see TrackDetailsTest)
        Host.backend().store().getAsJsonArray("shipments").map { it.asJsonObject }.first { it["id"].asString == "ZR1000002" }
            .getAsJsonArray("articles")[0].asJsonObject.getAsJsonArray("details")[0].asJsonObject
            .getAsJsonObject("collectionInstruction").getAsJsonObject("facility").addProperty("workCentreId", "WC-101")
        Host.signedIn("alex.citizen@example.com")
        Host.open("zenroto://trackdetails/ZR1000002")
        var article = Ui.find("ZR1000002A01")
        while (article !is ArticleDetailsView) article = article!!.parent as View
        article.binding.tertiaryButton.performClick()
        assertTrue(Host.follow() is CollectionDetailsActivity)
        val text = Host.screenText()
        assertTrue(text, text.contains("FITZROY POST SHOP") && text.contains("300 Brunswick Street"))
    }

    /**
     * The address book's parcel locker opens its details, with the opening status for the local time that
     * the time-zone lookup (the GOOGLE_TIMEZONE_URL setting, on the stand-in) gives.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) // the address cards' legacy shapes lay out slowly
    fun lockerDetailsFromTheAddressBook() {
        Host.signedIn("alex.citizen@example.com")
        Host.open("zenroto://shortcut_delivery_addresses_activity")
        Ui.click("Parcel Locker 10042 Collingwood")
        assertTrue(Host.top() is FindLocationDetailsActivity)
        val text = Host.screenText()
        assertTrue(text, text.contains("Shop 3, 55 Smith Street") && text.contains("Locations open hours"))
    }

    /** The postal step's confirm saves the offered home address as the postal address. */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) // leaving the parcel's details draws their Compose views
    fun postalAddressFromTheHomeAddressWhenSavingAPostOffice() {
        Host.backend().user("alex.citizen@example.com").add("identity", JsonObject().apply { addProperty("verified", true) })
        saveThePostOfficeToTheAccount()
        Host.top()!!.findViewById<View>(R.id.confirm).performClick()
        Host.follow()
        val postal = addresses().first { it["type"].asString == "POSTAL" }
        assertEquals("12 Example Street", postal["line1"].asString)
        assertEquals("3065", postal["postcode"].asString)
    }

    companion object {
        /**
         * A parcel waiting at the Fitzroy post office: its location's "Save to your account" runs the step-up check to the
         * verify-details steps (no postal address yet), whose continue opens the postal step, which offers the home address.
         */
        fun saveThePostOfficeToTheAccount() {
            ShadowChoreographer.setPaused(true) // the details' endless animations (see TrackDetailsTest)
            val article = Host.backend().store().getAsJsonArray("shipments").map { it.asJsonObject }.first { it["id"].asString == "ZR1000002" }
                .getAsJsonArray("articles")[0].asJsonObject
            article.addProperty("awaitingCollectionWorkCentreId", "WC-101")
            article.getAsJsonArray("details")[0].asJsonObject.getAsJsonObject("collectionInstruction").getAsJsonObject("facility")
                .apply { addProperty("type", "PARCEL_COLLECT"); addProperty("workCentreId", "WC-101") }
            Host.signedIn("alex.citizen@example.com")
            Host.open("zenroto://trackdetails/ZR1000002")
            var view = Ui.find("ZR1000002A01")
            while (view !is ArticleDetailsView) view = view!!.parent as View
            view.binding.secondaryButton.performClick()
            Host.follow()
            Ui.click("Save to your account?")
            Ui.click("Save")
            Host.top()!!.findViewById<View>(R.id.continueButton).performClick()
            Host.follow()
        }

        fun addresses(): List<JsonObject> =
            Host.backend().user("alex.citizen@example.com").getAsJsonArray("addresses").map { it.asJsonObject }
    }
}
