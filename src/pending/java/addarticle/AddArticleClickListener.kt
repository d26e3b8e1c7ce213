/*
 * Click listener shared by the add-article dialog's buttons, with mode choosing the action. Cancel
 * and close log a cancel event and dismiss the dialog. LEARN_MORE logs a get-started event, lets
 * the dialog be cancelled, removes the morphed view and starts transitions. It then reveals the
 * tracking-number form, prefilled from a saved preference. Any other mode forwards to
 * onLearnMoreClicked.
 */
package addarticle

import android.view.View
import au.com.zenroto.android.feature.track.R
import au.com.zenroto.android.feature.track.ui.dialog.AddArticleDialogFragment
import au.com.zenroto.android.feature.track.ui.dialog.dismissIfShown

class AddArticleClickListener(
    private val fragment: AddArticleDialogFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            CANCEL, CLOSE -> {
                fragment.analyticsManager.trackAction(
                    fragment.analyticsTrackRes,
                    R.string.add_article_track_event,
                    R.string.add_article_track_subevent_cancel
                )
                dismissIfShown(fragment)
            }
            LEARN_MORE -> {
                fragment.analyticsManager.trackAction(
                    fragment.analyticsTrackRes,
                    R.string.add_article_track_event,
                    R.string.track_add_article_subevent_get_started
                )
                fragment.isCancelable = true
                fragment.binding.dialogContainer.removeView(fragment.morphedView)
                fragment.beginTransitions()
                fragment.binding.getStartedButton.visibility = View.INVISIBLE
                fragment.binding.trackingNumberLayout.visibility = View.VISIBLE
                fragment.binding.addButton.visibility = View.VISIBLE
                // If nothing is stored under TRACKING_NUMBER_FOR_SEARCH, getString returns null
                // and null is assigned as the text.
                fragment.binding.trackingNumberInput.text =
                    fragment.appPreferences.sharedPreferences.getString("TRACKING_NUMBER_FOR_SEARCH", null)
                fragment.binding.trackingNumberInput.requestFocus()
            }
            else -> {
                // The view is asserted non-null, so a click delivered with a null view throws
                // here.
                fragment.onLearnMoreClicked(v!!)
            }
        }
    }

    companion object {
        private const val CANCEL = 0
        private const val LEARN_MORE = 1
        /**
         * Value 2 has no constant, so mode 2 and any other unlisted value reach the else branch.
         */
        private const val CLOSE = 3
    }
}
