/*
 * Checks work the app does off screen: an upgrade broadcast that reloads the bundled config and
 * its notification channels, the one-off workers queued after login, and a refresh of the address
 * book cache. Each test drives the app through Host. It then lets queued work run, either with
 * Host.follow or by moving the main looper's clock. Finally it reads the results from system
 * services, WorkManager, shared preferences or Toothpick-scoped managers.
 */
package au.com.zenroto.android.background

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import au.com.zenroto.android.feature.accountdetails.data.ConsumerDetailsManager
import au.com.zenroto.android.feature.deliveryaddress.data.AddressBookCacheManager
import au.com.zenroto.android.host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import toothpick.Toothpick

/** App upgraded, and the post-login and address-book workers. */
@RunWith(RobolectricTestRunner::class)
class BackgroundTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun appUpgradeReloadsBundledConfigAndItsChannels() {
        Host.launch()
        val nm = app.getSystemService(NotificationManager::class.java)
        // The backend's config named its own channels; the bundled asset names others.
        assertTrue(nm.notificationChannels.map { it.id }.toString(), nm.getNotificationChannel("general") != null)
        assertEquals(null, nm.getNotificationChannel("tracking_updates"))
        // The intent is limited to the app's own package, as the system sends this broadcast after
        // an update. follow then runs whatever the receiver starts.
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName))
        Host.follow()
        assertTrue(nm.getNotificationChannel("tracking_updates") != null)
        assertTrue(nm.getNotificationChannel("nearby_alerts") != null)
    }

    @Test
    fun afterLoginPushPreferencesAreAppliedOnceAndOnboardingWorkRunsAfterTheConfigsDelay() {
        val prefs = Host.backend().user(EMAIL).getAsJsonObject("notificationPreferences")
        // Set to something other than "app", so the later check proves the login pushed the
        // preferences.
        prefs.addProperty("nominatedRunsheetSet", "default")
        val welcome = Host.launch()
        // The login button's id is resolved by name at runtime.
        welcome.findViewById<View>(welcome.resources.getIdentifier("loginBtn", "id", app.packageName)).performClick()
        Host.follow()
        Host.browserSignIn(EMAIL)

        assertEquals("app", prefs.get("nominatedRunsheetSet").asString)
        assertTrue(app.getSharedPreferences("ZENROTO", 0).getBoolean("PUSH_NOTIFICATION_PREFERENCE", false))
        val work = WorkManager.getInstance(app)
        // Exactly one entry under the unique name shows the preferences job was queued once.
        assertEquals(1, work.getWorkInfosForUniqueWork("PUSH_NOTIFICATION_PREFERENCES_WORKER_ONCE_OFF_JOB").get().size)
        // The backend's config delays the onboarding worker by dataCapture.offlineJobDelay, 30 s.
        val onboarding = work.getWorkInfosForUniqueWork("ONBOARDING_WORKER_ONCE_OFF_JOB").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, onboarding.state)
        assertEquals(30_000L, onboarding.initialDelayMillis)
        // Once due, it fetches the consumer details afresh into the response cache.
        Host.backend().user(EMAIL).addProperty("firstName", "Alexandra")
        // Thirty seconds of looper time matches the 30_000 ms initial delay checked above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        Host.follow()
        val details = Toothpick.openScopes("rootscope", "appscope").getInstance(ConsumerDetailsManager::class.java)
        assertEquals("Alexandra", details.getCachedConsumerDetails().blockingFirst().firstName)
    }

    @Test
    fun addressBookRefreshRefillsTheCache() {
        Host.signedIn(EMAIL)
        Host.launch()
        val cache = Toothpick.openScopes("rootscope", "appscope").getInstance(AddressBookCacheManager::class.java)
        // The cached book is emptied and the worker fetches it again.
        cache.enqueueRefresh()
        Host.follow()
        // The seed address book holds a parcel locker, so true shows the refetch refilled the
        // cache.
        assertTrue(cache.hasParcelLocker())
    }

    companion object {
        const val EMAIL = "alex.citizen@example.com"
    }
}
