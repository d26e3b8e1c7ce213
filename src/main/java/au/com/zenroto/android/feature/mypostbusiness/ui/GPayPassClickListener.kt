/*
 * Handles a tap on the landing screen's pay-pass image. It asks the organisation service for a
 * pass URL using the activity's bid and contact id. On success it records an analytics action and
 * opens the returned URL with a view intent. Any error goes to the activity's showError.
 */
package au.com.zenroto.android.feature.mypostbusiness.ui

import android.content.Intent
import android.net.Uri
import android.view.View

import au.com.zenroto.android.feature.accountdetails.ui.R
import au.com.zenroto.android.feature.mypostbusiness.model.GPayJWTUrlResponse

class GPayPassClickListener(private val activity: MPBLandingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activitySignIn: MPBLandingActivity = activity
        with(activitySignIn) {
            // Both ids are force-unwrapped, so the navigation model must hold a bid and a
            // contactId before a tap, or the click throws.
            activitySignIn.myPostBusinessManager.organisationService.value.getGPayPassUrl(
                activitySignIn.mpbLandingActivityNavigationModel.bid!!,
                activitySignIn.mpbLandingActivityNavigationModel.contactId!!
            )
                .compose(activitySignIn.defaultOptions<GPayJWTUrlResponse>())
                .autoDisposable()
                .subscribe({ response: GPayJWTUrlResponse ->
                    val trackRes = intArrayOf(
                        R.string.analytics_action_track_mpb_gpay_pass,
                        R.array.mpb_analytics_actions
                    )
                    // The array is spread, so trackAction receives the action string id and the
                    // analytics actions array id as two separate arguments.
                    activitySignIn.trackAction(*trackRes)
                    activitySignIn.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(
                            response.data.google_pay_pass_url
                        ))
                    )
                }, {
                    activitySignIn.showError()
                })
        }
    }

}
