/*
 * Error side of the click subscription: any throwable, whatever its type, only shows the
 * fragment's generic error.
 */
package au.com.zenroto.android.feature.helpandsupport.ui

import io.reactivex.rxjava3.functions.Consumer

class ClickWithErrorConsumer(val fragment: ContextualHelpFragment) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        fragment.uiHandler.showGenericError()
    }
}
