package au.com.zenroto.android.feature.base.ui.compose.mvi

/**
 * Dispatch Ui events from Ui component into mvi contract.
 */
class ContractDispatcher(private val contract: UnidirectionalContract<BaseUiEvent, BaseState>) :
    (BaseUiEvent) -> Unit {
    /**
     * Implementing the function type lets this be passed as UiContract.dispatch.
     */
    override fun invoke(uiEvent: BaseUiEvent) {
        contract.dispatch(uiEvent)
    }
}
