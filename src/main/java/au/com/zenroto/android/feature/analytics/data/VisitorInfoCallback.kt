/*
 * Resumes the coroutine suspended in appendVisitorInfoForUrl: on success with the string result,
 * on failure with an exception naming the error and its code.
 */
package au.com.zenroto.android.feature.analytics.data

import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.AdobeError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class VisitorInfoCallback(
        private val continuation: CancellableContinuation<String>
) : AdobeCallbackWithError<Any?> {
    /**
     * A null or non-string result makes the cast throw rather than resume the coroutine.
     */
    override fun call(result: Any?) {
        (result as String).also {
            continuation.resume(it)
        }
    }

    override fun fail(error: AdobeError) {
        continuation.resumeWithException(Exception(error.errorName + " " + error.errorCode))
    }
}
