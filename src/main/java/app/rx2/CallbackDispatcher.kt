/*
 * Forwards many Android, Rx, Places and Adobe callbacks to one target object held untyped. Each
 * interface method casts the target to the type it expects, and call and run also branch on a
 * dispatch code. Both are fixed at construction and must match the interface the instance is
 * registered on, or the cast throws when the callback fires.
 */
package app.rx2

import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.MutableState
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import au.com.zenroto.android.feature.analytics.data.VisitorInfoCallback
import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData
import au.com.zenroto.android.feature.ev.ui.HeightRequirementFragment
import au.com.zenroto.android.feature.ev.ui.VerifyDetailsFragment
import au.com.zenroto.android.feature.locations.data.GooglePlacesAddressAutoCompleteManager
import au.com.zenroto.android.feature.locations.ui.LocationAutoCompleteFragment
import au.com.zenroto.android.feature.track.R
import au.com.zenroto.android.feature.track.ui.view.details.ConsignmentHeaderFragment
import au.com.zenroto.android.feature.track.ui.view.list.TrackListFragment
import au.com.zenroto.android.feature.track.ui.view.list.TrackListViewFragment
import au.com.zenroto.android.feature.verifymobile.ui.VerifyMobileFragment
import app.map.MapCancellable
import app.ui.listeners.ItemClickHandler
import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.util.DataReader
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.material.search.SearchBar
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.core.FlowableOnSubscribe
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

private const val CALLBACK_Runnable = 0
private const val CALLBACK_ExpandableToggleLayout = 3
private const val CALLBACK_AdobeCallback = 8
private const val CALLBACK_Runnable_ON_COMPLETE = 10
private const val CALLBACK_Runnable_PLACES_SESSION_TOKEN = 12



class CallbackDispatcher: Action, Consumer<Any>, ActivityResultCallback<Any?>,
                         AccessibilityManagerCompat.TouchExplorationStateChangeListener,
                         AdobeCallback<Any?>, SwipeRefreshLayout.OnRefreshListener,
                         OnFailureListener, FlowableOnSubscribe<Any>
{
    private var _target: Any? = null
    private var _dispatch: Int = 0


    constructor(target: Any?, dispatch: Int) {
        _target = target
        _dispatch = dispatch
    }

//
// ActivityResultCallback
//
    override fun onActivityResult(result: Any?) {
        ((_target as MutableState<*>).value as (Any?) -> Any?).invoke(result)
    }


//
// AccessibilityManagerCompat.TouchExplorationStateChangeListener
//
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        (_target as SearchBar).setFocusableInTouchMode(enabled)
    }


//
// AdobeCallback
//
    override fun call(data: Any?) {
        // Adobe must deliver an Event here; null or another type makes this cast throw.
        val event = data as Event
        when (_dispatch) {
            // Dispatch 8 passes the event's "mid" string to an AdobeCallback target; any other
            // code, such as 0, passes "updatedurl" to a VisitorInfoCallback. A missing key yields
            // the given default.
            CALLBACK_AdobeCallback -> (_target as AdobeCallback<String>).call(
                DataReader.optString(event.data, "mid", ""))

            else -> (_target as VisitorInfoCallback).call(
                DataReader.optString(event.data, "updatedurl", ""))
        }
    }



//
// Action
//
    override fun run() {
        // Any code without its own case falls to the last branch, so a new code needs a case here
        // or its target is cast as VerifyMobileFragment.
        when (_dispatch) {
            CALLBACK_Runnable -> {
                val liveData = _target as StateLiveData<Any?>
                // postValue lets this run on a background thread, as Rx actions may.
                liveData.stateEvents.postValue(StateLiveData.State.Success())
            }

            1 -> (_target as HeightRequirementFragment)
                    .dispatchManager.next()

            CALLBACK_Runnable_ON_COMPLETE -> (_target as ConsignmentHeaderFragment).eddSubject.onComplete()

            CALLBACK_Runnable_PLACES_SESSION_TOKEN -> {
                // A new token is made on every run and replaces whatever the manager held.
                val token = AutocompleteSessionToken.newInstance()
                (_target as GooglePlacesAddressAutoCompleteManager).sessionToken = token
                Timber.d("generate new token " + token)
            }

            else -> (_target as VerifyMobileFragment).listener.setVerified(true)
        }
    }



//
// Consumer<Throwable>
//
    override fun accept(throwable: Any) {
        (_target as VerifyDetailsFragment).let { vdf ->
            with(vdf) {
                // Detaching the click listener first means the action button does nothing after
                // the failure until something sets it again.
                binding.mobileItem.actionButton.setOnClickListener(null)
                resetAllStates()
            }
        }
    }



//
// FlowableOnSubscribe<Object>
//
    override fun subscribe(emitter: FlowableEmitter<Any>) {
        (_target as LocationAutoCompleteFragment).let {
            // The handler wraps the emitter, turning item clicks into emissions; it is stored on
            // the fragment even when the view listener is not attached below.
            it.onItemClickListener = ItemClickHandler(emitter, 3)

            if( it.isAdded ) {
                it.binding.searchInput.setOnItemClickListener(it.onItemClickListener)
            }

            // The emitter calls this cancellable when the subscriber cancels.
            emitter.setCancellable(MapCancellable(it, 2))
        }
    }



//
// OnFailureListener
//
    override fun onFailure(exception: Exception) {
        (_target as SingleEmitter<ArrayList<Any?>>).onSuccess(ArrayList())
    }


//
// SwipeRefreshLayout.OnRefreshListener
//
    override fun onRefresh() {
        (_target as TrackListViewFragment).let {
            // A detached fragment has no activity, so frag becomes null and nothing refreshes.
            val frag = it.activity?.let {
                val listFragment = it.supportFragmentManager.findFragmentByTag("LIST")
                // The nullable cast lets a missing "LIST" fragment pass as null, but a fragment of
                // another type under that tag throws.
                listFragment as TrackListFragment?
            }

            frag?.let {
                it.view?.let {
                    // The top layer is shown only when the fragment has a view; refreshList runs
                    // either way.
                    val topLayer = it.findViewById<View>(R.id.track_list_transparent_layer_top)
                    topLayer?.setVisibility(View.VISIBLE)
                }
                frag.refreshList()
            }
        }
    }



}
