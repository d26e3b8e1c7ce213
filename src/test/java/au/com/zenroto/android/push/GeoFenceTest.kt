/*
 * Checks that a parcel locker's geofence gets armed and that entering it shows one notification.
 * Setup signs in, launches the app, writes one fence row through the geofence DAO and confirms the
 * fence is not yet armed. Each test then arms it another way: a boot broadcast, a
 * location-provider broadcast, or the address book registering the fence afresh. Entry is reported
 * through the Awareness fence client, whose Boolean return shows whether a registered fence took
 * it. Database calls run on a separate thread joined before the test goes on.
 */
package au.com.zenroto.android.push

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.location.LocationManager
import au.com.zenroto.android.feature.geofence.data.GeoFenceManager
import au.com.zenroto.android.feature.geofence.data.database.entity.GeoFenceEntity
import au.com.zenroto.android.host.Host
import com.google.android.gms.awareness.Awareness
import com.google.android.gms.awareness.fence.FenceState
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import toothpick.Toothpick

/**
 * A locker's fence registered afresh from the address book, fences stored by an earlier
 * registration armed again after a boot or a location-provider change, and entering a locker's fence
 * shows the parcel-waiting alert.
 */
@RunWith(RobolectricTestRunner::class)
class GeoFenceTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same string is the stored fence's id and the key whose state enter() reports.
     */
    private val key = "PARCEL_LOCKERDP-9001"

    /**
     * Returns false while no fence with this key is registered and true once one is; the follow
     * lets the resulting notification be posted.
     */
    private fun enter() = Awareness.getFenceClient(app).reportFenceState(key, FenceState.TRUE).also { Host.follow() }

    /**
     * Leaves out the HTTP inspector's own notifications so only the app's are counted.
     */
    private fun shown() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        .filter { it.channelId != "chucker_transactions" }

    @Before
    fun storedFence() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Host.signedIn(PushTest.EMAIL)
        Host.launch()
        // GeoFenceManager is taken from the app scope opened under the root scope, the same
        // instance the app uses.
        val manager = Toothpick.openScopes("rootscope", "appscope").getInstance(GeoFenceManager::class.java)
        thread { manager.geoFenceDatabase.getGeoFenceDao().insert(GeoFenceEntity(key, -37.80, 144.98, 200, "ON_FOOT")) }.join()
        // Precondition for every test: the row is stored but nothing has armed it yet.
        assertFalse(enter())
    }

    @Test
    fun bootReArmsFenceAndEnteringItNotifiesOncePerThrottle() {
        // setPackage limits the broadcast to this app's receivers.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        Host.follow()
        assertTrue(enter())
        // single() also asserts that exactly one notification was posted.
        val n = shown().single()
        // The text is passed as the failure message so an empty alert shows what was posted.
        assertTrue(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString(), n.extras.getCharSequence(Notification.EXTRA_TEXT)!!.isNotEmpty())
        // Within the configured throttle a second entry shows nothing more.
        enter()
        assertEquals(1, shown().size)
    }

    @Test
    fun providerChangeReArmsOnlyWithGpsOrNetworkOn() {
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        // With both providers off the broadcast must not re-arm the fence; turning on GPS alone is
        // then enough.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION).setPackage(app.packageName))
        Host.follow()
        assertFalse(enter())
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION).setPackage(app.packageName))
        Host.follow()
        assertTrue(enter())
    }

    /** With no fence stored, the address book's refresh looks the locker up and arms its fence where the stand-in places it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the address cards' legacy shapes lay out slowly
    fun addressBookRegistersTheLockerFenceAfresh() {
        val fences = Toothpick.openScopes("rootscope", "appscope").getInstance(GeoFenceManager::class.java).geoFenceDatabase.getGeoFenceDao()
        // Deleting the setup row leaves the address book with nothing stored, so it must look the
        // locker up itself.
        thread { fences.delete(key) }.join()
        Host.open("zenroto://shortcut_delivery_addresses_activity")
        lateinit var stored: List<GeoFenceEntity>
        // blockingGet waits for the query on that thread, and the join makes the result visible
        // before the assertion.
        thread { stored = fences.getAll().blockingGet() }.join()
        // The stored latitude is the looked-up -37.8036, not the setup row's -37.80, proving the
        // fence was registered afresh.
        assertEquals(listOf(key to -37.8036), stored.map { it.id to it.latitude })
        assertTrue(enter())
    }
}
