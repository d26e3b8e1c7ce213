/*
 * Wraps many small pieces of deferred work in one function object. A caller stores a target and an
 * integer kind, and each later invoke switches on the kind, casts the target to the type that kind
 * expects, and runs one step. Most kinds ask a manager's api factory for a service interface.
 * Others press or focus views, leave a screen, report an unrecoverable error, or compute a small
 * value such as a delay, a gravity or a string array. Both constructor values are read-only, so an
 * instance can be invoked again and each call repeats the work.
 */
package app.deferred

import android.app.Activity
import android.content.ClipboardManager
import android.view.Gravity
import android.view.View
import androidx.compose.runtime.mutableStateOf
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.helper.work.AsyncWorkScheduler
import au.com.zenroto.android.feature.base.ui.activity.errorhandling.ActivityErrorHandler
import au.com.zenroto.android.feature.base.ui.activity.errorhandling.ErrorResolver
import au.com.zenroto.android.feature.base.ui.view.APRadioTileView
import au.com.zenroto.android.feature.base.ui.view.TopProgressView
import au.com.zenroto.android.feature.base.ui.view.pin.PinView
import au.com.zenroto.android.feature.solriria.data.service.SolriRiaService
import au.com.zenroto.android.feature.solriria.verifyemail.data.VerifyEmailRepository
import au.com.zenroto.android.feature.solriria.verifymobile.data.VerifyMobileManager
import au.com.zenroto.android.feature.deliveryaddress.data.AddressBookManager
import au.com.zenroto.android.feature.deliveryaddress.data.service.AddressBookService
import au.com.zenroto.android.feature.deliveryimage.data.DeliveryImageManager
import au.com.zenroto.android.feature.deliveryimage.data.service.DeliveryImageService
import au.com.zenroto.android.feature.deliverypreferences.data.DeliveryPreferencesManager
import au.com.zenroto.android.feature.deliverypreferences.data.service.DeliveryPreferenceService
import au.com.zenroto.android.feature.deliverypreferences.ui.DeliveryPreferenceActivity
import au.com.zenroto.android.feature.ev.ui.DocumentFormFragment
import au.com.zenroto.android.feature.pobox.data.POBoxManager
import au.com.zenroto.android.feature.pobox.data.service.POBoxService
import au.com.zenroto.android.feature.postcode.ui.FindPostcodeFragment
import au.com.zenroto.android.feature.postlogin.data.AsyncWorkManager
import au.com.zenroto.android.feature.postlogin.data.worker.OnboardingWorkScheduler
import au.com.zenroto.android.feature.redirect.data.RedirectManager
import au.com.zenroto.android.feature.redirect.data.service.RedirectService
import au.com.zenroto.android.feature.redirect.ui.RedirectFragment
import au.com.zenroto.android.feature.smartmessage.data.SmartMessageManager
import au.com.zenroto.android.feature.smartmessage.data.service.SmartMessageService
import au.com.zenroto.android.feature.track.data.service.ShipmentService
import au.com.zenroto.android.feature.track.migrate.data.AnonTrackBatchMigration
import au.com.zenroto.android.feature.track.parcellocker.data.SecureLockerManager
import au.com.zenroto.android.feature.track.parcellocker.data.SecureLockerService
import au.com.zenroto.android.feature.auth0.data.Auth0MigrationManager
import au.com.zenroto.android.feature.auth0.data.service.Auth0MigrationService

/**
 * Deferred call whose work is chosen by [kind] and done on [target].
 */
class DeferredCall(
    val target: Any?,
    val kind: Int
) : () -> Any? {

    /**
     * Each kind expects one target type and throws ClassCastException on any other; every kind
     * outside 0 to 28 gives null.
     */
    override fun invoke(): Any? {
        // A wrong kind is not detected: unknown numbers fall to null, so a caller cannot tell an
        // unused kind from kind 28 given a null target.
        return when (kind) {
            // Kinds 0 and 4 both yield a SolriRiaService, but 0 takes it from the repository's
            // postApi and 4 from the manager's apiFactory.
            0 -> (target as VerifyEmailRepository).postApi.createService(
                SolriRiaService::class.java
            )
            1 -> (target as POBoxManager).api.createService(POBoxService::class.java)
            2 -> (target as Auth0MigrationManager).postApi.createService(Auth0MigrationService::class.java)
            // Returns true even when the fragment is detached and activity is null, in which case
            // nothing is pressed.
            3 -> {
                val activity = (target as FindPostcodeFragment).activity
                if (activity != null) activity.onBackPressed()
                true
            }
            4 -> (target as VerifyMobileManager).apiFactory.createService(
                SolriRiaService::class.java
            )
            5 -> {
                val postScheduler = (target as AsyncWorkManager).pushNotificationPreferencesWorkScheduler
                // target is already smart-cast by the cast on the line above; the list keeps the
                // push-preference scheduler first and the onboarding scheduler second.
                val onboardingScheduler = (target).onboardingWorkScheduler
                listOf<AsyncWorkScheduler>(postScheduler, onboardingScheduler)
            }
            6 -> {
                val config = (target as OnboardingWorkScheduler).appConfigManager.getConfig()
                // A null config or any missing link in the chain yields 0L; for example, a config
                // with no dataCapture section gives a delay of 0.
                config?.android?.properties?.dataCapture?.offlineJobDelay?.toLong() ?: 0L
            }
            8 -> (target as AddressBookManager).api.createService(AddressBookService::class.java)
            9 -> {
                (target as ErrorResolver).activityErrorHandler.handleUnrecoverableError(false, null)
                Unit
            }
            10 -> (target as RedirectManager).api.createService(RedirectService::class.java)
            11 -> {
                target as RedirectFragment
                // Needs the radio group to have at least one child, since an empty group makes
                // getChildAt return null and the cast fail.
                val viewGroup = target.binding.addressGroup.radioGroup
                (viewGroup.getChildAt(0) as APRadioTileView).performClick()
                Unit
            }
            12 -> {
                target as APRadioTileView
                val viewGroup = target.parent
                // The parent is told which child holds focus before the click; a view with no
                // parent fails here on a null dereference.
                viewGroup.requestChildFocus(target, target)
                target.performClick()
                Unit
            }
            13 -> (target as DeliveryImageManager).api.createService(DeliveryImageService::class.java)
            14 -> (target as SmartMessageManager).api.createService(SmartMessageService::class.java)
            15 -> {
                val text = (target as String)
                // Each invoke wraps the string in a new Compose MutableState, so state is shared
                // only by callers that keep the returned object.
                mutableStateOf(text)
            }
            16 -> {
                val manager = (target as DeliveryPreferencesManager)
                manager.api.createService(DeliveryPreferenceService::class.java)
            }
            17 -> {
                (target as ActivityErrorHandler).handleUnrecoverableError(false, null)
                Unit
            }
            18 -> {
                target as DeliveryPreferenceActivity
                // All fields are set first and launch comes last, so it sees the finished config;
                // track takes a string resource id while the titles take resolved text.
                val config = target.webBrowserLauncher.WebBrowserConfig()
                config.track = R.string.general_delivery_preferences_info
                config.menuTitle = target.getString(target.analyticsTrackRes)
                config.title = target.getString(R.string.general_delivery_preferences_info)
                config.configName = "Leave in safe place learn more"
                config.launch(target)
                Unit
            }
            19 -> {
                (target as DeferredCall).invoke()
                Unit
            }
            20 -> {
                // The nullable cast lets a null target through, and then nothing is finished.
                val activity = target as Activity?
                activity?.finish()
                Unit
            }
            21 -> {
                // Only object arrays pass; a primitive array such as an IntArray fails this cast.
                target as Array<*>
                target.iterator()
            }
            22 -> {
                target as AnonTrackBatchMigration
                target.api.createService(ShipmentService::class.java)
            }
            23 -> {
                (target as DocumentFormFragment).resources.getStringArray(R.array.address_state_array)
            }
            24 -> {
                val manager = target as SecureLockerManager
                manager.api.createService(SecureLockerService::class.java)
            }
            25 -> {
                target as TopProgressView
                // Layout params that declare a gravity field give it; otherwise it is guessed from the position.
                try {
                    // A gravity field that exists but cannot be read as an int throws
                    // IllegalArgumentException, which none of the arms below catch.
                    target.layoutParams.javaClass.getField("gravity").getInt(target.layoutParams)
                } catch (e: NoSuchFieldException) {
                    // Example: a view at y 0f counts as top-aligned, while any other y, even a
                    // negative one, gives BOTTOM.
                    if (target.y == 0f) Gravity.TOP else Gravity.BOTTOM
                } catch (e: SecurityException) {
                    if (target.y == 0f) Gravity.TOP else Gravity.BOTTOM
                } catch (e: IllegalAccessException) {
                    if (target.y == 0f) Gravity.TOP else Gravity.BOTTOM
                }
            }
            26 -> {
                target as View
                // setVisibility returns Unit, so this kind yields Unit.
                target.setVisibility(View.VISIBLE)
            }
            27 -> {
                target as PinView
                // The field is cleared before the clipboard is read, so it ends up empty whether
                // or not a pin is found.
                target.binding.editText.setText(null)
                val clipboardManager: ClipboardManager = target.clipboardManager
                val clipData = clipboardManager.primaryClip
                // Only the first clip item is read; an empty clipboard or an item without text
                // leaves pin null and skips the loop.
                val clipItem = clipData?.getItemAt(0)
                val pin = clipItem?.text?.let { PinView.sanitizePin(it) }
                if (!pin.isNullOrBlank()) {
                    // Each pin slot is emptied only when the sanitized clipboard text is not
                    // blank.
                    for (view in target.pinItems) {
                        view.setPinText("")
                    }
                }
                Unit
            }
            28 -> {
                // Returns the target unchanged and uncast, null included.
                target
            }
            // Kind 7 and the kinds outside 0 to 28 were copies of WorkManager's internal enqueue
            // step and of Accompanist's internal permission launcher, which the app does not build.
            else -> null
        }
    }
}
