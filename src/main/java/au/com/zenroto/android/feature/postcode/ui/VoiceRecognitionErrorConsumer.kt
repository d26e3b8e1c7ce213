/*
 * Handles any Throwable only by printing its stack trace; there is no other recovery.
 */
package au.com.zenroto.android.feature.postcode.ui

import io.reactivex.rxjava3.functions.Consumer

object VoiceRecognitionErrorConsumer : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        e.printStackTrace()
    }
}
