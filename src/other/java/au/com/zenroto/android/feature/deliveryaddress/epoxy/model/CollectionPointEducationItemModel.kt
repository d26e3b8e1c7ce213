/*
 * Epoxy model for one list row that opens an education screen. bind sets the row title and a click
 * listener; a click first logs an analytics action chosen by eduType, then builds an education
 * activity intent through HensonNavigator with that type and a flow label, starts it and applies a
 * slide-up transition. Attributes marked DoNotHash are left out of Epoxy's equals and hashCode, so
 * changing only them does not make Epoxy rebind the row; title alone drives diffing.
 */
package au.com.zenroto.android.feature.deliveryaddress.epoxy.model

import android.app.Activity
import android.content.Context
import android.view.View

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.base.navigationview.ListItemView
import au.com.zenroto.android.feature.deliveryaddress.HensonNavigator
import au.com.zenroto.android.feature.education.EducationType

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class CollectionPointEducationItemModel
    : EpoxyModelWithHolder<CollectionPointEducationItemModel.CollectionPointEducationItemHolder>() {

    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute(DoNotHash)
    lateinit var eduType: EducationType

    @EpoxyAttribute(DoNotHash)
    lateinit var activity: Activity

    @EpoxyAttribute(DoNotHash)
    lateinit var context: Context

    @EpoxyAttribute(DoNotHash)
    lateinit var analyticsTrackCallback: AnalyticsTrackCallback

    override fun bind(holder: CollectionPointEducationItemHolder) {
        with(holder.title) {
            setOnClickListener {
                // PARCEL_LOCKER gets its own label; every other education type is logged as parcel
                // collect.
                if (eduType == EducationType.PARCEL_LOCKER) {
                    analyticsTrackCallback.trackAction(
                        R.string.analytics_button,
                        R.string.analytics_parcel_locker_how_to_use
                    )
                } else {
                    analyticsTrackCallback.trackAction(
                        R.string.analytics_button,
                        R.string.analytics_parcel_collect_how_to_use
                    )
                }
                activity?.let { activity ->
                    val set = HensonNavigator.gotoEducationActivity(activity)
                            .type(eduType)
                    // Qualified so the model's context is used; inside with(holder.title) a bare
                    // context would resolve to the view's.
                    set.flow(this@CollectionPointEducationItemModel.context.getString(R.string.analytics_mypost_account))
                    val intent = set.build()
                    activity.startActivity(intent)
                    // Called straight after startActivity so the custom enter and exit animations
                    // apply to this launch.
                    activity.overridePendingTransition(R.anim.dialog_slide_up, android.R.anim.fade_out)
                }
            }
            // Qualified so the model's title attribute is passed, not a member of the ListItemView
            // receiver.
            setTitle(this@CollectionPointEducationItemModel.title)
        }
    }

    override fun getDefaultLayout() = R.layout.address_book_education_item

    class CollectionPointEducationItemHolder : EpoxyHolder() {
        lateinit var title: ListItemView
        lateinit var itemView: View

        override fun bindView(view: View) {
            this.itemView = view.findViewById(R.id.view_card)
            this.title = view.findViewById(R.id.view_item)
        }
    }
}
