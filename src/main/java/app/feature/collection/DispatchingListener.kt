/*
 * Implements scroll, Rx action, single-source, activity-result, deferred-provider and predicate
 * callbacks in one class. Each callback reads first, and often second, as the types it needs, so
 * passing the wrong values fails with a ClassCastException when the callback is called. Scroll
 * changes fade a view on the collection delegation form, and run picks nickname,
 * estimated-delivery, delete or navigation handling by mode. subscribe starts a Places
 * autocomplete query or a place fetch and ends the Single through its emitter. An activity result
 * fills in and submits a phone number picked by the user.
 */
package app.feature.collection

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.widget.NestedScrollView

import app.locations.search.SingleEmitterListener
import au.com.zenroto.android.R
import util.sort.SortComparator

import au.com.zenroto.android.feature.app.ui.helper.NavigationHelper
import au.com.zenroto.android.feature.base.ui.view.APNestedScrollView
import au.com.zenroto.android.feature.collectiondelegation.ui.CollectionDelegationFormFragment
import au.com.zenroto.android.feature.locations.data.GooglePlacesAddressAutoCompleteManager
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.OfflineConsignment
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentFragment
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentHeaderFragment
import au.com.zenroto.android.feature.track.ui.view.list.TrackListFragment
import au.com.zenroto.android.feature.verifymobile.ui.ProfileMobileCaptureFragment

import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Predicate


/**
 * One class for many callback interfaces. The meaning of first and second depends on the interface
 * being called, and for run and subscribe also on mode.
 */
class DispatchingListener(
    private val mode: Int,
    private val first: Any?,
    private val second: Any?
) : NestedScrollView.OnScrollChangeListener,
    Action,
    SingleOnSubscribe<Any>,
    ActivityResultCallback<Any?>,
    Deferred.DeferredHandler<Any?>,
    Predicate<Any> {

    // fades the view out as the scroll view approaches the bottom of its content
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val scrollView = first as APNestedScrollView
        // Content height is the child's bottom edge plus its bottom margin when it has margin
        // params, so the range below runs to the true end of the content.
        val contentHeight = scrollView.getChildAt(0).bottom + ((scrollView.getChildAt(0).layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
        val scrollViewHeight = scrollView.height
        // Example: content 2000 px, view 1000 px and scrollY 500 give a ratio of 0.5 and an alpha
        // of 0.5; at scrollY 1000 the view is fully transparent. The position is read from the
        // view in first, not from the scrollY argument.
        val scrollRatio = scrollView.scrollY / (contentHeight - scrollViewHeight).toDouble()
        (second as CollectionDelegationFormFragment).binding.fadingView.alpha = (1 - scrollRatio).toFloat()
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Modes 1, 2 and 3 pick the branches below; any other value starts the Intent in second
        // from the helper's activity, and nothing is started when that activity is null.
        when (mode) {
            1 -> {
                val fragment = first as ConsignmentFragment
                (second as String?)?.let {
                    fragment.trackState(R.string.analytics_delivery, R.string.analytics_success)
                    fragment.nicknameSubject.onNext(it)
                }
            }

            2 -> {
                val monitoringContainer = (first as ConsignmentHeaderFragment).binding.estimatedDeliveryView
                // A null article list counts as having no eligible detail, because the any result
                // is compared against true.
                val articles = (second as Consignment).articles
                // shown only when some article has a detail eligible for an estimated delivery date
                monitoringContainer.visibility = if (articles?.any { article -> article.details.any { it.estimatedDeliveryDateEligible == true } } == true) View.VISIBLE else View.GONE
            }

            3 -> {
                val trackListFragment = first as TrackListFragment
                val consignment = second as Consignment
                // Offline consignments are reported to the tracker as deletions, while the others
                // record a success state; either way the list then reloads from cache.
                if (consignment is OfflineConsignment) {
                    trackListFragment.consignmentTracker.trackOfflineDelete(consignment)
                } else {
                    trackListFragment.trackState(R.string.analytics_delivery, R.string.analytics_success)
                }
                trackListFragment.refreshFromCache(false)
            }

            else -> {
                (first as NavigationHelper).activity?.startActivity(second as Intent?)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun subscribe(promise: SingleEmitter<Any>) {
        when (mode) {
            4 -> {
                val requestBuilder = FindAutocompletePredictionsRequest.builder()
                requestBuilder.setQuery(first as String)
                // Predictions are restricted to Australia and carry the manager's current session
                // token.
                requestBuilder.setCountries("AU")
                val googlePlacesManager = second as GooglePlacesAddressAutoCompleteManager
                requestBuilder.setSessionToken(googlePlacesManager.sessionToken)
                val task = googlePlacesManager.placesClient.findAutocompletePredictions(requestBuilder.build())
                // A successful response goes through the listener built around the emitter, while
                // a failed task calls onError directly; the Single stays pending until one of them
                // fires.
                val onPredictions = SingleEmitterListener(promise, 0)
                task.addOnSuccessListener { response -> onPredictions(response) }
                task.addOnFailureListener { promise.onError(it) }
            }

            else -> {
                val googlePlacesAutoCompleteManager = first as GooglePlacesAddressAutoCompleteManager
                val request = second as FetchPlaceRequest
                // Works like mode 4 but passes 1 to the listener, and the caller supplies the
                // already built FetchPlaceRequest.
                val onPlace = SingleEmitterListener(promise, 1)
                // Failures reach the Single as errors.
                googlePlacesAutoCompleteManager.placesClient.fetchPlace(request).addOnSuccessListener { response -> onPlace(response) }.addOnFailureListener { promise.onError(it) }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        result as ActivityResult
        // Cancelled or failed picks are ignored, which leaves the input unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            try {
                val phoneNumber = (first as SignInClient).getPhoneNumberFromIntent(result.data)
                // Example: +61412345678 becomes 0412345678 before it is placed in the input.
                val formattedNumber = phoneNumber.replace("+61", "0")
                val fragment = second as ProfileMobileCaptureFragment
                fragment.binding.mobileNumberInput.setText(formattedNumber)
                // Submitting straight after setText sends the number without the user pressing
                // submit.
                fragment.submitPhoneNumber()
            } catch (e: ApiException) {
                // the phone number could not be read from the result
            }
        }
    }

    /**
     * Forwards the same provider to first and then to second, so both wrapped handlers receive it
     * when the deferred dependency becomes available.
     */
    @Suppress("UNCHECKED_CAST")
    override fun handle(provider: Provider<Any?>) {
        (first as Deferred.DeferredHandler<Any?>).handle(provider)
        (second as Deferred.DeferredHandler<Any?>).handle(provider)
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(o: Any): Boolean {
        // An item passes when the comparator ranks it at or after second, so an item that compares
        // equal to second also passes.
        return (first as SortComparator).compare(o, second) >= 0
    }

}
