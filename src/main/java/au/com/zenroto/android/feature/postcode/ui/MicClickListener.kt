/*
 * Wraps a free-form speech recognition intent in a one-item Observable. VoiceRecognitionPredicate
 * decides whether it passes, VoiceRecognitionConsumer receives it, and
 * VoiceRecognitionErrorConsumer takes any error; the first two are given the fragment.
 */
package au.com.zenroto.android.feature.postcode.ui

import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import io.reactivex.rxjava3.core.Observable

/**
 * Starts speech recognition for the postcode search, when some activity can handle it. The spoken
 * text comes back to the fragment's onActivityResult.
 */
class MicClickListener(private val fragment: FindPostcodeFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        Observable.just(
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        )
            .filter(VoiceRecognitionPredicate(fragment))
            .subscribe(VoiceRecognitionConsumer(fragment), VoiceRecognitionErrorConsumer)
    }
}
