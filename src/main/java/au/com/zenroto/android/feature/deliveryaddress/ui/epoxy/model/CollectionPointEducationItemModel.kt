/*
 * Shows a tappable header card that leads to an education screen for one EducationType. bind sets
 * the title text, attaches a click listener to it and rounds the card's corners. onTitleClick then
 * logs an analytics action chosen by the type and launches the education activity from the stored
 * activity. It labels the source with a string read from context. eduType, activity, context and
 * analyticsTrackCallback must all be set before a tap, because each is lateinit.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui.epoxy.model

import app.click.ClickDispatcher
import android.app.Activity
import android.content.Context
import android.view.View
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.base.ui.view.applyCornerRadii
import au.com.zenroto.android.feature.base.ui.view.navigationitem.ListItemView
import au.com.zenroto.android.feature.deliveryaddress.ui.HensonNavigator
import au.com.zenroto.android.feature.education.model.EducationType
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.card.MaterialCardView

@EpoxyModelClass
abstract class CollectionPointEducationItemModel : EpoxyModelWithHolder<CollectionPointEducationItemModel.CollectionPointEducationItemHolder>() {

    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    lateinit var eduType: EducationType

    @EpoxyAttribute
    lateinit var activity: Activity

    @EpoxyAttribute
    lateinit var context: Context

    @EpoxyAttribute
    lateinit var analyticsTrackCallback: AnalyticsTrackCallback

    override fun getDefaultLayout(): Int {
        return R.layout.item_collection_point_education_header
    }

    override fun bind(holder: CollectionPointEducationItemHolder) {
        holder.title.setOnClickListener(ClickDispatcher(this, 3))
        holder.title.setTitle(title)
        // Passes true, false in the positions where AddressBookItemModel passes noTopCorners,
        // noBottomCorners.
        holder.itemView.applyCornerRadii(true, false)
    }

    class CollectionPointEducationItemHolder : EpoxyHolder() {
        lateinit var itemView: MaterialCardView
        lateinit var title: ListItemView

        override fun bindView(view: View) {
            this.itemView = view.findViewById(R.id.address_book_list_item_card)
            this.title = view.findViewById(R.id.address_book_header_text)
        }
    }

    companion object {
        /**
         * A tap on the title opens the education screen for this model's type.
         */
        @JvmStatic
        fun onTitleClick(model: CollectionPointEducationItemModel, view: View) {
            // Only PARCEL_LOCKER logs the parcel locker event; every other type, not just PO
            // boxes, logs the PO box event under the same flow.
            if (model.eduType == EducationType.PARCEL_LOCKER)
                model.analyticsTrackCallback.trackAction(
                    R.string.at_flow_delivery_addresses_details,
                    R.string.at_ev_learn_more_about_parcel_lockers
                ) else model.analyticsTrackCallback.trackAction(
                R.string.at_flow_delivery_addresses_details,
                R.string.at_ev_learn_more_about_locations_with_pobox
            )

            model.activity?.let {
                // The builder takes the type here and the source label next, and build then
                // produces the Intent that is started.
                val set = HensonNavigator.gotoEducationActivity(it)
                        .educationType(model.eduType)
                set.sourceTrack(model.context.getString(R.string.delivery_option_title))
                it.startActivity(set.build())
                // Android applies this transition only when it is called right after
                // startActivity, so it must stay after that call.
                it.overridePendingTransition(R.anim.fade_in, android.R.anim.fade_out)
            }
        }
    }
}
