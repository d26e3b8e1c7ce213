/*
 * A FrameLayout that shows a title over a hidden spinner. Tapping the container notifies any
 * outside click listener first and then opens the spinner. Picking an item copies its text into
 * the title, and onTitleSelectedListener fires only when that text differs from the title shown
 * before. setItemTitleList replaces the adapter: lists with zero or one entries disable the
 * dropdown, and longer lists keep the previous selection when its text is still present. All three
 * constructors repeat the same inflate-and-wire setup.
 */
package au.com.zenroto.android.feature.track.view.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.track.databinding.DropdownListviewBinding

class DropDownListView : FrameLayout {
    /**
     * Holds the listener given to the overridden setOnClickListener, so outside clicks are routed
     * through the container handler.
     */
    private var clickListener: OnClickListener? = null
    lateinit var binding: DropdownListviewBinding
    /**
     * Kept so that a position can be mapped back to its text, both on selection and when a new
     * list replaces the old one.
     */
    private var adapter: ArrayAdapter<String>? = null
    /**
     * Receives the selected position and its text.
     */
    var onTitleSelectedListener: ((Int, String) -> Unit)? = null

    constructor(context: Context) : super(context) {
        removeAllViews()
        binding = DropdownListviewBinding.inflate(LayoutInflater.from(context), this)

        binding.container.setOnClickListener { view ->
            clickListener?.onClick(view)
            // After the outside listener runs, this programmatically clicks the spinner to open
            // its dropdown.
            binding.spinner.performClick()
        }
        binding.spinner.onItemSelectedListener = object  : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                l: Long
            ) {
                val selectedItem = adapter?.getItem(position)
                // The spinner can report a selection without user action, for example after a new
                // adapter is set. Comparing against the current title holds back the callback when
                // the shown text would not change.
                val textChanged = binding.title.text != selectedItem
                binding.title.text = selectedItem
                if (textChanged && selectedItem != null) {
                    onTitleSelectedListener?.invoke(position, selectedItem)
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}

        }

    }

    /**
     * Setup is identical to the single-argument constructor; only attrs are passed on to
     * FrameLayout.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        removeAllViews()
        binding = DropdownListviewBinding.inflate(LayoutInflater.from(context), this)

        binding.container.setOnClickListener { view ->
            clickListener?.onClick(view)
            binding.spinner.performClick()
        }
        binding.spinner.onItemSelectedListener = object  : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                l: Long
            ) {
                val selectedItem = adapter?.getItem(position)
                val textChanged = binding.title.text != selectedItem
                binding.title.text = selectedItem
                if (textChanged && selectedItem != null) {
                    onTitleSelectedListener?.invoke(position, selectedItem)
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}

        }
    }

    /**
     * Setup is identical again, with defStyleAttr also passed to FrameLayout.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        removeAllViews()
        binding = DropdownListviewBinding.inflate(LayoutInflater.from(context), this)

        binding.container.setOnClickListener { view ->
            clickListener?.onClick(view)
            binding.spinner.performClick()
        }
        binding.spinner.onItemSelectedListener = object  : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                l: Long
            ) {
                val selectedItem = adapter?.getItem(position)
                val textChanged = binding.title.text != selectedItem
                binding.title.text = selectedItem
                if (textChanged && selectedItem != null) {
                    onTitleSelectedListener?.invoke(position, selectedItem)
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}

        }
    }

    fun setItemTitleList(stringList: List<String>?) {
        // With no entries or only one, there is nothing to choose, so the spinner's adapter is
        // cleared and the arrow hidden. A single entry becomes the title, while a null or empty
        // list leaves the title unchanged.
        if (stringList.isNullOrEmpty() || stringList.size == 1) {
            binding.spinner.adapter = null
            binding.arrow.visibility = View.GONE
            if (stringList != null && stringList.size == 1)
                binding.title.text = stringList[0]
            return
        }
        binding.arrow.visibility = View.VISIBLE

        // Keep the current selection if it is still in the new list
        val selectedPosition = adapter?.run {
            val selectedItemPosition = binding.spinner.selectedItemPosition
            // -1 means the spinner has no current selection.
            if (selectedItemPosition != -1) {
                stringList.indexOf(getItem(selectedItemPosition))
            } else {
                -1
            }
        } ?: -1

        // The closed spinner uses the platform's simple item layout, while the open dropdown rows
        // use the app's own layout.
        adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, stringList).run {
            setDropDownViewResource(R.layout.dropdown_listview_item)
            this
        }

        binding.spinner.adapter = adapter
        if (selectedPosition != -1) {
            // Passing false restores the position without animating it.
            binding.spinner.setSelection(selectedPosition, false)
        }
    }

    /**
     * This override doesn't attach the listener to the view itself; the container's click handler
     * calls it.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }
}
