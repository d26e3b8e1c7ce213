/*
 * Feeds an autocomplete dropdown with branch locations that match a keyword. Each filter pass
 * records the typed text in query, then blocks on the suspending
 * BranchLocationManager.getByKeyword call. It returns the list as FilterResults. publishResults
 * replaces locations with that list and notifies the view, and getView turns each location into a
 * row with an optional category, the postcode and an upper-cased locality and state.
 */
package au.com.zenroto.android.feature.track.ui.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import au.com.zenroto.android.feature.postcode.data.BranchLocationManager
import au.com.zenroto.android.feature.postcode.model.BranchLocation
import au.com.zenroto.android.feature.track.ui.R
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * This is the adapter for the postcode search feature in the app.
 * When a user types in a postcode it returns a list of locations based on what was searched.
 */
open class PostCodesTextViewAdapter : BaseAdapter(), Filterable {

    /**
     * Nothing in this class sets this field; it must be injected before the first filter pass.
     * Until then, performFiltering catches the access failure and returns empty results.
     */
    @Inject
    lateinit var branchLocationManager: BranchLocationManager
    var locations: MutableList<BranchLocation> = mutableListOf()
    /**
     * Stays unset until a filter pass receives a non-null constraint, so reading currentText
     * before that throws.
     */
    lateinit var query: String

    /**
     * The text the list was last filtered by.
     */
    val currentText: String
        get() = query

    override fun getCount(): Int {
        return locations.size
    }

    override fun getItem(position: Int): Any {
        return locations[position]
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getFilter(): Filter {
        // The filter is an inner class, so it writes straight into this adapter's query and
        // locations.
        return PostCodeFilter()
    }

    inner class PostCodeFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val newFilterResults = FilterResults()
            // A null constraint leaves values null, which makes publishResults invalidate the list
            // and keep the old locations.
            constraint?.let {
                try {
                    // runBlocking holds the thread that calls performFiltering until the lookup
                    // finishes.
                    runBlocking {
                        // query is set before the lookup, so it records the text even when the
                        // lookup then fails.
                        query = it.toString()
                        val branches = branchLocationManager.getByKeyword(it.toString())
                        newFilterResults.values = branches
                        newFilterResults.count = branches.size
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return newFilterResults
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {
            if (filterResults?.values != null) {
                // The published list is copied into a new mutable list rather than kept as passed.
                locations = ((filterResults.values) as List<BranchLocation>).toMutableList()
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }
        }
    }

    override fun getView(position: Int, view: View?, viewGroup: ViewGroup?): View {
        // The passed-in view is not reused; a new row is inflated on every call.
        val rowView: View =
            LayoutInflater.from(viewGroup?.context)
                .inflate(R.layout.include_postcode_list_item, viewGroup, false)
        val determineCategory = locations[position].deterimineCategory()

        // A null or empty category hides the category line, so the row shows only postcode and
        // suburb.
        if (determineCategory.isNullOrEmpty()) {
            rowView.findViewById<TextView>(R.id.category_text).visibility = View.GONE
        } else {
            rowView.findViewById<TextView>(R.id.category_text).visibility = View.VISIBLE
            rowView.findViewById<TextView>(R.id.category_text).text = determineCategory
        }
        rowView.findViewById<TextView>(R.id.postcode_text).text = locations[position].postcode
        // For example, locality "Carlton" and state "vic" give "CARLTON VIC"; Locale.ENGLISH keeps
        // case mapping independent of the device language.
        rowView.findViewById<TextView>(R.id.suburb_text).text =
            "${locations[position].locality} ${locations[position].state}"
                .uppercase(Locale.ENGLISH)
        return rowView
    }
}
