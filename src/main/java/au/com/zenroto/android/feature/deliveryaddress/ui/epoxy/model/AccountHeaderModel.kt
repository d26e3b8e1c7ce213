/*
 * Binds the address book's account header: an account row, delivery and notification preference
 * rows, a business row and an add-address button. The signed-in state (loggedIn) decides which
 * click handlers bind() installs and which rows it shows; displayNotificationPrefs further gates
 * the notification row. When signed in, the rows log an analytics action and then open an activity
 * through startActivity with a slide transition, or hand control back through addressBookCallback.
 * When signed out, the account row logs an action and routes to login instead. The holder looks up
 * its views once in bindView, and bind() reads those cached views.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui.epoxy.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.annotation.CallSuper
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.ui.activity.navigation.INavigationHelper
import au.com.zenroto.android.feature.base.ui.view.APButton
import au.com.zenroto.android.feature.base.ui.view.navigationitem.NavigationItemView
import au.com.zenroto.android.feature.deliveryaddress.R
import au.com.zenroto.android.feature.deliveryaddress.ui.AddressBookCallback
import au.com.zenroto.android.feature.deliveryaddress.ui.HensonNavigator
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.card.MaterialCardView

@EpoxyModelClass
abstract class AccountHeaderModel :
    EpoxyModelWithHolder<AccountHeaderModel.AccountHeaderModelHolder>() {

    /**
     * Decides both the click handlers bind() installs and the visibility of every row except the
     * account row.
     */
    @EpoxyAttribute @set:CallSuper
    var loggedIn: Boolean = false

    /**
     * Has effect only while loggedIn is also true; it then shows the notification row and its
     * divider.
     */
    @EpoxyAttribute @set:CallSuper
    var displayNotificationPrefs: Boolean = false

    @EpoxyAttribute @set:CallSuper
    var title: String? = null

    @EpoxyAttribute @set:CallSuper
    var subtitle: String? = null

    /**
     * Receives onAddressBookDismissed from the business row and onAddressBookOpened from the
     * add-address button.
     */
    @EpoxyAttribute
    lateinit var addressBookCallback: AddressBookCallback

    /**
     * Used to build every navigation intent and to launch it with a custom transition.
     */
    @EpoxyAttribute
    lateinit var activity: Activity

    @EpoxyAttribute
    lateinit var context: Context

    /**
     * Applied to the business row only in the signed-in branch.
     */
    @EpoxyAttribute
    lateinit var mpbSubtitle: String

    @EpoxyAttribute
    lateinit var navigationHelper: INavigationHelper

    @EpoxyAttribute
    lateinit var analyticsTrackCallback: AnalyticsTrackCallback

    @CallSuper
    override fun bind(holder: AccountHeaderModelHolder) {
        holder.account.setTitle(title)
        holder.account.setSubTitle(subtitle)
        // In the signed-in state, each row's handler tracks its action before navigating, so the
        // event is logged even if the launch fails.
        if (loggedIn) {
            holder.account.setOnClickListener {
                analyticsTrackCallback.trackAction(
                    R.string.refAddressBook,
                    R.string.actionShowAccountDetails
                )
                val intentBuilder = HensonNavigator.gotoAccountDetailsActivity(activity)
                // The account route builds its source state from the same ref/action pair it just
                // tracked, while the delivery and notification routes pass a fixed
                // sourceTrackAddressBook string.
                intentBuilder.sourceTrack(
                    AnalyticsUtil.buildStateFromResIds(
                        context, R.string.refAddressBook,
                        R.string.actionShowAccountDetails
                    )
                )
                val intent = intentBuilder.build()
                startActivity(intent)
            }
            holder.deliveryPreference.setOnClickListener {
                analyticsTrackCallback.trackAction(
                    R.string.refAddressBook,
                    R.string.actionShowDeliveryPreference
                )
                val intentBuilder = HensonNavigator.gotoDeliveryPreferenceActivity(activity)
                intentBuilder.sourceTrack(context.getString(R.string.sourceTrackAddressBook))
                val intent = intentBuilder.build()

                startActivity(intent)
            }
            // Unlike the other signed-in rows, this row tracks no analytics action before opening
            // its screen.
            holder.notificationPreference.setOnClickListener {
                val intentBuilder = HensonNavigator.gotoNotificationPreferencesActivity(activity)
                intentBuilder.sourceTrack(context.getString(R.string.sourceTrackAddressBook))
                val intent = intentBuilder.build()

                startActivity(intent)
            }
            holder.myPostBusiness.setNavigationSubtitle(mpbSubtitle)
            holder.myPostBusiness.setOnClickListener {
                analyticsTrackCallback.trackAction(
                    R.string.refAddressBook,
                    R.string.actionAddressBookManage
                )
                // The business row opens no activity; it only reports dismissal to the callback.
                addressBookCallback.onAddressBookDismissed()
            }
        } else {
            // Signed out: the account row leads to login
            holder.account.setOnClickListener {
                analyticsTrackCallback.trackAction(
                    R.string.refAddressBook,
                    R.string.actionShowAddressMyPostBiz
                )
                // Login goes through navigationHelper rather than startActivity, so it does not
                // use the slide transition.
                navigationHelper.gotoLogin(
                    AnalyticsUtil.buildStateFromResIds(
                        context, R.string.refAddressBook,
                        R.string.actionShowAddressMyPostBiz
                    )
                )
            }
        }
        // Visibility is set on every bind because Epoxy reuses holders. For example, loggedIn true
        // with displayNotificationPrefs false shows the delivery row, its divider and the business
        // card, and hides the notification divider and row.
        holder.deliveryPreference.visibility = if (loggedIn) View.VISIBLE else View.GONE
        holder.divider.visibility = if (loggedIn) View.VISIBLE else View.GONE
        holder.mypostBusinessRowView.visibility = if (loggedIn) View.VISIBLE else View.GONE
        holder.notificationDivider.visibility =
            if (loggedIn && displayNotificationPrefs) View.VISIBLE else View.GONE
        holder.notificationPreference.visibility =
            if (loggedIn && displayNotificationPrefs) View.VISIBLE else View.GONE
        // Bound in both states, so adding an address does not depend on being signed in.
        holder.addAddressButton.setOnClickListener { addressBookCallback.onAddressBookOpened() }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.ap_account_header
    }

    /**
     * Caches row views; bindView must run before bind() reads these lateinit fields.
     */
    class AccountHeaderModelHolder : EpoxyHolder() {

        lateinit var notificationDivider: View
        lateinit var divider: View
        lateinit var account: NavigationItemView
        lateinit var deliveryPreference: NavigationItemView
        lateinit var notificationPreference: NavigationItemView
        lateinit var myPostBusiness: NavigationItemView
        lateinit var mypostBusinessRowView: MaterialCardView
        lateinit var addAddressButton: APButton

        override fun bindView(view: View) {
            account = view.findViewById(R.id.account)
            divider = view.findViewById(R.id.divider)
            deliveryPreference = view.findViewById(R.id.deliveryPreference)
            notificationDivider = view.findViewById(R.id.notification_divider)
            notificationPreference = view.findViewById(R.id.notificationPreference)
            myPostBusiness = view.findViewById(R.id.my_post_row)
            mypostBusinessRowView = view.findViewById(R.id.mypost_business_card)
            addAddressButton = view.findViewById(R.id.add_address)
        }
    }

    /**
     * Every activity launch in bind() goes through here, so each one uses the same slide-in-right
     * and fade-out transition.
     */
    private fun startActivity(intent: Intent) {
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out)
    }
}
