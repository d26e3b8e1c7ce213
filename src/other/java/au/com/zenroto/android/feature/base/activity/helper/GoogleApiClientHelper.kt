/*
 * Builds, connects and caches a Google Play services GoogleApiClient for a FragmentActivity, and
 * exposes the connection as an RxJava Single. Callers chain with, addAPIs and configure, then call
 * connect. connect returns the cached client if it is connected; otherwise it creates a Single
 * whose subscription installs connection callbacks and builds a new client. The build reads those
 * callbacks, so they must be set before it runs. A lifecycle observer stops auto-management of the
 * client when the activity stops.
 */
package au.com.zenroto.android.feature.base.activity.helper

import android.content.IntentSender
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import au.com.zenroto.android.feature.base.net.exception.ServiceUnavailableException

import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApiClient

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.single.SingleCreate

import toothpick.InjectConstructor

@InjectConstructor
class GoogleApiClientHelper {

    companion object {
        /**
         * Shared by all instances and incremented on every build, so each auto-managed client gets
         * a distinct client id starting at 0.
         */
        private var googleClientID: Int = 0
    }

    private var fragmentActivity: FragmentActivity? = null
    private var apis: Array<out Api<out Api.ApiOptions.NotRequiredOptions>>? = null
    private var connectionCallbacks: GoogleApiClient.ConnectionCallbacks? = null
    private var onConnectionListener: GoogleApiClient.OnConnectionFailedListener? = null
    private var builderFunction: Function<GoogleApiClient.Builder, GoogleApiClient.Builder>? = null

    private var client: GoogleApiClient? = null

    private fun addLifecyleObserver() {
        fragmentActivity?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            client?.let { client ->
                fragmentActivity?.let { fragmentActivity ->
                    if (event == Lifecycle.Event.ON_STOP) {
                        // Only ON_STOP is handled, and the observer does nothing until both a
                        // client and an activity exist.
                        client.stopAutoManage(fragmentActivity)
                    }
                }
            }
        })
    }

    private fun build(fragmentActivity: FragmentActivity) {
        with(GoogleApiClient.Builder(fragmentActivity)) {
            useDefaultAccount()
            enableAutoManage(fragmentActivity,
                    googleClientID++,
                    onConnectionListener)
            connectionCallbacks?.let(this::addConnectionCallbacks)
            apis?.let { apis ->
                apis.forEach(this::addApi)
            }
            this
        }.run {
            // builderFunction runs after the defaults, so it can add to or override them; without
            // one, the builder is used unchanged.
            builderFunction?.apply(this) ?: this
        }.build().let {
            // client is assigned before connect so that onConnected can emit it.
            client = it
            it.connect()
        }
        // Each build registers another observer on the activity lifecycle.
        addLifecyleObserver()
    }

    private fun createEmitter(): Single<GoogleApiClient> =
        SingleCreate<GoogleApiClient> { e ->
            connectionCallbacks = object : GoogleApiClient.ConnectionCallbacks {
                override fun onConnected(bundle: Bundle?) {
                    // Emits only if client has been assigned; onConnectionSuspended leaves the
                    // Single untouched.
                    client?.let(e::onSuccess)
                }

                override fun onConnectionSuspended(i: Int) {}
            }
            // A resolvable failure starts the resolution flow and leaves the Single pending; only
            // a SendIntentException errors it. An unresolvable one shows the error dialog and
            // errors it.
            onConnectionListener = GoogleApiClient.OnConnectionFailedListener { connectionResult ->
                if (connectionResult.hasResolution()) {
                    try {
                        connectionResult.startResolutionForResult(fragmentActivity!!, 0)
                    } catch (ex: IntentSender.SendIntentException) {
                        ex.printStackTrace()
                        e.onError(ServiceUnavailableException("Google service is unavailable and can not be resolved."))
                    }
                } else with(GoogleApiAvailability.getInstance()) {
                    val dialog = getErrorDialog(
                        fragmentActivity!!,
                        connectionResult.errorCode, 0
                    )
                    dialog?.show()
                    e.onError(ServiceUnavailableException("Google service is unavailable and can not be resolved."))
                }
            }
            // Without an activity set by with, nothing is built and the Single never emits.
            fragmentActivity?.run(::build)
        }

    /**
     * A missing client and a disconnected one both fall through to createEmitter, which builds a
     * new client on subscribe.
     */
    fun connect() = client?.let { client ->
        if (client.isConnected) {
            return@let Single.just(client)
        } else {
            null
        }
    } ?: createEmitter()

    /**
     * Stores the vararg array, so calling it again replaces the previous APIs.
     */
    fun addAPIs(vararg apis: Api<out Api.ApiOptions.NotRequiredOptions>): GoogleApiClientHelper {
        this.apis = apis
        return this
    }

    fun configure(builderFunction: Function<GoogleApiClient.Builder, GoogleApiClient.Builder>): GoogleApiClientHelper {
        this.builderFunction = builderFunction
        return this
    }

    fun with(fragmentActivity: FragmentActivity): GoogleApiClientHelper {
        this.fragmentActivity = fragmentActivity
        return this
    }

}
