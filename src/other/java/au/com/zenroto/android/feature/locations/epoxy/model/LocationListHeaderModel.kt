/*
 * Epoxy model for a section title. LocationListHeaderModel_ is generated from it, and bind copies
 * header into the TextView that the holder looks up once in bindView.
 */
package au.com.zenroto.android.feature.locations.epoxy.model

import android.view.View
import android.widget.TextView
import au.com.zenroto.android.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class LocationListHeaderModel : EpoxyModelWithHolder<LocationListHeaderModel.LocationListHeaderHolder>() {
    /**
     * Counts in model equality, so a changed count in the title makes Epoxy rebind the header.
     */
    @EpoxyAttribute
    var header: String? = null

    override fun getDefaultLayout(): Int {
        return R.layout.view_location_list_section_header
    }

    override fun bind(holder: LocationListHeaderHolder) {
        holder.header.text = header
    }

    class LocationListHeaderHolder : EpoxyHolder() {
        lateinit var header: TextView
        override fun bindView(view: View) {
            header = view.findViewById(R.id.header)
        }
    }
}
