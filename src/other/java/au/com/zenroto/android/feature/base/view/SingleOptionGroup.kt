/*
 * Makes a ConstraintLayout of OptionView children behave as a single-choice group. After inflation
 * it subscribes to each child's checked stream. It republishes that child's value on
 * selectionSubject and, on a checked event, clears isSelected on every sibling. getSelection and
 * setSelection read and drive that same selected state.
 */
package au.com.zenroto.android.feature.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import io.reactivex.rxjava3.subjects.PublishSubject

class SingleOptionGroup @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Emits the reporting option's value on both checked and unchecked events.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val selectionSubject = PublishSubject.create<String>()

    private val selectableViews: Sequence<OptionView>
        get() = children.mapNotNull { it as? OptionView }

    fun getSelection(): String? =
            selectableViews
                    .firstOrNull { it is View && it.isSelected }
                    ?.getValue()

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Subscribes once, so only OptionView children present at inflation take part.
        selectableViews
                .forEach { clickedOption ->
                    clickedOption
                            .getCheckedSubject()
                            .subscribe { isChecked ->
                                selectableViews
                                        .firstOrNull { it == clickedOption }
                                        ?.apply { selectionSubject.onNext(getValue()) }

                                // Deselect every other option once one gets checked
                                selectableViews
                                        .filter { it != clickedOption }
                                        .forEach { selectableView ->
                                            if (isChecked) (selectableView as? View)?.isSelected = isChecked.not()
                                        }
                            }
                }
    }

    /**
     * Matches values case-insensitively and clicks the view, so its own click handling toggles it
     * and reports back through the subscription above; no match does nothing.
     */
    fun setSelection(value: String) {
        selectableViews
                .firstOrNull { it.getValue().equals(value, true) }
                ?.let { it as? View }
                ?.let { it.performClick() }
    }
}
