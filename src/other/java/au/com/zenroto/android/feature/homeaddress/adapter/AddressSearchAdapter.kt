/*
 * Feeds address suggestions to a filterable list view. AddressListFilter runs performFiltering on
 * Android's filter worker thread. There it asks AddressSearchManager for suggestions for the typed
 * text and appends the "address not match" string as the last row. publishResults then swaps that
 * list into addresses and refreshes the view. getView gives the last row its own not-found layout
 * and bolds the typed text inside each other row. The filter shares state with getView through
 * searchText, which holds the constraint from the last successful search.
 */
package au.com.zenroto.android.feature.homeaddress.adapter

import android.app.Application
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.deliveryaddress.service.AddressSearchManager
import timber.log.Timber
import toothpick.InjectConstructor
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject

@InjectConstructor
class AddressSearchAdapter: BaseAdapter(), Filterable {

    @Inject
    lateinit var context: Application

    @Inject
    lateinit var ameManager: AddressSearchManager

    @Inject
    lateinit var apiPrefs: ApiPrefs

    private var addresses: List<String> = ArrayList()
    private var searchText: CharSequence? = null
    private val matchedAddresses = ArrayList<String>()
    private val addressListFilter by lazy { AddressListFilter() }

    /**
     * Positions past the end of the list give null instead of throwing, and getView then leaves
     * the row text unchanged.
     */
    override fun getItem(position: Int): String? = if (position < addresses.size) addresses[position] else null

    override fun getCount(): Int = addresses.size

    override fun getFilter(): Filter = addressListFilter

    /**
     * Type 1 is the last row, which after a successful search is the appended not-match entry.
     * Returning two view types lets the list recycle each layout only for rows of its own type.
     */
    override fun getItemViewType(position: Int): Int = if (position == addresses.size - 1) 1 else 0

    override fun getViewTypeCount(): Int = 2

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)

        val view = convertView
            ?: if (getItemViewType(position) == 1) {
                inflater.inflate(R.layout.address_book_not_found, parent, false)
            } else {
                inflater.inflate(R.layout.address_book_result, parent, false)
            }

        val boldSpan = StyleSpan(Typeface.BOLD)
        getItem(position)?.let { s ->
            val ss = SpannableString(s)
            // Highlight the typed search text inside the suggestion, ignoring case
            val index = s.lowercase(Locale.ENGLISH).indexOf(searchText.toString().lowercase(Locale.ENGLISH))
            // For example, the suggestion "12 Main St" with searchText "main" gives index 3 and
            // end 7, so "Main" is bolded.
            val end = index + (searchText?.length ?: 0)
            val view = view.findViewById<View>(R.id.details) as TextView
            // Rows that don't contain the search text, such as the not-match entry, get plain text
            // with no span.
            if (index != -1) {
                ss.setSpan(boldSpan, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                view.text = ss
            } else {
                view.text = getItem(position)
            }
        }

        return view
    }

    override fun getItemId(position: Int): Long  = position.toLong()

    inner class AddressListFilter : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            constraint?.let {
                try {
                    // Any exception from the manager is logged and leaves filterResults empty.
                    // publishResults then sees null values.
                    val list = ameManager.getAddressSuggestions(constraint.toString())
                    val matchedAddresses = ArrayList<String>()
                    matchedAddresses.addAll(list)
                    matchedAddresses.add(context.getString(R.string.address_not_match))
                    filterResults.values = matchedAddresses
                    filterResults.count = matchedAddresses.size

                    // searchText changes only after suggestions load, so highlighting always
                    // matches the list that is published.
                    searchText = constraint
                } catch (e: Exception) {
                    Timber.e("filtering error", e)
                }
            }
            return filterResults
        }

        // With null values, from a null constraint or a failed search, the current list is kept
        // and the view is invalidated instead of refreshed.
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            @Suppress("UNCHECKED_CAST")
            results?.values?.let {
                addresses = it as List<String>
                notifyDataSetChanged()
            } ?: notifyDataSetInvalidated()
        }
    }
}
