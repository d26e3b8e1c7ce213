/*
 * Lists BranchLocation entries in a RecyclerView, optionally preceded by one header row that shows
 * their count, and supplies the fast-scroll section letter. When hasHeader is true, every adapter
 * position is shifted by one. getItemCount, getItemViewType, onBindViewHolder and getSectionName
 * each apply that same offset. Callers fill locations, set hasHeader and then notify the adapter
 * themselves. Each item row gets click and long-click listeners that hold its index into
 * locations.
 */
package au.com.zenroto.android.feature.postcode.ui

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import au.com.zenroto.android.feature.postcode.model.BranchLocation
import au.com.zenroto.android.feature.postcode.ui.databinding.FindPostcodeItemBinding
import au.com.zenroto.android.feature.postcode.ui.databinding.FindPostcodeItemHeaderBinding
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import app.postcode.listener.BranchLocationLongClickListener
import java.util.Locale

class BranchLocationAdapter(
    val fragment: FindPostcodeFragment,
    val activity: FragmentActivity
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), FastScrollRecyclerView.SectionedAdapter {

    /**
     * The layout resource ids double as view type ids, so onCreateViewHolder can pick the binding
     * straight from the type.
     */
    private val VIEW_TYPE_ITEM = R.layout.find_postcode_item
    private val VIEW_TYPE_HEADER = R.layout.find_postcode_item_header

    /**
     * Nothing here calls notify methods, so whoever changes this list or hasHeader must notify the
     * adapter.
     */
    val locations = ArrayList<BranchLocation>()
    var hasHeader = false

    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    override fun getItemViewType(position: Int): Int {
        /**
         * Only row 0 is a header, and only when hasHeader is set.
         */
        return if (hasHeader && position == 0) {
            VIEW_TYPE_HEADER
        } else {
            VIEW_TYPE_ITEM
        }
    }

    override fun getItemCount(): Int {
        // For example, 3 locations with a header give 4 rows.
        return if (hasHeader) locations.size + 1 else locations.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than the item type inflates the header binding.
        return if (viewType == VIEW_TYPE_ITEM) {
            ViewHolder(FindPostcodeItemBinding.inflate(LayoutInflater.from(activity), parent, false))
        } else {
            ViewHolder(FindPostcodeItemHeaderBinding.inflate(LayoutInflater.from(activity), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, rawPosition: Int) {
        val binding = (holder as ViewHolder).binding
        if (binding is FindPostcodeItemHeaderBinding) {
            // The plural form is chosen by the count, filled in with String.format, then parsed as
            // HTML so markup in the resource is rendered.
            binding.sectionHeader.text =
                Html.fromHtml(String.format(activity.resources.getQuantityString(R.plurals.n_locations, locations.size), locations.size))
        } else {
            // With a header, raw row 1 maps to locations[0].
            val position = if (hasHeader) rawPosition - 1 else rawPosition
            val location = locations[position]
            with(binding as FindPostcodeItemBinding) {
                localityText.text = "${location.locality} ${location.state}".uppercase(Locale.ENGLISH)
                val category = location.deterimineCategory()
                categoryText.text = category
                postcodeText.text = location.postcode
                // The category label is hidden when the category is null or empty.
                categoryText.isVisible = !category.isNullOrEmpty()
                // The first item sits at row 0, or at row 1 when the header occupies row 0.
                val isFirst = rawPosition == 0 || hasHeader && rawPosition == 1
                // itemCount includes the header, so the last item is always the final adapter row.
                val isLast = rawPosition == itemCount - 1
                val normalSpacing = activity.resources.getDimensionPixelSize(R.dimen.result_common_spacing)
                val doubledSpacing = activity.resources.getDimensionPixelSize(R.dimen.result_common_spacing)
                val topSpacing = if (isFirst) 0 else normalSpacing
                val bottomSpacing = if (isLast) 0 else doubledSpacing
                val layoutParams =
                    RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                // The margins are negative halves of the spacing, so adjacent cards overlap. For
                // example, a 16px spacing gives -8px top and -8px bottom. The first item gets no
                // top overlap and the last gets no bottom overlap.
                layoutParams.setMargins(0, -1 * topSpacing / 2, 0, -1 * bottomSpacing / 2)
                itemCardView.layoutParams = layoutParams

                // listeners
                val clickListener = BranchLocationClickListener(this@BranchLocationAdapter, position)
                // Both listeners capture the index computed at bind time, which stays correct only
                // if the adapter is notified when the list changes.
                root.setOnClickListener(clickListener)
                root.setOnLongClickListener(BranchLocationLongClickListener(this@BranchLocationAdapter, position))
            }
        }
    }

    /**
     * Returns the first character of the row's locality for the fast-scroll bubble. With a header,
     * position 0 gives an adjusted position of -1 and so returns "". Out-of-range positions and a
     * null locality also give "".
     */
    override fun getSectionName(position: Int): String {
        val adjPosition = if (hasHeader) position - 1 else position
        return if (locations.isEmpty() || adjPosition < 0 || adjPosition >= locations.size) {
            ""
        } else {
            locations[adjPosition].locality?.substring(0, 1) ?: ""
        }
    }
}
