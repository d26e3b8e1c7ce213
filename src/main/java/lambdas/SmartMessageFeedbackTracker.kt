/*
 * Ignores the action name and context data it is called with: every call looks up the survey by
 * its tag and dismisses it. If no fragment has the tag, or that fragment is not a
 * CollectionPointFeedbackFragment, the call does nothing.
 */
package lambdas

import androidx.fragment.app.FragmentManager
import au.com.zenroto.android.feature.deliveryaddress.ui.dialog.CollectionPointFeedbackFragment

/**
 * Feedback callback of the collection point usage survey opened from a smart message: once the
 * feedback is given, the survey shown under the tag "CollectionPointUsageFeedback" is dismissed.
 * [kind] and [owner] identify the smart message delegate that opened it.
 */
class SmartMessageFeedbackTracker(
    val kind: Int,
    private val fragmentManager: FragmentManager,
    val owner: Any,
) : (String, Map<String, Any>) -> Unit {

    override fun invoke(action: String, contextData: Map<String, Any>) {
        (fragmentManager.findFragmentByTag("CollectionPointUsageFeedback") as? CollectionPointFeedbackFragment)
            ?.dismiss()
    }
}
