/*
 * Inflates the authority-to-leave manage layout into this LinearLayout and exposes its location
 * text and cancel button through getters, so callers fill in and wire these views without reaching
 * into the binding.
 */
package au.com.zenroto.android.feature.atl.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.atl.databinding.ViewAtlManageBinding
import au.com.zenroto.android.feature.base.view.APButton

class AuthorityToLeaveManageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: ViewAtlManageBinding

    init {
        // Passing this as root attaches the inflated views to this layout, which is what lets
        // bind(this) on the next line find them.
        LayoutInflater.from(context).inflate(R.layout.view_atl_manage, this)
        binding = ViewAtlManageBinding.bind(this)
    }

    fun getTxtLocation(): TextView {
        return binding.txtLocation
    }

    fun getBtnCancel(): APButton {
        return binding.btnCancel
    }

}
