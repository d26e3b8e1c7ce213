/*
 * Takes the loaded consumer details, fills the fragment's rows, rebuilds its pending flows and
 * only after that sets the continue button's click handler.
 */
package au.com.zenroto.android.feature.ev.ui

import au.com.zenroto.android.feature.accountdetails.model.ConsumerDetails
import app.click.ClickDispatcher
import io.reactivex.rxjava3.functions.Consumer

internal class ReadFromApiConsumer (val fragment: VerifyDetailsFragment) :
    Consumer<Any> {
    override fun accept(value: Any) {
        val consumerDetails = value as ConsumerDetails
        VerifyDetailsFragment.populateAddresses(fragment, consumerDetails)
        // Set before rebuildFlows, which reads cachedDetails and builds no flows when it is null.
        fragment.cachedDetails = consumerDetails
        fragment.rebuildFlows()
        fragment.removeStaleFlows()
        fragment.binding.continueButton.setSafeClickListener(ClickDispatcher(fragment, 10))
    }
}
