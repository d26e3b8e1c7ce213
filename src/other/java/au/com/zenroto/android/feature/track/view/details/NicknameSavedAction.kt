/*
 * Runs after a consignment nickname is saved. It records a preferences success page, copies the
 * nickname onto the fragment's consignment, refreshes the screen and then asks for an app review.
 */
package au.com.zenroto.android.feature.track.view.details

import au.com.zenroto.android.R

class NicknameSavedAction(private val fragment: ConsignmentFragment) : (ConsignmentPreferencesViewModel.ConsignmentNickname) -> Unit {
    override fun invoke(nickname: ConsignmentPreferencesViewModel.ConsignmentNickname) {
        fragment.analyticsManager.trackPage(
            fragment.getString(R.string.analytics_preferences_post_add),
            R.string.analytics_preferences_success)
        // With no consignment loaded the nickname is not stored, but the refresh and the review
        // prompt still run.
        fragment.consignment?.nickname = nickname.nickname
        fragment.onRefresh()

        fragment.promptAppReview()
    }
}
