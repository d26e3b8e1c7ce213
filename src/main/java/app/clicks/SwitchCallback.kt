/*
 * Packs many unrelated callbacks into one Function1, picking the branch from kind and casting
 * target and the argument p1 to the types that branch needs. Some branches act on target and
 * return Unit, others work as state reducers that return a copied state, and a few return a
 * Boolean, a Pair or a String. Branches can create further SwitchCallback instances: kind 17 hands
 * its state changes to kinds 18 and 19, passing the value to store as the new instance's target.
 */
package app.clicks

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.webkit.JsResult
import androidx.fragment.app.FragmentActivity
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.net.service.BaseAPI
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentScreenDispatcher
import au.com.zenroto.android.feature.base.ui.activity.helper.ImageDownloadHelper
import au.com.zenroto.android.feature.base.ui.activity.locations.APMapFragment
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserActivity
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.photo.PhotoViewContainer
import au.com.zenroto.android.feature.base.ui.compose.photo.PhotoViewContract
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContract
import au.com.zenroto.android.feature.base.ui.view.OptionView
import au.com.zenroto.android.feature.solriria.verifymobile.VerifyMobileAnalyticsTracker
import au.com.zenroto.android.feature.solriria.verifymobile.data.MobileVerifier
import au.com.zenroto.android.feature.solriria.verifymobile.ui.screen.VerifyMobileUiContract
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPointListener
import au.com.zenroto.android.feature.deliveryaddress.ui.ViewAddressFragment
import au.com.zenroto.android.feature.deliverypreferences.model.DeliveryPreference
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.screen.VelveRixPreferenceContract
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.screen.VelveRixPreferenceUiContainer
import au.com.zenroto.android.feature.deliverypreferences.ui.screen.DeliveryPreferencesContract
import au.com.zenroto.android.feature.ev.ui.VerifyDocumentSelectorFragment
import au.com.zenroto.android.feature.ev.ui.flow.AddCollectionPointAPIFlow
import au.com.zenroto.android.feature.ev.ui.flow.HeightRequirementsFlow
import au.com.zenroto.android.feature.postlogin.ui.OnBoardingCollectionPointInfoFragment
import au.com.zenroto.android.feature.postlogin.ui.OnBoardingLocationPermissionFragment
import au.com.zenroto.android.feature.redirect.ui.RedirectActivity
import au.com.zenroto.android.feature.track.data.ConsignmentOperationManager
import au.com.zenroto.android.feature.track.data.util.ConsignmentOperationHelper
import au.com.zenroto.android.feature.track.model.OfflineAddConsignment
import au.com.zenroto.android.feature.track.model.Operation
import au.com.zenroto.android.feature.track.parcellocker.ui.screen.ParcelLockerPinContract
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import app.deferred.DeferredCall
import app.error.ActionRunner
import toothpick.config.Module
import java.util.Locale

/** One callback class shared by many call sites; [kind] selects what is done with [target]. */
class SwitchCallback(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Confirms a WebView JavaScript dialog; p1 is ignored.
        0 -> {
            (target as JsResult).confirm()
            Unit
        }
        1 -> {
            val stringRes = p1 as Int
            val tracker = target as VerifyMobileAnalyticsTracker
            val context = tracker.context
            // The action name is the setup-app string followed by the string resource passed in
            // p1, tracked together with the two fixed setup resources.
            tracker.analyticsManager.trackNamedAction(
                context.getString(R.string.analytics_customer_setup_app) + context.getString(stringRes),
                R.string.analytics_customer_setup,
                R.string.analytics_customer_setup_verify_mobile
            )
            Unit
        }
        2 -> {
            (target as BaseAPI).isSlowNetwork = p1 as Boolean
            Unit
        }
        3 -> {
            val state = p1 as VerifyMobileUiContract.State
            // A null body or code leaves code null, which matches neither constant and so lands in
            // the generic error branch.
            val code = (target as MobileVerifier.BadRequestException).body?.code?.lowercase(Locale.ROOT)
            // Both sides are lowercased with Locale.ROOT, so the match ignores case: a code of
            // Invalid_Attempt still sets isMaxedAttempts. Every outcome also resets commonState to
            // None.
            if (code == "INVALID_VERIFICATION_CODE".lowercase(Locale.ROOT)) {
                state.copy(isPinInvalid = true, commonState = CommonState.None)
            } else if (code == "INVALID_ATTEMPT".lowercase(Locale.ROOT)) {
                state.copy(isMaxedAttempts = true, commonState = CommonState.None)
            } else {
                state.copy(isGenericError = true, commonState = CommonState.None)
            }
        }
        // Binds the onboarding fragment as the CollectionPointListener in the given Toothpick
        // module; kind 11 does the same for RedirectActivity.
        4 -> {
            (p1 as Module).bind(CollectionPointListener::class.java)
                .toInstance(target as OnBoardingCollectionPointInfoFragment)
            Unit
        }
        5 -> {
            val fragment = target as OnBoardingLocationPermissionFragment
            // Builds a package URI for this app so the settings screen opens on its details page;
            // with no context the package part is null.
            val uri = Uri.fromParts("package", fragment.context?.packageName, null)
            // The result comes back to the fragment's onActivityResult with request code 10.
            fragment.startActivityForResult(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri), 10)
            Unit
        }
        6 -> {
            (target as DeferredCall).invoke()
            Unit
        }
        7 -> {
            (target as ActionRunner).invoke()
            Unit
        }
        8 -> {
            val fragment = target as ViewAddressFragment
            fragment.trackAction(R.string.analytics_alert, R.string.analytics_delivery, R.string.analytics_button, R.string.analytics_confirm)
            val intent = Intent()
            intent.putExtra("deleting", true)
            intent.putExtra("data", fragment.requireDeliveryAddress())
            // The caller reads the "deleting" flag and the address from the result.
            fragment.activity?.setResult(Activity.RESULT_OK, intent)
            // finish runs after setResult so the result reaches the calling activity; both are
            // skipped when the fragment has no activity.
            fragment.activity?.finish()
            Unit
        }
        9 -> {
            val location = p1 as Location?
            if (location != null) {
                val fragment = target as APMapFragment<*>
                fragment.lastLocation = location
                // Moves the camera to the new location at zoom 15; with no map yet only
                // lastLocation is stored, and a null location changes nothing.
                fragment.googleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 15.0f)
                )
            }
            Unit
        }
        10 -> {
            (target as FragmentActivity).startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            Unit
        }
        11 -> {
            (p1 as Module).bind(CollectionPointListener::class.java).toInstance(target as RedirectActivity)
            Unit
        }
        12 -> {
            val url = p1 as String
            val activity = target as WebBrowserActivity
            // The top progress is shown before the page load starts.
            activity.showTopProgress()
            activity.loadPage(url)
            Unit
        }
        13 -> {
            val consignment = p1 as OfflineAddConsignment
            // Only an expired operation still marked UNCONFIRMED becomes INVALID and is flagged
            // for removal; an expired one with any other status is left as is. Operations are
            // saved in every case.
            if (consignment.expired() && consignment.executionStatus == "UNCONFIRMED") {
                consignment.executionStatus = "INVALID"
                consignment.shouldBeRemoved = true
            }
            (target as ConsignmentOperationManager).saveCurrentOperations()
            Unit
        }
        // Returns whether the regex matches the single character as a whole string, e.g.
        // Regex("[0-9]") gives true for '7' and false for 'a'.
        14 -> (target as Regex).matches((p1 as Char).toString())
        15 -> {
            val state = p1 as VelveRixPreferenceContract.State
            // Falls back to the first option when none is selected; with no options at all the
            // preference is updated with a null code.
            val option: DeliveryPreference.VelveRixOption? = state.selected ?: state.options.firstOrNull()
            (target as VelveRixPreferenceUiContainer).updateVelveRixPreference(option?.code)
            // The returned state shows loading and closes the confirmation dialog.
            state.copy(commonState = CommonState.Loading, confirmationDialogShowing = false)
        }
        // Ignores p1 and returns the state held as target.
        16 -> target as VelveRixPreferenceContract.State
        17 -> {
            val result = p1 as ImageDownloadHelper.DownLoadResultState
            val container = target as PhotoViewContainer
            // Each result changes the state through updateState; a result matching none of the
            // four cases leaves the state alone.
            if (result == ImageDownloadHelper.DownLoadResultState.Error) {
                container.updateState { copy(hasImageLoadFailed = true) }
            } else if (result == ImageDownloadHelper.DownLoadResultState.PermissionDenied) {
                // Kind 18 copies this result into the state's downLoadResultState.
                container.updateState { SwitchCallback(result, 18).invoke(this) as PhotoViewContract.State }
            } else if (result is ImageDownloadHelper.DownLoadResultState.ModifyPermissionRequired) {
                val error = result.error
                // The SDK check comes first because RecoverableSecurityException exists only from
                // Android Q; on older versions or with another error the load is marked failed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && error is RecoverableSecurityException) {
                    // Kind 19 stores the error as hasPermissionError.
                    container.updateState { SwitchCallback(error, 19).invoke(this) as PhotoViewContract.State }
                } else {
                    container.updateState { copy(hasImageLoadFailed = true) }
                }
            } else if (result == ImageDownloadHelper.DownLoadResultState.Success) {
                container.updateState { copy(hasImageLoadFailed = false) }
            }
            Unit
        }
        18 -> (p1 as PhotoViewContract.State).copy(
            downLoadResultState = target as ImageDownloadHelper.DownLoadResultState
        )
        19 -> (p1 as PhotoViewContract.State).copy(hasPermissionError = target as SecurityException)
        20 -> {
            val operation = p1 as Operation<*>
            // Pairs the operation's runtime class simple name with its JSON from the helper's Gson
            // instance.
            Pair(operation.javaClass.simpleName, (target as ConsignmentOperationHelper).gson.toJson(operation))
        }
        // Positional arguments fill the first two parameters of copy with the preference's
        // selected option and CommonState.None.
        21 -> (p1 as DeliveryPreferencesContract.State).copy(
            (target as DeliveryPreference).selectedVelveRixOption,
            CommonState.None
        )
        22 -> {
            val configuration = target as TopAppBarUiContract.BaseTopBarConfiguration
            (p1 as TopAppBarUiContract.State).copyWith(configuration)
        }
        // Formats one element of a collection's string form; the collection itself, compared by
        // identity, prints as (this Collection) instead of recursing into its own toString.
        23 -> if (p1 === target as AbstractCollection<*>) "(this Collection)" else p1.toString()
        24 -> {
            val entry = p1 as Map.Entry<*, *>
            val map = target as AbstractMap<*, *>
            val builder = StringBuilder()
            val key = entry.key
            // A key or value that is the map itself prints as (this Map), so a map m holding m
            // under key k gives k=(this Map) instead of recursing.
            builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
            val value = entry.value
            builder.append(if (value !== map) value.toString() else "(this Map)").toString()
        }
        25 -> {
            val error = p1 as Throwable
            val genericErrorConsumer = (target as VerifyDocumentSelectorFragment).genericErrorConsumer
            // requestType and showBlocking are set before accept, so the consumer handles this
            // error with them.
            genericErrorConsumer.requestType = APConstants.ZenroToAPIType.REQ_GET_PDF
            genericErrorConsumer.showBlocking = true
            genericErrorConsumer.accept(error)
            Unit
        }
        // Returns true for every OptionView not equal to target, so it can serve as a filter that
        // keeps all the others.
        28 -> (p1 as OptionView) != (target as OptionView)
        else -> (target as ParcelLockerPinContract.State).copy(commonState = CommonState.None)
    }
}
