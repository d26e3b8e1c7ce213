/*
 * Feeds an AutoCompleteTextView with address suggestions from the places manager and bolds the
 * typed text inside each one. The Filter fetches predictions for the typed text and turns each
 * into a GeocodeAddress of its full text and place id. publishResults then swaps them into
 * addresses, which getCount, getItem and getView read. context and placesManager are lateinit and
 * read without checks, so both must be set before the adapter is used.
 */
package au.com.zenroto.android.feature.locations.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import au.com.zenroto.android.feature.deliveryaddress.model.GeocodeAddress
import au.com.zenroto.android.feature.locations.data.GooglePlacesAddressAutoCompleteManager
import au.com.zenroto.android.feature.locations.ui.R
import java.util.Locale

class GoogleAddressSearchListAdapter : BaseAdapter(), Filterable {
    lateinit var context: Context
    /**
     * Optional; when null, getView shows rows without bold highlighting.
     */
    var autoCompleteView: AutoCompleteTextView? = null
    /**
     * Replaced whole by publishResults, never changed in place.
     */
    var addresses = listOf<GeocodeAddress>()
    lateinit var placesManager: GooglePlacesAddressAutoCompleteManager

    override fun getCount(): Int {
        return addresses.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()

                // A null constraint skips the lookup, leaving values null and count 0, so
                // publishResults invalidates the list instead of replacing it.
                constraint
                    ?.let {
                        // Blocks the filter's worker thread until the predictions arrive
                        val predictions = placesManager
                            .getPredictions(it.toString())
                            .blockingGet()
                            .toMutableList()

                        val list = predictions
                            .map { item ->
                                GeocodeAddress(
                                    item.getFullText(null).toString(),
                                    item.placeId
                                )
                            }

                        filterResults.values = list
                        filterResults.count = list.size
                    }

                return filterResults
            }

            override fun publishResults(
                constraint: CharSequence?,
                results: FilterResults?
            ) {
                // Android runs this on the UI thread, so addresses is only reassigned there.
                results
                    ?.values
                    ?.let {
                        addresses = it as List<GeocodeAddress>
                        notifyDataSetChanged()
                    }
                    ?: notifyDataSetInvalidated()
            }
        }
    }

    /**
     * The item is a GeocodeAddress; the Filter's default conversion turns the chosen one into text
     * with toString.
     */
    override fun getItem(position: Int): Any {
        return addresses[position]
    }

    /**
     * Ids are just positions, so they do not stay stable across result sets.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var convertView = convertView
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Reuses a recycled row when the list passes one in, otherwise inflates menu_text_item.
        convertView = convertView ?: inflater.inflate(R.layout.menu_text_item, parent, false)

        val myAddress = addresses[position].formattedAddress
        val boldSpan = StyleSpan(Typeface.BOLD)
        val styledAddress = SpannableString(myAddress)
        val start: Int
        val end: Int

        val searchView = autoCompleteView
        if (searchView != null) {
            val searchText = searchView.text.toString()
            // Case-insensitive and first occurrence only; e.g. address "10 King St" with "king"
            // typed gives start 3 and end 7, bolding "King".
            start = myAddress
                .lowercase(Locale.getDefault())
                .indexOf(searchText.lowercase(Locale.getDefault()))
            end = start + searchText.length
        } else {
            start = -1; end = -1
        }

        // -1 covers both no match and no search view; the plain address is shown then.
        if (start != -1) {
            styledAddress.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            convertView.findViewById<TextView>(R.id.addressTextView)!!.text = styledAddress
        } else {
            convertView.findViewById<TextView>(R.id.addressTextView)!!.text = myAddress
        }

        // Hides the divider under the last row only; other rows set it back to VISIBLE because a
        // recycled row may still carry GONE.
        convertView.findViewById<View>(R.id.divider)!!.visibility =
            if (position == addresses.size - 1) View.GONE else View.VISIBLE

        return convertView
    }
}
