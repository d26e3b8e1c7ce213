/*
 * Shows the chosen title and, when tapped, a ListPopupWindow of titles anchored to a sizing label.
 * Picking an entry updates the shown title and notifies titleSelectedListener only when the title
 * changes. setItemTitleList rebuilds the adapter and keeps the previous choice if that title is
 * still in the new list. With one or zero titles it hides the dropdown icon and leaves the popup
 * without items.
 */
package au.com.zenroto.android.feature.track.ui.view.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ListPopupWindow
import android.widget.ListView
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.track.ui.databinding.DropdownListviewBinding

/**
 * Custom dropdown view for the Track screen that lets the user pick one of several titles.
 */
class DropDownListView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var binding: DropdownListviewBinding
    internal val popupWindow: ListPopupWindow
    /**
     * Replaced by a new adapter on each setItemTitleList call with two or more titles; selectItem
     * reads titles from it.
     */
    var adapter: ArrayAdapter<String>? = null
    /**
     * Holds the listener passed to setOnClickListener; it runs on taps of the inner container,
     * just before the popup opens.
     */
    internal var clickListener: OnClickListener? = null
    var titleSelectedListener: ((Int, String) -> Unit)? = null

    private val selectItemListener = AdapterView.OnItemClickListener { _, _, which, _ -> selectItem(which) }

    init {
        removeAllViews()
        // Inflates the layout with this view as its parent, so its children live inside this
        // FrameLayout.
        binding = DropdownListviewBinding.inflate(
            LayoutInflater.from(context),
            this // parent
        )
        popupWindow = ListPopupWindow(context)
        popupWindow.apply {
            anchorView = binding.sizingTitle
            setOnItemClickListener(selectItemListener)
        }
        // Tapping the container calls the stored click listener first, then opens the popup.
        binding.parentContainer.setOnClickListener {
            clickListener?.onClick(it)
            popupWindow.show()
        }
    }

    /**
     * Selects the title at [position], as a tap on it in the popup would.
     */
    fun setSelection(position: Int) {
        popupWindow.setSelection(position)
        selectItem(position)
    }

    fun setOnTitleSelectedListener(onTitleSelectedListener: ((Int, String) -> Unit)?) {
        titleSelectedListener = onTitleSelectedListener
    }

    /**
     * Stores the listener instead of attaching it to this view, so it fires only through the
     * container tap.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }

    /**
     * position must index the current adapter's list. With no adapter the title is cleared and no
     * callback runs. Reselecting the shown title changes nothing and stays silent. The popup is
     * dismissed in every case.
     */
    internal fun selectItem(position: Int) {
        val newTitle = adapter?.getItem(position)
        val titleDidChange = binding.selectedTitle.text != newTitle
        binding.selectedTitle.text = newTitle
        if (titleDidChange && newTitle != null) {
            titleSelectedListener?.invoke(position, newTitle)
        }
        popupWindow.dismiss()
    }

    fun setItemTitleList(titleList: List<String>?) {
        when {
            // Zero or one title leaves nothing to pick, so the popup gets no adapter and the icon
            // hides. A single title is shown directly, while null or empty keeps the current
            // title.
            titleList.isNullOrEmpty() || titleList.size == 1 -> {
                popupWindow.setAdapter(null)
                binding.dropdownIcon.visibility = View.GONE
                titleList?.takeIf { it.size == 1 }?.let {
                    binding.selectedTitle.text = it[0]
                }
            }
            else -> {
                binding.dropdownIcon.visibility = View.VISIBLE
                // Carries the old selection over by title: old list [A, B, C] with B selected and
                // new list [C, B] gives index 1. If B is gone, indexOf returns -1, which equals
                // INVALID_POSITION, so no selection is set.
                val selectedPosition = adapter?.let {
                    if (popupWindow.selectedItemPosition != ListView.INVALID_POSITION) {
                        titleList.indexOf(it.getItem(popupWindow.selectedItemPosition))
                    } else {
                        ListView.INVALID_POSITION
                    }
                } ?: ListView.INVALID_POSITION

                adapter = ArrayAdapter<String>(
                    context,
                    R.layout.dropdown_listview_item,
                    titleList
                ).apply {
                    setDropDownViewResource(R.layout.dropdown_listview_item)
                }
                // The longest title sizes the anchor so the popup fits every entry.
                binding.sizingTitle.text = titleList.maxByOrNull { it?.length ?: 0 }.orEmpty()
                binding.sizingTitle.invalidate()
                popupWindow.setAdapter(adapter)
                // Restores only the popup highlight; the shown title and the listener are not
                // touched.
                if (selectedPosition != ListView.INVALID_POSITION) {
                    popupWindow.setSelection(selectedPosition)
                }
            }
        }
    }
}
