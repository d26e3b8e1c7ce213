/*
 * Serves address suggestions to an auto-complete list view and renders them with the matching text
 * in bold. A `Filter` asks `AddressSearchManager` for suggestions and appends one "no address
 * found" row. The results are then published into `addresses`, and the query is kept for
 * highlighting. `getView` inflates one layout for ordinary suggestions and a separate layout for
 * that final row. It bolds the first case-insensitive occurrence of the last published query in
 * each row.
 */
package au.com.zenroto.android.feature.homeaddress.ui.adapter

import android.annotation.SuppressLint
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
import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs
import au.com.zenroto.android.feature.deliveryaddress.data.AddressSearchManager
import au.com.zenroto.android.feature.homeaddress.ui.R
import timber.log.Timber
import toothpick.InjectConstructor
import java.util.Locale
import javax.inject.Inject

@InjectConstructor
class AddressSearchAdapter : BaseAdapter(), Filterable {
    @Inject
    lateinit var ameManager: AddressSearchManager
    @Inject
    lateinit var context: Application
    @Inject
    lateinit var apiPrefs: ApiPrefs

    private val ITEM_TYPE_NORMAL = 0
    private val ITEM_TYPE_REMOVE = 1
    private val ITEM_VIEW_TYPE_COUNT = 2
    /**
     * A single filter instance is created on first use and returned by every `getFilter` call.
     */
    private val addressFilter by lazy { AddressListFilter() }
    /**
     * Set only when results are published, so the highlighting always matches the query that
     * produced the rows on screen.
     */
    private var query: CharSequence? = null
    /**
     * The rows the adapter shows, with the "no address found" entry last; it is replaced only in
     * `publishResults`.
     */
    var addresses: List<String> = ArrayList()
    val filterResults = ArrayList<String>()

    inner class AddressListFilter : Filter() {
        // `Filter` runs this off the main thread. When the constraint is null or the manager
        // throws, `values` stays null, so `publishResults` invalidates the list and keeps the
        // previous rows.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            if (constraint != null) {
                try {
                    val suggestions = ameManager.findAddressSuggestions(constraint.toString())
                    val newResults = ArrayList<String>(suggestions)
                    // The last entry is the "no address found" row shown below the suggestions
                    newResults.add(context.getString(R.string.no_address_found))
                    results.values = newResults
                    results.count = newResults.size
                } catch (e: Exception) {
                    Timber.e(e, "filtering error")
                }
            }
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            val filterResult = results?.values
            // A non-null value is always the list built in `performFiltering`, which is why the
            // unchecked cast holds.
            filterResult?.let {
                query = constraint
                addresses = it as List<String>
                filterResults.clear()
                filterResults.addAll(addresses)
                notifyDataSetChanged()
            } ?: run {
                notifyDataSetInvalidated()
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        // The last position holds the appended sentinel row. For example, 3 suggestions plus the
        // sentinel give size 4, so positions 0 to 2 are NORMAL and position 3 is REMOVE.
        return if (position != addresses.size - 1) {
            ITEM_TYPE_NORMAL
        } else {
            ITEM_TYPE_REMOVE
        }
    }

    /**
     * Reporting two types makes the list view hand back only a recycled view inflated from the
     * layout of the same type.
     */
    override fun getViewTypeCount(): Int {
        return ITEM_VIEW_TYPE_COUNT
    }

    override fun getItem(position: Int): String? {
        // Positions past the end give null, and `getView` then leaves the row's text untouched.
        if (position >= addresses.size) {
            return null
        }
        return addresses[position]
    }

    override fun getCount(): Int {
        return addresses.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView

        val mInflater = LayoutInflater.from(parent.context)

        // New layouts are inflated only when there is no recycled view to reuse.
        if (view == null) {
            view = if (getItemViewType(position) == ITEM_TYPE_REMOVE) {
                mInflater.inflate(R.layout.layout_delivery_item_remove_suggestions, parent, false)
            } else {
                mInflater.inflate(R.layout.item_address, parent, false)
            }
        }

        val boldStyle = StyleSpan(Typeface.BOLD)
        getItem(position)?.let {
            val address = SpannableString(it)
            // Both strings are lowercased for a case-insensitive search. For example, the query
            // "george" in "12 George St" is found at 3, so `endIndex` is 9 and "George" is bolded.
            val startIndex = it.lowercase(Locale.ENGLISH).indexOf(
                query.toString().lowercase(Locale.ENGLISH), 0, false
            )
            val endIndex = startIndex + (query?.length ?: 0)
            val textView = view!!.findViewById<View>(R.id.addressTextView) as TextView
            if (startIndex != -1) {
                address.setSpan(boldStyle, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                textView.text = address
            } else {
                textView.text = getItem(position)
            }
        }

        return view!!
    }

    override fun getFilter(): Filter {
        return addressFilter
    }

    companion object {
        const val ITEM_VIEW_TYPE = 0
    }
}
