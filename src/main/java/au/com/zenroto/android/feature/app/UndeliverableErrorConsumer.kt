/*
 * Logs errors given to RxJava 3's global error handler, printing the stack trace and sending it to
 * Timber instead of rethrowing it.
 */
package au.com.zenroto.android.feature.app

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

class UndeliverableErrorConsumer: Consumer<Any> {
    companion object {
        val instance = UndeliverableErrorConsumer()
    }

    override fun accept(throwable: Any) {
        (throwable as Throwable).printStackTrace()
        Timber.e(throwable)
        Timber.e("Undeliverable exception received and swallow the exception")
    }
}
