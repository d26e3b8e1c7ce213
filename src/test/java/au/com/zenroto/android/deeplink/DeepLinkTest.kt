/*
 * Drives one signed-in, running app through several incoming links, one after another, and checks
 * which screen each link leaves on top. The open helper sends a link through Host.open, checks the
 * class of the screen that stays and that its intent still carries the whole link under
 * deep_link_uri, then returns that screen so a test can read more extras from it. Each link lands
 * on top of the screens the earlier links left, because the app is never restarted between them.
 */
package au.com.zenroto.android.deeplink

import android.Manifest
import android.app.Activity
import au.com.zenroto.android.feature.atl.image.ui.VelveRixImageActivity
import au.com.zenroto.android.feature.notificationpreference.ui.NotificationPreferencesActivity
import au.com.zenroto.android.feature.paybill.ui.PayBillActivity
import au.com.zenroto.android.feature.solriria.verifyemail.ui.VerifyEmailActivity
import au.com.zenroto.android.host.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * Links open the app at StartActivity, which carries them through What's new and the
 * post-login dispatch to DeepLinkActivity; its registries start the screen with the link's
 * parameters.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    private fun open(uri: String, screen: Class<out Activity>): Activity {
        val top = Host.open(uri)
        // The link is the assertion message, so a failure names the link that went astray. A null
        // top means the app closed, and that fails here before the non-null assertion on the next
        // line.
        assertEquals(uri, screen, top?.javaClass)
        assertEquals(uri, top!!.intent.getStringExtra("deep_link_uri"))
        return top
    }

    @Test
    fun eachModuleOpensItsScreenWithTheLinkParameters() {
        ShadowChoreographer.setPaused(true) // the parcel details' endless animations: frames as the clock moves
        // Granted before any screen starts, so screens that check location find it already allowed
        // instead of stopping on a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // Must come before launch(), because signedIn stores credentials the app reads when it
        // starts.
        Host.signedIn("alex.citizen@example.com")
        // The app is running when the links come (Welcome underneath).
        Host.launch()
        open("zenroto://shortcut_pay_bill_activity", PayBillActivity::class.java)
        open("exampleapp://notification_preferences", NotificationPreferencesActivity::class.java)
        // The host and the three query parameters are read back one by one below.
        val verify = open("https://parcels.example/solriria/signup/verify?token=t1&caller=c1&iedm=i1", VerifyEmailActivity::class.java)
        // Each name is looked up as a separate string extra on the screen's intent, so the order
        // of the two lists must match. For example, token=t1 must arrive as the extra "token" with
        // the value "t1".
        assertEquals(listOf("parcels.example", "t1", "c1", "i1"), listOf("host", "token", "caller", "iedm").map { verify.intent.getStringExtra(it) })
        // the parcel's details open, then the delivery photo the link names
        Host.open("zenroto://trackdetails/ZR1000003/image?type=velverix")
        val image = Host.follow() // the details' load can settle after a quiet spell (seen on a loaded CI machine)
        // Only the class is checked here, because this screen is reached through the details
        // screen and not through open's direct assertions.
        assertEquals(VelveRixImageActivity::class.java, image?.javaClass)
    }
}
