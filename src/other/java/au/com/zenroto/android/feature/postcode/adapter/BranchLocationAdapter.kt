/*
 * Lists branch locations in a RecyclerView, with an optional header row above them that shows the
 * result count. When showHeader is true, position 0 is the header and every later position n maps
 * to branchLocations[n - 1]. getItemCount, getSectionName and onBindViewHolder all apply this
 * shift. getItemViewType returns layout ids, and onCreateViewHolder uses them to choose which
 * binding to inflate. Item rows work out card margins so the first and last rows have no outer
 * spacing. Each row's click and long-click listeners are given the list index, not the adapter
 * position.
 */
package au.com.zenroto.android.feature.postcode.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.postcode.databinding.FindPostcodeItemBinding
import au.com.zenroto.android.feature.postcode.databinding.FindPostcodeItemHeaderBinding
import au.com.zenroto.android.feature.postcode.model.BranchLocation

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView

import listener.ItemClickListener
import listener.LearnMoreClickListener

import java.util.Locale

class BranchLocationAdapter(
    val clickListeners: RecyclerViewClickListeners,
    context: FragmentActivity,
) : RecyclerView.Adapter<BranchLocationAdapter.ViewHolder>(), FastScrollRecyclerView.SectionedAdapter {

    val context: Context = context

    /**
     * Callers fill this list directly; the indexes handed to the click listeners point into it.
     */
    val branchLocations = arrayListOf<BranchLocation>()

    /**
     * When true, the header takes adapter position 0 and every item moves down by one position.
     */
    var showHeader = false

    // First letter of the locality, shown in the fast scroll bubble
    override fun getSectionName(position: Int): String {
        // Example: with the header shown, position 3 reads list index 2, and the header itself
        // gives -1, which returns an empty string.
        val newPosition = if (showHeader) position - 1 else position
        return if (branchLocations.isEmpty() || newPosition < 0 || newPosition >= branchLocations.size)
            ""
        else
            branchLocations[newPosition].locality?.substring(0, 1).orEmpty()
    }

    /**
     * One extra row for the header, so 5 locations give 6 items.
     */
    override fun getItemCount(): Int = if (showHeader) branchLocations.size + 1 else branchLocations.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val binding = holder.binding) {
            is FindPostcodeItemHeaderBinding -> {
                val count = branchLocations.size
                // The count picks the plural form and also fills the number in, and the text is
                // parsed as HTML so the string resource can hold markup.
                val label = Html.fromHtml(
                    context.resources
                        .getQuantityString(R.plurals.postcode_search_results, count)
                        .format(count)
                )
                binding.secondaryHeader.text = label
            }
            else -> {
                // Any binding that isn't the header is treated as an item, which matches the two
                // cases in onCreateViewHolder.
                binding as FindPostcodeItemBinding
                val pos = if (showHeader) position - 1 else position
                with(branchLocations[pos]) {
                    // The English locale keeps the uppercasing the same whatever the device
                    // language is.
                    binding.textPostcodeName.text = "$locality $state".uppercase(Locale.ENGLISH)
                    val category = deterimineCategory()
                    binding.textPostcodeCategory.apply {
                        text = category
                        // A missing or empty category hides the label entirely instead of leaving
                        // a blank line.
                        isVisible = category.isNullOrEmpty().not()
                    }
                    binding.textPostcode.text = postcode
                    // Only the last row hides its divider, and invisible still keeps the divider's
                    // space.
                    binding.viewDivider.isInvisible = position == itemCount - 1
                    val pb = context.resources.getDimensionPixelSize(R.dimen.margin_card_list)
                    // The top margin is zero only for the first item row; the bottom margin is
                    // zero only for the last row. Example with a 16px margin and three items and
                    // no header: the rows get 0/16, 16/16 and 16/0.
                    val pt =
                        pb.takeUnless { position == 0 || (showHeader && position == 1) } ?: 0
                    val pbb = pb.takeUnless { position == itemCount - 1 } ?: 0
                    binding.viewCard.layoutParams =
                        RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(0, pt, 0, pbb)
                        }
                    binding.viewContent.layoutParams =
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // Negative margins pull the content out by half of each card margin,
                            // so a 16px margin gives -8.
                            setMargins(0, -pt / 2, 0, -pbb / 2)
                        }

                    holder.binding.root.apply {
                        setOnClickListener(ItemClickListener(this@BranchLocationAdapter, pos))
                        setOnLongClickListener(
                            LearnMoreClickListener(
                                this@BranchLocationAdapter,
                                pos
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            // The view type is the layout id from getItemViewType, and any other value inflates
            // the header.
            R.layout.find_postcode_item -> {
                ViewHolder(
                    FindPostcodeItemBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                val binding =
                    FindPostcodeItemHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
                ViewHolder(binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (showHeader && position == 0)
            R.layout.find_postcode_item_header
        else
            R.layout.find_postcode_item
    }

    /**
     * Holds either binding type, so code that binds checks the concrete class.
     */
    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    interface RecyclerViewClickListeners {
        fun onItemClick(position: Int, view: View)
        fun onItemLongClick(position: Int, view: View)
    }
}
