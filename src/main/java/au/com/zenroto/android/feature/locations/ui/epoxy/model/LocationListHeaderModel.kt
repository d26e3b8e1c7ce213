/*
 * Epoxy model for a section header. The holder finds the header TextView once, when its view is
 * bound. bind then copies the header attribute into that view; the results controller sets the
 * attribute to the count description for each section.
 */
package au.com.zenroto.android.feature.locations.ui.epoxy.model

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class LocationListHeaderModel :
    EpoxyModelWithHolder<LocationListHeaderModel.LocationListHeaderHolder>() {

    @EpoxyAttribute
    var header: String? = null

    override fun bind(holder: LocationListHeaderHolder) {
        holder.header.text = header
    }

    override fun getDefaultLayout(): Int = R.layout.feature_locations_item_list_header

    class LocationListHeaderHolder : EpoxyHolder() {

        lateinit var header: TextView

        override fun bindView(view: View) {
            header = view.findViewById<TextView>(R.id.feature_locations_locationListHeader)!!
        }
    }
}
