/*
 * Shows a sign-up banner card whose two buttons record an analytics action and then open the login
 * or sign-up screen through the navigation helper. bind attaches the click handlers and unbind
 * detaches them, so a recycled card does not call into a model it no longer belongs to. Each
 * handler reads the model's analytics callback, helper and context at the moment of the click.
 */
package au.com.zenroto.android.feature.track.epoxy.model

import android.content.Context
import android.view.View
import androidx.cardview.widget.CardView
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.activity.navigation.INavigationHelper
import au.com.zenroto.android.feature.base.activity.navigation.openLogin
import au.com.zenroto.android.feature.base.activity.navigation.openSignUp
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass

@EpoxyModelClass
abstract class EpoxyListFooter : EpoxyModel<CardView>() {

    @EpoxyAttribute
    var navigationHelper: INavigationHelper? = null

    @EpoxyAttribute
    var analyticsTrackCallback: AnalyticsTrackCallback? = null

    @EpoxyAttribute
    var context: Context? = null

    override fun getDefaultLayout(): Int {
        return R.layout.sign_up_banner
    }

    override fun bind(view: CardView) {
        view.findViewById<View>(R.id.buttonLogin).setOnClickListener(::onLoginButtonClick)
        view.findViewById<View>(R.id.buttonSignup).setOnClickListener(::onSignUpButtonClick)
    }

    /**
     * Clearing the listeners drops the view's references to this model's handler methods once the
     * view is recycled.
     */
    override fun unbind(view: CardView) {
        view.findViewById<View>(R.id.buttonSignup).setOnClickListener(null)
        view.findViewById<View>(R.id.buttonLogin).setOnClickListener(null)
    }

    private fun onSignUpButtonClick(view: View) {
        analyticsTrackCallback?.trackAction(R.string.analytics_button, R.string.analytics_sign_up_for_free)
        // A null helper or callback just skips its step. The analytics name passed along combines
        // the track and track-list strings, resolved through the context.
        navigationHelper?.openSignUp(AnalyticsUtil.buildAnalyticsName(context, R.string.analytics_track, R.string.analytics_track_list))
    }

    private fun onLoginButtonClick(view: View) {
        analyticsTrackCallback?.trackAction(R.string.analytics_button, R.string.analytics_log_in)
        navigationHelper?.openLogin(AnalyticsUtil.buildAnalyticsName(context, R.string.analytics_track, R.string.analytics_track_list))
    }
}
