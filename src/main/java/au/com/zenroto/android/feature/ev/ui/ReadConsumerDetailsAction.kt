/*
 * Runs as an Rx Action that fetches consumer details through the fragment's
 * consumerDetailsManager. Results go to a ReadFromApiConsumer and errors go to the fragment's
 * genericErrorConsumer. That consumer's errorCallback is replaced on the fragment's own shared
 * instance, so the new CallbackDispatcher stays in place after this run.
 */
package au.com.zenroto.android.feature.ev.ui

import app.rx2.CallbackDispatcher
import au.com.zenroto.android.feature.accountdetails.model.ConsumerDetails
import io.reactivex.rxjava3.functions.Action

class ReadConsumerDetailsAction(private val verifyDetailsFragment: VerifyDetailsFragment) :
    Action {
    override fun run() {
        with(verifyDetailsFragment) {
            consumerDetailsManager
            .getConsumerDetailsRx()
            .compose(defaultOptions<ConsumerDetails>())
            .autoDisposable()
            .subscribe(
                ReadFromApiConsumer(verifyDetailsFragment),
                verifyDetailsFragment.genericErrorConsumer.apply {
                    // Set before subscribing, so any error also resets the rows.
                    errorCallback = CallbackDispatcher(verifyDetailsFragment, 0)
                }
            )
        }
    }
}
