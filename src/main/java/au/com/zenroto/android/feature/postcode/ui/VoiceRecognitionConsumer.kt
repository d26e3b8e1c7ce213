/*
 * Starts each intent it is given from the fragment under SPEECH_REQUEST_CODE, so the result comes
 * back to the fragment's onActivityResult.
 */
package au.com.zenroto.android.feature.postcode.ui

import android.content.Intent
import io.reactivex.rxjava3.functions.Consumer

class VoiceRecognitionConsumer(
    private val fragment: FindPostcodeFragment
) : Consumer<Intent> {

    override fun accept(intent: Intent) {
        fragment.startActivityForResult(intent, FindPostcodeFragment.SPEECH_REQUEST_CODE)
    }
}
