/*
 * Renders one location row from attributes set by LocationResultController. The name and address
 * become the title and subtitle, the divider and the distance area are shown or hidden, and the
 * card and the inner item view receive opposing vertical margins. The holder finds the child views
 * once, and each bind writes into those cached views.
 */
package au.com.zenroto.android.feature.locations.epoxy.model

import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.locations.LocationListItemView
import au.com.zenroto.android.feature.locations.epoxy.LocationResultController
import au.com.zenroto.android.feature.locations.model.locations.LocationPoint
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class LocationListItemModel : EpoxyModelWithHolder<LocationListItemModel.LocationListItemHolder>() {
    @EpoxyAttribute
    var topMargin: Int = 0
    @EpoxyAttribute
    var bottomMargin: Int = 0
    @EpoxyAttribute
    var showDivider: Boolean = false
    @EpoxyAttribute
    var name: String? = null
    /**
     * These must be set before bind; the controller always sets them, using an empty string where
     * no address or distance exists.
     */
    @EpoxyAttribute
    lateinit var address: String
    @EpoxyAttribute
    lateinit var distance: String
    @EpoxyAttribute
    lateinit var locationPoint: LocationPoint
    /**
     * With hash = false the callback is left out of Epoxy's equality check, so a new callback
     * instance alone does not count as a model change.
     */
    @EpoxyAttribute(hash = false)
    var itemCallback: LocationResultController.LocationListCallback? = null

    override fun getDefaultLayout(): Int {
        return R.layout.view_location_list_item
    }

    override fun bind(holder: LocationListItemHolder) {
        // isEmpty treats null and an empty string alike, so a nameless point shows its address as
        // the title and an empty subtitle.
        if (!TextUtils.isEmpty(name)) {
            holder.itemView.setTitle(name)
            holder.itemView.setSubTitle(address)
        } else {
            holder.itemView.setTitle(address)
            holder.itemView.setSubTitle("")
        }

        holder.divider.visibility =
            if (showDivider) {
                View.VISIBLE
            } else {
                View.GONE
            }

        holder.itemView.setOnClickListener {
            itemCallback?.onLocationPointClicked(locationPoint)
        }

        if (TextUtils.isEmpty(distance)) {
            holder.distanceView.visibility = View.GONE
        } else {
            holder.distanceView.visibility = View.VISIBLE
            holder.distanceText.text = distance
        }

        val layoutParamsCardView =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        layoutParamsCardView.setMargins(0, topMargin, 0, bottomMargin)
        holder.cardView.layoutParams = layoutParamsCardView

        // The item view is pulled back by half of the card margins
        val layoutParamsItem =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
        // Integer division truncates toward zero, so a card margin of 16 px gives −8 and one of 15
        // px gives −7. Edge items with a margin of 0 get 0.
        layoutParamsItem.setMargins(0, topMargin * -1 / 2, 0, bottomMargin * -1 / 2)
        holder.itemView.layoutParams = layoutParamsItem
    }

    class LocationListItemHolder : EpoxyHolder() {
        lateinit var divider: View
        lateinit var cardView: CardView
        lateinit var itemView: LocationListItemView
        lateinit var distanceText: TextView
        lateinit var distanceView: View
        /**
         * Each id must exist in view_location_list_item, since every later bind reuses these
         * lookups.
         */
        override fun bindView(view: View) {
            this.itemView = view.findViewById(R.id.view_item)
            this.cardView = view.findViewById(R.id.view_card)
            this.divider = view.findViewById(R.id.view_divider)
            this.distanceText = view.findViewById(R.id.distanceText)
            this.distanceView = view.findViewById(R.id.distanceView)
        }
    }
}
