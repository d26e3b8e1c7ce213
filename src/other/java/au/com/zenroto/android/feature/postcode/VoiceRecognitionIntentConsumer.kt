/*
 * Starts the speech-recognition intent from the fragment for a result, tagged with
 * speechRequestCode so onActivityResult can pick out the reply.
 */
package au.com.zenroto.android.feature.postcode

import android.content.Intent
import io.reactivex.rxjava3.functions.Consumer

internal class VoiceRecognitionIntentConsumer(private val fragment: FindPostcodeFragment) : Consumer<Intent> {
    override fun accept(intent: Intent) = fragment.startActivityForResult(intent, FindPostcodeFragment.speechRequestCode)
}
