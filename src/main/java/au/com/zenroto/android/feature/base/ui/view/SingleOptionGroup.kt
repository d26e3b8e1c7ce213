package au.com.zenroto.android.feature.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A [SingleOptionGroup] is a group of mutually-exclusive [OptionView]s. Only one [View] can be
 * selected at a time and that selection can be changed freely by the user.
 */
class SingleOptionGroup @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
  ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * This is null when no option is selected.
   */
  val selection: String?
    get() = selectableViews.firstOrNull { (it as? View)?.isSelected == true }?.value
  /**
   * Computed on each access from direct children that implement OptionView.
   */
  private val selectableViews: Sequence<OptionView>
    get() =
      children.filter { it is OptionView }
        .map { it as OptionView }
  private val selectionSubject = PublishSubject.create<String>()

  override fun onFinishInflate() {
    super.onFinishInflate()
    // Only options present after inflation are subscribed; options added later are not linked.
    for (selectableView in selectableViews) {
      selectableView.selectionChanges()
        .subscribe { isSelected ->
          // Notify subscribers of state changes.
          selectableViews.firstOrNull { it == selectableView }?.value?.let {
            // The value is sent on every toggle, deselection included.
            selectionSubject.onNext(it)
          }
          // Deselect other sibling views when view becomes selected.
          selectableViews
            .filter { it != selectableView }
            .forEach {
              // Siblings are deselected through isSelected, so they emit nothing.
              if (isSelected) {
                (it as? View)?.isSelected = !isSelected
              }
            }
        }
    }
  }

  fun selectionChanges() = selectionSubject

  /**
   * Matching ignores case; clicking an option that is already selected deselects it.
   */
  fun setSelection(value: String) {
    (selectableViews.firstOrNull { it.value.equals(value, true) } as? View)?.performClick()
  }
}
