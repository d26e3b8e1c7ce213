/*
 * Accepts an intent only when at least one activity can handle it, checked through the fragment's
 * package manager; gives false when the fragment has no activity.
 */
package au.com.zenroto.android.feature.postcode.ui

import android.content.Intent
import io.reactivex.rxjava3.functions.Predicate

class VoiceRecognitionPredicate(
    private val fragment: FindPostcodeFragment
) : Predicate<Intent> {

    override fun test(intent: Intent): Boolean =
        fragment.activity?.packageManager?.run {
            queryIntentActivities(intent, 0)?.size ?: 0 > 0
        } ?: false
}
