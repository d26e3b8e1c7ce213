/*
 * Adapts a list of strings for a Spinner, inflating app_spinner_item rows that show each string
 * trimmed. The collapsed view and the dropdown rows share bindView, which reuses a recycled view
 * when one is passed in. Only the collapsed view gets a 5dp bottom padding, converted to pixels by
 * dpToPx.
 */
package au.com.zenroto.android.feature.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.helper.ui.dpToPx

class APSpinnerAdapter(private val arrayList: List<String>, private val context: Context): BaseAdapter(), SpinnerAdapter {
    private fun bindView(position: Int, convertView: View?, parent: ViewGroup, addPadding: Boolean?): View {
        val viewHolder: View = convertView ?: LayoutInflater.from(context).inflate(R.layout.app_spinner_item, parent, false)

        viewHolder.findViewById<TextView>(R.id.spinnerTextView).apply {
            text = arrayList[position].trim()
            if (addPadding == true) {
                setPadding(0,0,0, dpToPx(5, context))
            }
        }

        return viewHolder
    }

    override fun getCount(): Int {
        return arrayList.size
    }

    override fun getItem(position: Int): Any {
        return arrayList[position]
    }

    /**
     * Positions double as ids, so an id only stays with its item while the list order stays the
     * same.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    override fun getDropDownView(position: Int, view: View?, parent: ViewGroup): View {
        return bindView(position, view, parent, false)
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        return bindView(position, view, parent, true)
    }
}
