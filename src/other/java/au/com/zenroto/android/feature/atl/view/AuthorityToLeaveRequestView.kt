/*
 * Inflates the authority-to-leave request layout into this LinearLayout and exposes its submit
 * button, delivery-preference card and toggle, location spinner and article-number text through
 * getters. setUpOptionsSpinner fills the location spinner from a key-to-label map, showing the
 * labels while handing back keys. It then preselects a default.
 */
package au.com.zenroto.android.feature.atl.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.SpinnerAdapter
import android.widget.TextView

import androidx.cardview.widget.CardView

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.atl.databinding.ViewAtlRequestBinding
import au.com.zenroto.android.feature.base.adapter.APSpinnerAdapter
import au.com.zenroto.android.feature.base.view.APButton
import au.com.zenroto.android.feature.expandablelayout.view.ExpandableToggleView

class AuthorityToLeaveRequestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: ViewAtlRequestBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_atl_request, this)
        binding = ViewAtlRequestBinding.bind(this)
    }

    fun getBtnSubmit(): APButton {
        return binding.btnSubmit
    }

    fun getCardGlobalDeliveryPreference(): CardView {
        return binding.cardGlobalDeliveryPreference
    }

    fun getSpinnerLocation(): Spinner {
        return binding.spinnerLocation
    }

    fun getTxtArticleNumbers(): TextView {
        return binding.txtArticleNumbers
    }

    fun getViewGlobalDeliveryPreference(): ExpandableToggleView {
        return binding.viewGlobalDeliveryPreference
    }

    fun setUpOptionsSpinner(options: Map<String, String>, defaultSelection: String?) {
        // Create delivery point spinner
        val spinner = binding.spinnerLocation
        // The adapter is given the labels, so users see map values; getItem is overridden so the
        // selected item is the matching key.
        val velveRixSpinnerAdapter: SpinnerAdapter = object : APSpinnerAdapter(
            options.values.toList(),
            context
        ) {
            override fun getItem(position: Int): Any {
                // Relies on keys and values iterating in the same order, so position i pairs key i
                // with value i.
                return options.keys.toList()[position]
            }
        }
        spinner.adapter = velveRixSpinnerAdapter
        // Matches defaultSelection against the labels, not the keys, ignoring case; e.g. labels
        // ["Porch", "Garage"] with "garage" gives 1, while a null or unknown default gives -1.
        val spinnerPosition =
            options.values.toList().indexOfFirst { it.equals(defaultSelection, true) }

        // Select the matching option, or the first one if there is no match
        binding.spinnerLocation.setSelection(if (spinnerPosition < 0) 0 else spinnerPosition, false)
    }
}
