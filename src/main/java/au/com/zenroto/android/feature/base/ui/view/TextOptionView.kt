/*
 * A text view that works as a toggleable option. Its value is its current text, and its selection
 * state reaches listeners as a stream of booleans through selectionChanges(), which returns the
 * same subject the click listener feeds.
 */
package au.com.zenroto.android.feature.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.subjects.PublishSubject

class TextOptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr), OptionView {

    /**
     * A PublishSubject replays nothing, so a subscriber sees only toggles made after it
     * subscribes; read the current state from isSelected.
     */
    val valueSubject = PublishSubject.create<Boolean>()
    override val value: String get() = text.toString()

    override fun selectionChanges(): PublishSubject<Boolean> = valueSubject

    init {
        // The colour state lists are resolved through this style wrapper, so any theme attributes
        // they use come from that style and not from the host theme.
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.Widget_AuPost_OptionView)
        setTextColor(ContextCompat.getColorStateList(contextThemeWrapper, R.color.text_option))
        backgroundTintList = ContextCompat.getColorStateList(contextThemeWrapper, R.color.red)
        // Each click toggles isSelected and emits the new value; setting isSelected in code emits
        // nothing.
        setOnClickListener {
            isSelected = !isSelected
            valueSubject.onNext(isSelected)
        }
    }
}
