/*
 * Lets coroutines wait for a running job to finish and then releases all of them at once. While
 * running is true, waitIfRunning parks each caller's continuation in waiters. resumeAll or failAll
 * then clears the flag and resumes every parked continuation, either normally, with a
 * CancellationException, or with the given error.
 */
package au.com.zenroto.android.feature.auth0

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Singleton

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import toothpick.InjectConstructor

@InjectConstructor
@Singleton
class Auth0ULPJobWaiter {

    val running = AtomicBoolean(false)
    val waiters = ArrayList<Continuation<Unit>>()
    /**
     * The waiters list is the lock for parking and releasing, so no caller can be added while the
     * list is being resumed and cleared.
     */
    fun resumeAll(cancelled: Boolean) = synchronized(waiters) {
        running.compareAndSet(true, false)
        if (cancelled) {
            waiters.forEach {
                it.resumeWithException(CancellationException("Auth0 ULP task finally finished, however {$it} is cancelled"))
            }
        } else {
            waiters.forEach { it.resume(Unit) }
        }
        waiters.clear()
    }

    fun failAll(e: Exception) = synchronized(waiters) {
        running.compareAndSet(true, false)
        waiters.forEach { it.resumeWithException(e) }
        waiters.clear()
    }

    /**
     * The first check skips suspension cheaply. running is checked again under the lock, so a job
     * that ends between the two checks resumes the caller at once and does not leave it parked.
     */
    suspend fun waitIfRunning(context: CoroutineContext) {
        if (!running.get()) {
            return
        }
        withContext(context) {
            suspendCancellableCoroutine<Unit> {
                synchronized(waiters) {
                    if (running.get()) waiters.add(it) else it.resume(Unit)
                }
            }
        }
    }
}
