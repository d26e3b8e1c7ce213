/*
 * Lets coroutines wait for an in-flight Auth0 ULP task and be released when it ends. waitIfRunning
 * queues the caller's continuation while running is true. completeWaiters, failWaiters or
 * cancelRunning then clear the flag, resume every queued continuation (normally or with an
 * exception) and empty the queue. The waiters list is also the lock, and running is rechecked
 * under it, so a caller arriving after the flag is cleared resumes at once instead of being
 * stranded.
 */
package au.com.zenroto.android.feature.auth0.data

import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Singleton

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class Auth0ULPJobWaiter {

    val running: AtomicBoolean = AtomicBoolean(false)

    val waiters: ArrayList<Continuation<Unit>> = arrayListOf()

    /**
     * Weak reference, so holding it does not keep the task's scope alive; it is cleared whenever
     * the waiters are released.
     */
    var jobRef: WeakReference<CoroutineScope>? = null

    fun completeWaiters(cancelled: Boolean) {
        // Cleared before taking the lock, so any waitIfRunning that locks afterwards sees false
        // and resumes itself.
        running.compareAndSet(true, false)
        synchronized(waiters) { with(waiters) {
            if (cancelled) {
                map {
                    it.resumeWithException(
                        CancellationException(
                            "Auth0 ULP task finally finished, however {$it} is cancelled"
                        )
                    )
                }
            } else {
                map { it.resume(Unit) }
            }
            jobRef?.clear()
            clear()
        } }
    }

    fun failWaiters(exception: Exception) {
        running.compareAndSet(true, false)
        synchronized(waiters) { with(waiters) {
            map { it.resumeWithException(exception) }
            jobRef?.clear()
            clear()
        } }
    }

    /**
     * Like failWaiters, this resumes the queued waiters, here with CancellationException.
     */
    fun cancelRunning() {
        // Cancel the job of a ULP that may still be running.
        jobRef?.get()?.coroutineContext?.job?.cancel(
            CancellationException(
                "Existing Auth0 ULP is forced to be cancelled, " +
                    "this is likely caused by having a running ULP before in the background."
            )
        )
        // The job is cancelled first, then the queued waiters get this CancellationException; if
        // the scope was already collected, only the waiters are failed.
        failWaiters(CancellationException("Auth0 ULP task was cancelled before it finished"))
    }

    suspend fun waitIfRunning(context: CoroutineContext) {
        // Fast path: no lock and no context switch when nothing is running.
        if (!running.get()) return
        withContext(context) {
            // suspend here waiting for the potentially running task to unsuspend the continuation.
            suspendCancellableCoroutine<Unit> { continuation ->
                synchronized(waiters) {
                    if (running.get()) {
                        waiters.add(continuation) // add waiting continuation
                    } else {
                        continuation.resume(Unit)
                    }
                }
            }
        }
    }
}
