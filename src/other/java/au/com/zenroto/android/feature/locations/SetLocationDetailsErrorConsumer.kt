/*
 * Passes every error it receives to the error consumer that the activity supplies.
 */
package au.com.zenroto.android.feature.locations

import io.reactivex.rxjava3.functions.Consumer

class SetLocationDetailsErrorConsumer(private val activity: FindLocationDetailsActivity) :
    Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        activity.errorConsumer().accept(throwable)
    }
}
