/*
 * Shows a card that switches between a loading view and a content pane, driven by the single
 * loading property, whose setter keeps the two views' visibility opposite.
 */
package au.com.zenroto.android.feature.onereg.registration.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.onereg.databinding.ViewRegistrationContentBinding
import com.jakewharton.rxbinding4.view.visibility

class RegistrationContentView @JvmOverloads constructor(

        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.cardViewStyle

) : CardView(context, attrs, defStyleAttr) {

    // Inflate the layout. Utilizing 'this' as the
    // parent also adds the inflated views to this view's hierarchy.
    val binding = ViewRegistrationContentBinding.inflate(LayoutInflater.from(context), this)

    /***********************************
     * Public
     **********************************/

    @get:JvmName("isLoading")
    @set:JvmName("setLoading")
    var loading = false
        set(value) {
            field = value
            // RxBinding's visibility consumer hides the view as GONE on false by default, so only
            // one of the two panes takes up space at a time.
            binding.loadingView.visibility().accept(value)
            binding.contentPane.visibility().accept(!value)
        }
}
