/*
 * Completion callback that resumes the suspended coroutine; the isActive check skips resuming a
 * cancelled continuation.
 */
package au.com.zenroto.android.feature.track.data

import io.reactivex.rxjava3.functions.Action
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ResumeOnCompleteAction(private val continuation: CancellableContinuation<Unit>) : Action {

    override fun run() {
        if (continuation.isActive)
            continuation.resume(Unit)
    }
}
