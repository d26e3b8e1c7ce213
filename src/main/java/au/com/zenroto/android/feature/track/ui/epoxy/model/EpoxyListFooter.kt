/*
 * Renders the track list footer with a log-in button and a sign-up button. A tap on either button
 * first reports an analytics action against the track page label. It then asks the navigation
 * helper to open that screen, passing a state built from the context and the business and tracking
 * analytics labels. A null callback or helper skips its step. unbind removes both click listeners.
 */
package au.com.zenroto.android.feature.track.ui.epoxy.model

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.ui.activity.navigation.INavigationHelper
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class EpoxyListFooter : EpoxyModel<LinearLayout>() {

    @EpoxyAttribute
    var navigationHelper: INavigationHelper? = null
    @EpoxyAttribute
    var analyticsTrackCallback: AnalyticsTrackCallback? = null
    @EpoxyAttribute
    var context: Context? = null

    override fun bind(view: LinearLayout) {
        view.findViewById<View>(R.id.log_in_to_zenroto_in_button).setOnClickListener{
            analyticsTrackCallback?.trackAction(R.string.lbl_track_page, R.string.assets_consignments_login)
            navigationHelper?.gotoLogin(AnalyticsUtil.buildStateFromResIds(context,
                    R.string.lbl_analytics_business,
                    R.string.lbl_analytics_tracking))
        }
        view.findViewById<View>(R.id.create_zenroto_account_button).setOnClickListener{
            analyticsTrackCallback?.trackAction(R.string.lbl_track_page, R.string.assets_consignments_sign_up)
            navigationHelper?.gotoSignUp(AnalyticsUtil.buildStateFromResIds(context,
                    R.string.lbl_analytics_business,
                    R.string.lbl_analytics_tracking))
        }
    }

    /**
     * Clearing the listeners stops a recycled view from holding closures that reference this
     * model's helper, callback and context.
     */
    override fun unbind(view: LinearLayout) {
        view.findViewById<View>(R.id.create_zenroto_account_button).setOnClickListener(null)
        view.findViewById<View>(R.id.log_in_to_zenroto_in_button).setOnClickListener(null)
    }

    override fun getDefaultLayout(): Int = R.layout.view_track_item_footer
}
