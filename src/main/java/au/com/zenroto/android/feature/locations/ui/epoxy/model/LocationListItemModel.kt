/*
 * Epoxy model for one location row. The controller fills its attributes, and bind pushes them onto
 * views that the holder looked up once. Title and subtitle fall back to the address when the name
 * is empty. The divider and the distance block are shown or hidden from the attributes, and a tap
 * passes the row's location point to itemCallback. Margins are set twice: positive ones on the
 * card and negative half-size ones on the inner item view.
 */
package au.com.zenroto.android.feature.locations.ui.epoxy.model

import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import au.com.zenroto.android.feature.base.ui.view.applyCornerRadii
import au.com.zenroto.android.feature.locations.model.LocationPoint
import au.com.zenroto.android.feature.locations.ui.LocationListItemView
import au.com.zenroto.android.feature.locations.ui.epoxy.LocationResultController
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.card.MaterialCardView

@EpoxyModelClass
abstract class LocationListItemModel :
    EpoxyModelWithHolder<LocationListItemModel.LocationListItemHolder>() {

    /**
     * locationPoint, address and distance must all be set before bind, because reading an unset
     * lateinit throws. The controller sets all three, and passes an empty string when the address
     * or distance is missing.
     */
    @EpoxyAttribute
    lateinit var locationPoint: LocationPoint
    @EpoxyAttribute
    lateinit var address: String
    @EpoxyAttribute
    var name: String? = null
    @EpoxyAttribute
    var showDivider: Boolean = false
    @EpoxyAttribute
    var topMargin: Int = 0
    @EpoxyAttribute
    var bottomMargin: Int = 0
    @EpoxyAttribute
    var itemCallback: LocationResultController.LocationListCallback? = null
    @EpoxyAttribute
    lateinit var distance: String
    /**
     * The controller sets noTopCorners for every row but the first of a section, and
     * noBottomCorners for every row but the last; bind hands both flags to applyCornerRadii.
     */
    @EpoxyAttribute
    var noBottomCorners: Boolean = false
    @EpoxyAttribute
    var noTopCorners: Boolean = false


    override fun bind(holder: LocationListItemHolder) {

        // With no name, the address moves up to the title. The subtitle is then cleared so that a
        // recycled view keeps no stale text.
        if (!TextUtils.isEmpty(name)) {
            holder.itemView.setTitle(name)
            holder.itemView.setSubTitle(address)
        } else {
            holder.itemView.setTitle(address)
            holder.itemView.setSubTitle("")
        }

        holder.divider.visibility = if (showDivider) View.VISIBLE else View.GONE

        // The listener is set again on each bind, so a click always reports this model's point.
        // With no callback, a click does nothing.
        holder.itemView.setOnClickListener {
            itemCallback?.onLocationPointSelected(locationPoint)
        }

        // An empty distance hides the whole distance block rather than showing blank text.
        if (TextUtils.isEmpty(distance)) {
            holder.distanceView.visibility = View.GONE
        } else {
            holder.distanceView.visibility = View.VISIBLE
            holder.distanceText.text = distance
        }

        val cardLayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        cardLayoutParams.setMargins(0, topMargin, 0, bottomMargin)
        holder.cardView.layoutParams = cardLayoutParams

        holder.cardView.applyCornerRadii(noTopCorners, noBottomCorners)

        val viewLayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // The inner view is pulled outward by half the card's margins, truncated toward zero: a
        // topMargin of 15 gives a top margin of -7, and a margin of 0 stays 0.
        viewLayoutParams.setMargins(0, -1 * topMargin / 2, 0, -1 * bottomMargin / 2)
        holder.itemView.layoutParams = viewLayoutParams
    }

    override fun getDefaultLayout(): Int = R.layout.feature_locations_list_item


    class LocationListItemHolder : EpoxyHolder() {

        lateinit var itemView: LocationListItemView

        lateinit var cardView: MaterialCardView

        lateinit var divider: View

        lateinit var distanceText: TextView

        lateinit var distanceView: View

        /**
         * Each lookup uses !!, so a layout missing any of these ids throws a NullPointerException
         * as soon as the holder binds its view.
         */
        override fun bindView(view: View) {

            this.itemView = view.findViewById<LocationListItemView>(R.id.feature_locations_locationListitemv)!!

            this.cardView = view.findViewById<MaterialCardView>(R.id.feature_locations_cardView)!!

            this.divider = view.findViewById<View>(R.id.feature_locations_viewHorizontalDivider)!!

            this.distanceText = view.findViewById<TextView>(R.id.feature_locations_textDistance)!!

            this.distanceView = view.findViewById<View>(R.id.feature_locations_layoutDistance)!!
        }
    }
}
