/*
 * Supplies address suggestions for a filterable list: the inner filter queries the address service
 * with the typed text, keeps the address of each result that has a non-blank moniker, and always
 * adds a "no match" row at the end. The filter writes two fields, the results in items and the
 * query text in currentTerm, which the row views then read. Android runs performFiltering on a
 * worker thread and publishResults on the UI thread. The injected fields must be set before the
 * first filter runs.
 */
package au.com.zenroto.android.feature.homeaddress.adapter

import android.app.Application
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
import au.com.zenroto.android.feature.deliveryaddress.service.QacManager
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject
import toothpick.InjectConstructor

@InjectConstructor
class QuickAddressSearchAdapter : BaseAdapter(), Filterable {

    @Inject
    lateinit var context: Application
    /**
     * Replaced only by publishResults. getCount, getItem and getView read it.
     */
    var items: List<String> = mutableListOf()
    val addressResults: ArrayList<String> = ArrayList()
    /**
     * The filter is created on the first getFilter call, and later calls return the same instance.
     */
    val lazyFilter: Lazy<AddressListFilter> = lazy { AddressListFilter() }
    /**
     * The last query that finished without error. getView bolds its first match in each row.
     */
    var currentTerm: CharSequence? = null

    @Inject
    lateinit var qacManager: QacManager

    @Inject
    lateinit var apiPrefs: ApiPrefs

    inner class AddressListFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            try {
                // A null constraint leaves values null, so publishResults invalidates the list.
                if (constraint != null) {
                    // execute() blocks until the response arrives, which is why this call sits in
                    // the worker-thread filtering step.
                    val service =
                        qacManager.qacService.value.findAddress(
                            constraint.toString(),
                            qacManager.qacKey.value,
                            "OBBasicAuth=fromDialog"
                        ).execute()

                    val findAddressResult = service.body()

                    val addressResults = ArrayList<String>()
                    if (findAddressResult != null) {
                        addressResults.addAll(
                            findAddressResult.filter {
                                // Results whose moniker is null or blank are dropped, even when
                                // they have an address.
                                !it.moniker.isNullOrBlank()
                            }.map {
                                it.address
                            }
                        )
                    }

                    // This row is added even when the service returns nothing, so a finished query
                    // always gives at least one item. getItemViewType depends on it being last.
                    addressResults.add(context.getString(R.string.address_not_match))

                    filterResults.values = addressResults
                    filterResults.count = addressResults.size
                    currentTerm = constraint
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return filterResults
        }

        override fun publishResults(
            constraint: CharSequence?,
            results: FilterResults?
        ) {
            // When values is null, items keeps its previous list and observers are told the data
            // is invalid.
            results?.values?.let {
                items = results.values as List<String>
                notifyDataSetChanged()
            } ?: notifyDataSetInvalidated()
        }
    }

    override fun getFilter(): Filter = lazyFilter.value

    override fun getCount() = items.size

    override fun getItemId(position: Int) = position.toLong()
    override fun getItem(position: Int): String? {
        // Positions at or past the count return null instead of throwing.
        if (position >= count) return null
        return items[position]
    }

    // The last row is the "address not found" entry
    override fun getItemViewType(position: Int): Int {
        // With three items, position 2 is the not-found row (type 1), and positions 0 and 1 are
        // type 0.
        return if (position == count - 1) 1 else 0
    }

    override fun getViewTypeCount(): Int {
        return 2
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View? {
        var rowView = convertView
        val inflater = LayoutInflater.from(parent.context)
        // Because there are two view types, a recycled convertView should already use the right
        // layout for this position.
        if (rowView == null) {
            rowView = if (getItemViewType(position) == 1) {
                inflater.inflate(R.layout.address_book_not_found, parent, false)
            } else {
                inflater.inflate(R.layout.address_book_result, parent, false)
            }
        }
        val boldStyle = StyleSpan(android.graphics.Typeface.BOLD)

        getItem(position)?.let { addressDetails ->
            val spannableDetails = SpannableString(addressDetails)
            // The match ignores case. For example, "12 High St" with the term "high" gives start 3
            // and end 7, so "High" is bolded.
            val startPosition =
                addressDetails.lowercase(Locale.ENGLISH).indexOf(currentTerm.toString().lowercase(Locale.ENGLISH))
            val endPosition = startPosition + (currentTerm?.length ?: 0)
            // Both row layouts are looked up through the same details id.
            val details = rowView!!.findViewById<View>(R.id.details) as TextView
            if (startPosition != -1) {
                spannableDetails.setSpan(
                    boldStyle,
                    startPosition,
                    endPosition,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                details.text = spannableDetails
            } else {
                details.text = getItem(position)
            }
        }

        return rowView
    }
}
