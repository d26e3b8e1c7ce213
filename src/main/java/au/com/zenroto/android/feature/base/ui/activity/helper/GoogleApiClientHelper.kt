/*
 * Builds and connects an auto-managed GoogleApiClient for a FragmentActivity and exposes the
 * connection as an RxJava Single. Callers configure it fluently with with, addAPIs and configure,
 * then call connect, which returns the existing client when it is already connected. Otherwise
 * each subscription assigns the connection callbacks and failure listener before build runs,
 * because build reads those fields when it assembles the client. Without a prior call to with, no
 * client is built and the Single never emits.
 */
package au.com.zenroto.android.feature.base.ui.activity.helper

import android.app.Activity
import android.os.Bundle
import android.content.IntentSender

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import au.com.zenroto.android.feature.base.net.exception.ServiceUnavailableException

import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.Api.ApiOptions
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.GoogleApiClient.Builder
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.functions.Function

import toothpick.InjectConstructor

@InjectConstructor
class GoogleApiClientHelper {

    private var fragmentActivity: FragmentActivity? = null

    private var connectionCallbacks: ConnectionCallbacks? = null
    private var onConnectionListener: OnConnectionFailedListener? = null
    private var builderFunction: Function<GoogleApiClient.Builder, GoogleApiClient.Builder>? = null
    private var apis: Array<out Api<out ApiOptions.NotRequiredOptions>>? = null

    var client: GoogleApiClient? = null

    fun with(fragmentActivity: FragmentActivity): GoogleApiClientHelper {
        this.fragmentActivity = fragmentActivity
        return this
    }

    fun addAPIs(vararg apis: Api<out ApiOptions.NotRequiredOptions>): GoogleApiClientHelper {
        this.apis = apis
        return this
    }

    fun configure(builderFunction: Function<GoogleApiClient.Builder, GoogleApiClient.Builder>): GoogleApiClientHelper {
        this.builderFunction = builderFunction
        return this
    }

    private fun build(fragmentActivity: FragmentActivity) {
        // Each build takes the next value of the shared googleClientID counter, so every
        // auto-managed client gets a different id within the process. enableAutoManage ties the
        // client's connection to the activity's lifecycle.
        var builder = Builder(fragmentActivity)
            .useDefaultAccount()
            .enableAutoManage(
                fragmentActivity,
                googleClientID++,
                onConnectionListener
            )
        connectionCallbacks?.let { callbacks ->
            builder.addConnectionCallbacks(callbacks)
        }

        apis?.forEach { api ->
            builder.addApi(api)
        }

        // Runs last, so the supplied function sees and may change everything added above.
        builderFunction?.let { function ->
            builder = function.apply(builder)
        }

        client = builder.build()
        client?.connect()

        // Each build registers another observer; on ON_STOP it stops auto-management of the
        // current client for the stored activity.
        addLifecyleObserver()
    }

    private fun addLifecyleObserver() {
        fragmentActivity?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            client?.let { client ->
                if (fragmentActivity != null && event == Lifecycle.Event.ON_STOP) {
                    client.stopAutoManage(fragmentActivity!!)
                }
            }
        })
    }

    private fun createEmitter(): Single<GoogleApiClient> {
        return Single.create(SingleOnSubscribe { emitter ->
            connectionCallbacks = object : ConnectionCallbacks {
                override fun onConnected(bundle: Bundle?) {
                    // Emits only if build has already stored the client.
                    client?.let {
                        emitter.onSuccess(it)
                    }
                }

                override fun onConnectionSuspended(i: Int) {

                }
            }


            onConnectionListener = OnConnectionFailedListener { connectionResult ->
                if (connectionResult.hasResolution()) {
                    try {
                        connectionResult.startResolutionForResult(fragmentActivity as Activity, 0)
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                        emitter.onError(ServiceUnavailableException("Google service is unavailable and can not be resolved."))
                    }
                } else {
                    // An unresolvable failure shows the error dialog from GoogleApiAvailability,
                    // if one is returned, and then fails the Single.
                    val errorCode = connectionResult.errorCode
                    val errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(
                        fragmentActivity as Activity, errorCode, 0
                    )
                    errorDialog?.show()
                    emitter.onError(ServiceUnavailableException("Google service is unavailable and can not be resolved."))
                }
            }

            fragmentActivity?.let { build(it) }
        })
    }

    fun connect(): Single<GoogleApiClient> {
        // Checks the cached client first, so a connected client is reused without rebuilding.
        return if (client != null && client!!.isConnected) {
            Single.just(client!!)
        } else createEmitter()
    }

    companion object {
        private var googleClientID = 0
    }
}
