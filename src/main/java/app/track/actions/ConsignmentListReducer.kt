/*
 * Acts as a function whose behaviour is picked by index. Index 0 tests a Consignment against
 * items. Index 1 puts items into NotificationPreferenceContract state. Any other index puts them
 * into TermsAndConditionsUiContract state. Branches other than 0 also reset commonState to None.
 */
package app.track.actions

import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.solriria.termsofuse.ui.screen.TermsAndConditionsUiContract
import au.com.zenroto.android.feature.notificationpreference.ui.screen.NotificationPreferenceContract
import au.com.zenroto.android.feature.track.model.Consignment

class ConsignmentListReducer(
    val items: List<*>,
    val index: Int
) : (Any) -> Any? {

    /**
     * The suppression covers the casts of items to List<Nothing>. List<Nothing> fits any list
     * parameter, so the element types are never checked here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any): Any? = when (index) {
        // This returns a Boolean, which is true when items does not hold the consignment's id. Any
        // input that is not a Consignment throws ClassCastException.
        0 -> !items.contains((state as Consignment).id)
        1 -> (state as NotificationPreferenceContract.State).copy(
            settings = items as List<Nothing>,
            commonState = CommonState.None
        )
        else -> {
            val termsState = state as TermsAndConditionsUiContract.State
            // An empty list shows the retry view and keeps the previous terms instead of
            // replacing them.
            if (items.isEmpty()) {
                termsState.copy(isRetryShown = true, commonState = CommonState.None)
            } else {
                termsState.copy(
                    isRetryShown = false,
                    termsAndConditions = items as List<Nothing>,
                    commonState = CommonState.None
                )
            }
        }
    }
}
