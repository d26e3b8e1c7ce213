/*
 * Image option that flips its selected state on each click and emits the new state through
 * selectionSubject; value is the view's tag as text. Icon and background tints are resolved
 * through a themed context.
 */
package au.com.zenroto.android.feature.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.subjects.PublishSubject

class ImageOptionView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
  AppCompatImageView(context, attrs, defStyleAttr), OptionView {
  internal val selectionSubject = PublishSubject.create<Boolean>()

  init {
    with(ContextThemeWrapper(context, R.style.ImageOptionViewStyle)) {
      imageTintList = ContextCompat.getColorStateList(this, R.color.image_option_tint_color)
      backgroundTintList = ContextCompat.getColorStateList(this, R.color.background_tint_color)
    }
    setOnClickListener {
      // Flip before emitting, so subscribers receive the state now shown.
      isSelected = !isSelected
      selectionSubject.onNext(isSelected)
    }
  }

  override val value: String
    get() = tag.toString()

  override fun selectionChanges(): PublishSubject<Boolean> = selectionSubject
}
