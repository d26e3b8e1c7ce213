/*
 * Verifies the customer's identity with a driver's licence inside the flow that saves a parcel's
 * collection point to the account, then finishes that flow. It starts from
 * LocationsTest.saveThePostOfficeToTheAccount, which leaves the verify-details steps on top, fills
 * the licence form by view id, and calls Host.follow after every click so the next screen is on
 * top. Success is read from the user's identity record in Host.backend rather than from the
 * screen, and the end of the flow is checked in the saved addresses.
 */
package au.com.zenroto.android.locations

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import au.com.zenroto.android.R
import au.com.zenroto.android.host.Host
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The identity step of saving a location to the account (its own JVM: the add flow is an app-wide singleton). */
@RunWith(RobolectricTestRunner::class)
class IdentityTest {
    /** A driver's licence with the name and date of birth the backend holds verifies the customer's identity. */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) // leaving the parcel's details draws their Compose views
    fun identityVerifiedByADriverLicenceWhenSavingAPostOffice() {
        LocationsTest.saveThePostOfficeToTheAccount()
        // The licence button is on the verify-details screen that the shared setup leaves on top.
        Host.top()!!.findViewById<View>(R.id.driverLicenseBtn).performClick()
        Host.follow()
        val form = Host.top()!!
        form.findViewById<TextView>(R.id.docNumber).text = "012345678"
        form.findViewById<TextView>(R.id.select_state_territory).text = "VIC"
        form.findViewById<TextView>(R.id.editText).text = "P1234567" // the card number VIC asks for
        form.findViewById<TextView>(R.id.surname).text = "Citizen"
        form.findViewById<TextView>(R.id.givenNames).text = "Alex"
        form.findViewById<TextView>(R.id.dob).text = "12/04/1990"
        form.findViewById<CheckBox>(R.id.consentCheckBox).isChecked = true
        // The consent box is ticked before verify is clicked.
        form.findViewById<View>(R.id.verifyBtn).performClick()
        Host.follow()
        // The verified flag comes from the backend's copy of the user, so it holds only if the
        // verify request reached it.
        assertTrue(Host.backend().user("alex.citizen@example.com").getAsJsonObject("identity")["verified"].asBoolean)
        // Done, back on the details (identity now verified), then on through the postal step to the point's save.
        Host.top()!!.findViewById<View>(R.id.finishButton).performClick()
        Host.follow()
        // Continue, confirm and finish, in that order, each followed so that the next button's
        // screen is on top; if a step's screen differs, findViewById returns null and the click
        // throws.
        for (button in listOf(R.id.continueButton, R.id.confirm, R.id.finishButton)) {
            Host.top()!!.findViewById<View>(button).performClick()
            Host.follow()
        }
        val saved = LocationsTest.addresses()
        // The failure message prints every saved address; a match needs both the parcel-collect
        // type and the post office's description.
        assertTrue(saved.toString(), saved.any { it["type"].asString == "PARCEL_COLLECT" && it["description"].asString == "FITZROY POST SHOP" })
    }
}
