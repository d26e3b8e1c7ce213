/*
 * Feeds Google Places address suggestions into a dropdown list. Filtering sends the typed text to
 * autoCompleteManager, waits for its predictions, and maps each one to a GeocodeAddress holding
 * its full text and place id. Publishing swaps these into addresses and notifies the list. Each
 * row shows its address with the first case-insensitive match of searchTextView's current text in
 * bold, and the last row hides its divider. addresses, context and autoCompleteManager must be set
 * before the list asks for rows or filtering runs.
 */
package au.com.zenroto.android.feature.locations.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.GeocodeAddress
import au.com.zenroto.android.feature.locations.service.GooglePlacesAddressAutoCompleteManager
import java.util.Locale

class GoogleAddressSearchListAdapter : BaseAdapter(), Filterable {

    lateinit var addresses: List<GeocodeAddress>
    lateinit var context: Context
    lateinit var autoCompleteManager: GooglePlacesAddressAutoCompleteManager
    var searchTextView: TextView? = null

    override fun getItem(position: Int): Any = addresses[position]

    override fun getCount(): Int = addresses.size

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = convertView ?: inflater.inflate(R.layout.view_auto_complete_dropdown, parent, false)

        val address = addresses[position]

        val formattedAddress = address.formattedAddress
        val bolded = StyleSpan(Typeface.BOLD)

        val spannable = SpannableString(formattedAddress)
        // Stays -1 when there is no searchTextView or no match, which leaves the text unbolded;
        // e.g. 'smith' in '12 Smith St' gives start 3 and end 8.
        var start = -1
        var end = -1

        searchTextView?.let { textView ->
            val searchText = textView.text.toString()
            start = formattedAddress.lowercase(Locale.getDefault()).indexOf(searchText.lowercase(Locale.getDefault()), 0)
            end = start + searchText.length
        }

        if (start != -1) {
            spannable.setSpan(bolded, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            view.findViewById<TextView>(R.id.view_text).text = spannable
        } else {
            view.findViewById<TextView>(R.id.view_text).text = formattedAddress
        }

        // Only the last row loses its divider, so no line shows under the final suggestion.
        view.findViewById<View>(R.id.view_divider).visibility = if (position == addresses.size - 1) View.GONE else View.VISIBLE

        return view
    }

    override fun getFilter(): Filter = object : Filter() {
        // Android runs this on a worker thread, so blockingGet waits there for the predictions
        // without blocking the UI; a null constraint leaves the results with null values.
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val filterResults = FilterResults()

            charSequence?.let { constraint ->
                val predictions = autoCompleteManager
                        .getAutocompletePredictions(constraint.toString())
                        .blockingGet().toMutableList()

                val resultAddresses = predictions.map { prediction ->
                    GeocodeAddress(prediction.getFullText(null).toString(), prediction.placeId)
                }

                filterResults.values = resultAddresses
                filterResults.count = resultAddresses.size
            }

            return filterResults
        }

        // Runs on the UI thread; null values, as from a null constraint, keep the old addresses
        // and mark the data invalid instead.
        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            filterResults?.values?.let { results ->
                addresses = results as List<GeocodeAddress>
                notifyDataSetChanged()
            } ?: notifyDataSetInvalidated()
        }
    }
}
