package app.callbacks

import app.ui.actions.SwitchFunction
import au.com.zenroto.android.feature.auth0.data.Auth0SessionManager
import au.com.zenroto.android.feature.track.model.exception.ArticleNotFoundException

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty
import io.reactivex.rxjava3.internal.operators.maybe.MaybeError

import java.util.concurrent.ScheduledFuture

import androidx.camera.core.SettableImageProxy

import timber.log.Timber

/**
 * A generic callback handler class that allows a single class to implement multiple callback interfaces,
 * while using the `kind` parameter to distinguish between them and delegate to the appropriate `target`.
 */

class SwitchingCallback(
    val target: Any?,
    val kind: Int
) : OnCompleteListener<Any?>,
    Action,
    OnSuccessListener<Any?>,
    SuccessContinuation<ConfigContainer, ConfigFetchHandler.FetchResponse>,
    OnFailureListener,
    Function<Any, Any> {

    override fun apply(o: Any): Any {
        val error = o as Throwable
        // A missing article completes empty instead of failing
        val maybe: Maybe<*> = if (error is ArticleNotFoundException) {
            MaybeEmpty.INSTANCE
        } else {
            MaybeError<Any>(error)
        }
        return maybe
    }

    /**
     * The incoming ConfigContainer is ignored. The task always completes with the FetchResponse
     * held in target.
     */
    override fun then(o: ConfigContainer?): Task<ConfigFetchHandler.FetchResponse> {
        return Tasks.forResult(target as ConfigFetchHandler.FetchResponse)
    }

    /**
     * Hands the value to a SwitchFunction.
     */
    override fun onSuccess(t: Any?) {
        val callback =
            target as SwitchFunction
        callback.invoke(t)
    }

    /**
     * Kind 4 clears the session's stored credentials.
     */
    override fun run() {
        val sessionManager =
            target as Auth0SessionManager
        // Credentials and the cached copy are both cleared, so no stored session data survives
        // in this repository.
        val authenticationRepository = sessionManager.authenticationRepository
        val secureCredentialsManager = authenticationRepository.secureCredentialsManager
        secureCredentialsManager.clearCredentials()
        authenticationRepository.cachedCredentials = null
    }

    /**
     * Any completion, whether success, failure or cancellation, cancels the scheduled future. The
     * false argument lets it finish if it is already running rather than interrupting it.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as ScheduledFuture<*>).cancel(false)
    }

    /**
     * Closing the proxy releases the frame so CameraX can deliver the next one. Without this, a
     * failed scan would hold the image.
     */
    override fun onFailure(it: Exception) {
        Timber.d("Failed to scan barcode", it)
        (target as SettableImageProxy).close()
    }
}
