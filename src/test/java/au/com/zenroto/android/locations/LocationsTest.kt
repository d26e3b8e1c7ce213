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
import au.com.zenroto.android.feature.postcode.ui.FindPostcodeActivity
import au.com.zenroto.android.host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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

    // Job 33: a suburb found in the bundled postcode database.
    @Test fun postcodeFoundBySuburb() {
        val screen = findPostcode()
        search(screen, "melb")
        val text = Host.screenText()
        assertTrue(text, text.contains("3000") && text.contains("MELBOURNE"))
        assertFalse(text, text.contains("ADELAIDE"))
    }

    // Job 33, once: a search that matches nothing hides the list.
    @Test fun postcodeSearchWithoutMatchShowsNoList() {
        val screen = findPostcode()
        search(screen, "ZZZZ")
        assertEquals(View.GONE, screen.findViewById<View>(R.id.recyclerView).visibility)
    }

    // Job 37: the smart message's education link (started in the app, as NavigationHelper does) shows the parcel locker slides.
    @Test fun parcelLockerEducationSlides() {
        val screen = Host.launch(Intent(Intent.ACTION_VIEW, Uri.parse("zenroto://collectionpoint.education"), RuntimeEnvironment.getApplication(), DeepLinkActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("educationType", EducationType.PARCEL_LOCKER))
        assertTrue(screen is EducationActivity)
        assertTrue(Host.screenText(), Host.screenText().contains("Enter the code at the locker"))
    }
}
