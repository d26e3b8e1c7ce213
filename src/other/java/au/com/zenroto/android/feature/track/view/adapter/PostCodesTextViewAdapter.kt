/*
 * Backs an autocomplete list of branch locations that are looked up in the database as the user
 * types. PostCodeFilter queries the injected manager's DAO off the UI thread. publishResults then
 * swaps in the returned list and refreshes the views, and getView renders each item as postcode,
 * optional category and upper-cased locality and state. branchLocationManager must be injected
 * before any filtering runs.
 */
package au.com.zenroto.android.feature.track.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.postcode.model.BranchLocation
import au.com.zenroto.android.feature.postcode.service.BranchLocationManager

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

open class PostCodesTextViewAdapter : BaseAdapter(), Filterable {

    @Inject
    lateinit var branchLocationManager: BranchLocationManager

    var branchLocations: List<BranchLocation> = ArrayList()
    /**
     * Holds the last filtered text, and reading it before the first non-null filter throws.
     */
    lateinit var searchText: String

    override fun getCount(): Int {
        return branchLocations.size
    }

    override fun getItem(i: Int): Any {
        return branchLocations.get(i)
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup?): View {
        // Inflates a new row on each call instead of reusing the passed view.
        val view = LayoutInflater.from(viewGroup?.context).inflate(R.layout.view_consignment_edd_postcode_item, viewGroup, false)
        val description = branchLocations.get(i).deterimineCategory()

        if (description.isNullOrEmpty()) {
            view.findViewById<TextView>(R.id.text_postcode_category).visibility = View.GONE;
        } else {
            view.findViewById<TextView>(R.id.text_postcode_category).visibility = View.VISIBLE;
            view.findViewById<TextView>(R.id.text_postcode_category).text = description
        }
        view.findViewById<TextView>(R.id.text_postcode).text = branchLocations.get(i).postcode
        // Locale.ENGLISH keeps upper-casing independent of the device locale, so "Sydney NSW"
        // becomes "SYDNEY NSW".
        view.findViewById<TextView>(R.id.text_postcode_name).text = "${branchLocations.get(i).locality} ${branchLocations.get(i).state}".uppercase(Locale.ENGLISH)
        return view
    }

    override fun getFilter(): Filter? {
        return PostCodeFilter()
    }


    inner class PostCodeFilter : Filter() {
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            try {
                charSequence?.let {
                    // This runs on the filter's worker thread, so blocking here waits for the DAO
                    // query without stalling the UI.
                    runBlocking {
                        searchText = charSequence.toString()
                        // The trailing % makes a LIKE prefix match, so "20" finds values starting
                        // with "20".
                        var postcodes = branchLocationManager.db.getBranchLocationDao().findLike("$charSequence%")
                        filterResults.values = postcodes
                        filterResults.count = postcodes.size
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return filterResults
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            // Null values come from null input or a failed query, and invalidating tells the view
            // that the old data no longer applies.
            if (filterResults?.values != null) {
                val tempBranchLocations = filterResults.values
                branchLocations = (tempBranchLocations as List<BranchLocation>).toMutableList()
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }
        }
    }
}
