/*
 * On a load failure, keeps the current state but shows the resolved error and clears the debug
 * block.
 */
package au.com.zenroto.android.feature.accountdetails

import au.com.zenroto.android.feature.base.compose.CommonState

class InitScreenUiStateErrorHandler(
    private val container: AccountDetailsUiContainer
) {
    suspend fun handle(throwable: Throwable) {
        container.reduceState {
            it.copy(
                commonState = CommonState.Error(container.errorResolver.resolveThrowable(throwable)),
                debugBlock = listOf()
            )
        }
    }
}
