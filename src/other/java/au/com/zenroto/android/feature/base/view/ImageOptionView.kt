/*
 * An image option that flips its selected state on each click and publishes the new state through
 * a subject. It is tinted with colour state lists resolved against an option theme overlay. Its
 * value is its tag as text, so each option in a group needs its own tag.
 */
package au.com.zenroto.android.feature.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import au.com.zenroto.android.R

import io.reactivex.rxjava3.subjects.PublishSubject

import kotlin.jvm.JvmOverloads

class ImageOptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), OptionView {

    /**
     * A PublishSubject does not replay, so subscribers see only the toggles made after they
     * subscribe.
     */
    private val checkedSubject = PublishSubject.create<Boolean>()

    init {
        // Resolving both colour lists through this wrapper means any theme attributes they
        // reference come from the option overlay rather than the host theme.
        val wrapper = ContextThemeWrapper(context, R.style.ThemeOverlay_AP_Option_Image)
        ImageViewCompat.setImageTintList(
            this,
            ContextCompat.getColorStateList(
                wrapper, R.color.color_state_option
            )
        )
        setBackgroundTintList(
            ContextCompat.getColorStateList(
                wrapper, R.color.color_bg_state_option
            )
        )
        setOnClickListener {
            isSelected = !isSelected
            checkedSubject.onNext(isSelected)
        }
    }

    override fun getValue(): String = tag.toString()

    override fun getCheckedSubject(): PublishSubject<Boolean> = checkedSubject
}
