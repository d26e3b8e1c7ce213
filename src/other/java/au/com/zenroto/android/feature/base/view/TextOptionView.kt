/*
 * Acts as a toggleable text option for an option group: each click flips isSelected and publishes
 * the new state on selectionSubject, and the option's value is its displayed text.
 */
package au.com.zenroto.android.feature.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import au.com.zenroto.android.R
import io.reactivex.rxjava3.subjects.PublishSubject

class TextOptionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), OptionView {

    val selectionSubject: PublishSubject<Boolean> = PublishSubject.create()

    init {
        // The wrapper is used only to resolve the two colour state lists under the option overlay
        // theme; the view itself keeps its original context.
        val tempWrapper = ContextThemeWrapper(context, R.style.ThemeOverlay_AP_Option_Text)

        setTextColor(ContextCompat.getColorStateList(tempWrapper, R.color.color_state_option))
        backgroundTintList = ContextCompat.getColorStateList(tempWrapper, R.color.color_bg_state_option)

        setOnClickListener {
            isSelected = !isSelected
            selectionSubject.onNext(isSelected)
        }
    }

    override fun getCheckedSubject(): PublishSubject<Boolean> = selectionSubject

    override fun getValue(): String = text.toString()
}
