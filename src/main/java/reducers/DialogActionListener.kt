/*
 * Kinds 0 and 21 cast the input to the name or terms State and return a copy with isCompleted true
 * and commonState None; other kinds return Unit. The result is cast to R unchecked, so a caller
 * expecting another type fails only where it uses the result.
 */
package reducers

import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.solriria.name.ui.screen.CustomerNameUiContract
import au.com.zenroto.android.feature.solriria.termsofuse.ui.screen.TermsAndConditionsUiContract

/**
 * Dialog outcomes, picked by [kind]. Kinds 0 and 21 end the customer name and terms steps when
 * signing in again after a saved step fails: the step's data is stored, so the flow moves on. Any
 * other kind is a dialog button that only dismisses.
 */
class DialogActionListener<P, R>(val kind: Int) : (P) -> R {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: P): R = when (kind) {
        0 -> (value as CustomerNameUiContract.State)
            .copy(isCompleted = true, commonState = CommonState.None)
        21 -> (value as TermsAndConditionsUiContract.State)
            .copy(isCompleted = true, commonState = CommonState.None)
        else -> Unit
    } as R
}
