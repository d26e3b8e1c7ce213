/*
 * Voice-search filter that passes the intent only when the fragment has an activity and that
 * activity's package manager finds an app able to handle it. A detached fragment gives false.
 */
package au.com.zenroto.android.feature.postcode

import android.content.Intent
import io.reactivex.rxjava3.functions.Predicate

internal class VoiceRecognitionPredicate(private val fragment: FindPostcodeFragment) : Predicate<Intent> {
    override fun test(intent: Intent): Boolean = fragment.activity?.let { activity ->
        val packageManager = activity.packageManager
        packageManager?.queryIntentActivities(intent, 0)?.takeIf { it.isNotEmpty() } != null
    } ?: false
}
