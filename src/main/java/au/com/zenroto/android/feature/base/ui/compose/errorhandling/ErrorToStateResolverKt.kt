/*
 * Adds a Flow operator that catches an upstream exception, resolves it to an ErrorState, passes
 * both to onError and then runs emitOnError so the collector can emit a fallback value.
 */
package au.com.zenroto.android.feature.base.ui.compose.errorhandling

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

fun Flow<Any?>.catchAndResolve(
    errorResolver: ErrorToStateResolver,
    showBlocking: Boolean = false,
    onError: (Throwable, ErrorState) -> Unit,
    emitOnError: suspend FlowCollector<Any?>.() -> Unit = {}
) = catch { throwable ->
    errorResolver
        .resolve(ErrorToStateResolver.ErrorWrapper(showBlocking, throwable))
        .also {
            // onError always runs before emitOnError.
            onError(throwable, it)
            emitOnError()
        }
}
