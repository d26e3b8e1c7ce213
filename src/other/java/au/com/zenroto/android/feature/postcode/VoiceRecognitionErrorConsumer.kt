/*
 * Error handler for the voice-search Rx chain; it prints the throwable's stack trace.
 */
package au.com.zenroto.android.feature.postcode

import io.reactivex.rxjava3.functions.Consumer

internal object  VoiceRecognitionErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) = it.printStackTrace()
}
