/*
 * Renders the account header of an address book list with Epoxy. `bind` first sets the account
 * row's title and subtitle. It then branches on `loggedIn`: a signed-in user gets click handlers
 * that log an analytics action and open account, delivery, notification or MyPost Business
 * screens, while a signed-out user gets a single handler that starts login. Row visibility is set
 * from the same flags, and the add-address button is wired in both cases. The holder looks up the
 * views once, and every screen change goes through the private `startActivity` helper so each
 * launch uses the same transition.
 */
package au.com.zenroto.android.feature.deliveryaddress.epoxy.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.cardview.widget.CardView

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.activity.navigation.INavigationHelper
import au.com.zenroto.android.feature.base.activity.navigation.navigateToLogin
import au.com.zenroto.android.feature.base.navigationview.NavigationItemView
import au.com.zenroto.android.feature.base.view.APButton
import au.com.zenroto.android.feature.deliveryaddress.AddressBookCallback
import au.com.zenroto.android.feature.deliveryaddress.HensonNavigator

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * The layout named here is the same one returned by `getDefaultLayout`, so both paths inflate
 * `address_book_account_header`.
 */
@EpoxyModelClass(layout = R.layout.address_book_account_header)
abstract class AccountHeaderModel : EpoxyModelWithHolder<AccountHeaderModel.AccountHeaderModelHolder>() {

    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var subtitle: String? = null

    @EpoxyAttribute
    var loggedIn: Boolean = false

    @EpoxyAttribute
    var displayNotificationPrefs: Boolean = false

    /**
     * Read only in the logged-in branch of `bind`, so it must be set before binding when
     * `loggedIn` is true; otherwise the lateinit access throws.
     */
    @EpoxyAttribute
    lateinit var mpbSubtitle: String

    /**
     * These lateinit attributes are read inside click listeners, so a missing value throws when
     * the row is tapped rather than when it is bound.
     */
    @EpoxyAttribute
    lateinit var addressBookCallback: AddressBookCallback

    @EpoxyAttribute
    lateinit var analyticsTrackCallback: AnalyticsTrackCallback

    @EpoxyAttribute
    lateinit var navigationHelper: INavigationHelper

    @EpoxyAttribute
    lateinit var activity: Activity

    @EpoxyAttribute
    lateinit var context: Context

    /**
     * Listeners are attached before visibility is set, and the visibility rules at the end of this
     * method decide which of the wired rows the user can actually reach.
     */
    override fun bind(holder: AccountHeaderModelHolder) {
        holder.account.setTitle(title)
        holder.account.setSubTitle(subtitle)

        if (loggedIn) {
            holder.account.setOnClickListener {
                analyticsTrackCallback.trackAction(R.string.analytics_button, R.string.analytics_account_details)

                // The account-details screen gets a label combined from the button and
                // account-details strings, while the preference screens below use the single
                // MyPost account label.
                val builder = HensonNavigator.gotoAccountDetailsActivity(activity)
                builder.analyticsSource(AnalyticsUtil.formatLabel(context,
                    R.string.analytics_button,
                    R.string.analytics_account_details))

                startActivity(builder.build())
            }
            holder.deliveryPreference.setOnClickListener {
                analyticsTrackCallback.trackAction(R.string.analytics_button, R.string.analytics_delivery_preferences)

                val builder = HensonNavigator.gotoDeliveryPreferenceActivity(activity)
                builder.analyticsSource(context.getString(R.string.analytics_mypost_account))

                startActivity(builder.build())
            }
            // This handler opens the screen without calling `trackAction`, unlike the other rows.
            holder.notificationPreference.setOnClickListener {
                val builder = HensonNavigator.gotoNotificationPreferencesActivity(activity)
                builder.analyticsSource(context.getString(R.string.analytics_mypost_account))

                startActivity(builder.build())
            }

            holder.myPostBusiness.setNavigationSubtitle(mpbSubtitle)
            holder.myPostBusiness.setOnClickListener {
                analyticsTrackCallback.trackAction(R.string.analytics_button, R.string.analytics_account_details_mpb)

                addressBookCallback.onError()
            }
        } else {
            // When signed out, only the account row gets a listener; the login navigation receives
            // the same formatted label that is tracked.
            holder.account.setOnClickListener {
                analyticsTrackCallback.trackAction(R.string.analytics_button, R.string.analytics_log_in)

                navigateToLogin(navigationHelper,
                    AnalyticsUtil.formatLabel(context, R.string.analytics_button, R.string.analytics_log_in))
            }
        }

        // For example, `loggedIn` true with `displayNotificationPrefs` false shows the delivery
        // row, its divider and the MyPost Business card, and hides both notification views.
        holder.deliveryPreference.visibility = if (loggedIn) View.VISIBLE else View.GONE
        holder.divider.visibility = if (loggedIn) View.VISIBLE else View.GONE
        holder.mypostBusinessRowView.visibility = if (loggedIn) View.VISIBLE else View.GONE
        holder.notificationDivider.visibility = if (loggedIn && displayNotificationPrefs) View.VISIBLE else View.GONE
        holder.notificationPreference.visibility = if (loggedIn && displayNotificationPrefs) View.VISIBLE else View.GONE
        // This is wired whatever the login state.
        holder.addAddressButton.setOnClickListener {
            addressBookCallback.onBack()
        }
    }

    public override fun getDefaultLayout(): Int = R.layout.address_book_account_header

    /**
     * Caches the view lookups made once in `bindView` so that `bind` can reuse them on every
     * rebind.
     */
    class AccountHeaderModelHolder : EpoxyHolder() {
        lateinit var account: NavigationItemView
        lateinit var divider: View
        lateinit var deliveryPreference: NavigationItemView

        lateinit var notificationDivider: View
        lateinit var notificationPreference: NavigationItemView

        lateinit var myPostBusiness: NavigationItemView
        lateinit var mypostBusinessRowView: CardView

        lateinit var addAddressButton: APButton

        override fun bindView(view: View) {
            account = view.findViewById(R.id.view_account)

            divider = view.findViewById(R.id.divider_delivery_preference)
            deliveryPreference = view.findViewById(R.id.view_delivery_preference)

            notificationDivider = view.findViewById(R.id.divider_notification_preference)
            notificationPreference = view.findViewById(R.id.view_notification_preference)

            myPostBusiness = view.findViewById(R.id.mypostBusiness)
            mypostBusinessRowView = view.findViewById(R.id.mypostBusinessRowView)

            addAddressButton = view.findViewById(R.id.btn_add_address)
        }
    }

    /**
     * Applies the `from_left`/`from_right` animation straight after launch, so it replaces the
     * default transition for that start.
     */
    private fun startActivity(intent: Intent) {
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.from_left, R.anim.from_right)
    }
}
