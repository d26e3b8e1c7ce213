/*
 * A vertical container with a title, a chevron and a collapsible section that a button opens and
 * closes. Children declared inside this layout in XML are moved into the collapsible section,
 * while the views inflated from its own layout stay directly on it; the constructing flag decides
 * which path addView takes. Each tap swaps the title, animates the chevron, flips the section and
 * emits the new state on toggles.
 */
package au.com.zenroto.android.feature.expandablelayout.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.RotateAnimation
import android.widget.LinearLayout

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.expandablelayout.view.databinding.ViewExpandableLayoutBinding

import com.jakewharton.rxbinding4.view.clicks

import io.reactivex.rxjava3.subjects.PublishSubject

class ExpandableLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val binding: ViewExpandableLayoutBinding

    /**
     * This is true only while the layout's own views are inflated, so addView leaves those views
     * where they are.
     */
    private var constructing = true

    private val defaultTitle: String?
    private val expandedTitle: String?
    private val collapsedTitle: String?

    val toggles: PublishSubject<Boolean> = PublishSubject.create()

    init {
        this.constructing = true

        val rootView = LayoutInflater.from(context).inflate(R.layout.view_expandable_layout, this)
        this.binding = ViewExpandableLayoutBinding.bind(rootView)

        this.constructing = false

        orientation = LinearLayout.VERTICAL

        val ta: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ExpandableLayout,
            0,
            0
        )

        // A missing state title falls back to defaultTitle. With only a default set, both states
        // show it, and with nothing set the title is blank.
        defaultTitle = ta.getString(7)
        expandedTitle = ta.getString(6)
        collapsedTitle = ta.getString(1)

        if (ta.getBoolean(5, false)) {
            binding.chevron.rotation = 0f + 180f

            setTitle(expandedTitle ?: defaultTitle)
            binding.expandableContainer.setExpanded(true, true)
        } else {

            setTitle(collapsedTitle ?: defaultTitle)

            binding.expandableContainer.setExpanded(false, true)
        }

        ta.recycle()

        binding.expandBtn.clicks().subscribe {

            // isExpanded still holds the old state here, so an open section gets collapsedTitle
            // and a closed one gets expandedTitle.
            setTitle((if (binding.expandableContainer.isExpanded) collapsedTitle else expandedTitle) ?: defaultTitle)

            // The chevron turns from 180 to 0 degrees when closing and from 0 to 180 when opening,
            // pivoting on its centre in pixels.
            val rotation = RotateAnimation(
                0f + if (binding.expandableContainer.isExpanded) 180f else 0f,
                0f + if (binding.expandableContainer.isExpanded) 0f else 180f,
                (binding.chevron.width / 2).toFloat(),
                (binding.chevron.height / 2).toFloat()
            )

            rotation.duration = 200
            // fillAfter keeps the chevron at the end angle once the 200 ms animation finishes.
            rotation.fillAfter = true
            rotation.fillEnabled = true

            // The animation turns on top of the view's rotation, so the 180 set for a layout
            // that starts expanded is cleared first.
            binding.chevron.rotation = 0f
            binding.chevron.startAnimation(rotation)

            if (binding.expandableContainer.isExpanded) {
                binding.expandableContainer.setExpanded(false, true)
            } else {
                binding.expandableContainer.setExpanded(true, true)
            }

            // Subscribers get the state read back after the flip, so true means the section was
            // just opened; the initial state from attributes is never emitted.
            toggles.onNext(binding.expandableContainer.isExpanded)
        }
    }

    override fun addView(child: View?) {
        // As ViewGroup.addView(View) does: the child's own params, or this layout's defaults.
        this.addView(child, child?.layoutParams ?: generateDefaultLayoutParams());
    }

    fun setTitle(text: String?) {
        binding.title.text = when (text) {
            null -> ""
            else -> text
        }
    }

    /**
     * super attaches the child here first; it is then detached from that parent and re-added to
     * the collapsible section with the same params.
     */
    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        super.addView(child, params)
        if (this.constructing) {
            return
        }
        val parent = child?.getParent()
        (if (parent is ViewGroup) {
            parent
        } else {
            null
        })?.removeView(child)
        binding.expandableContainer.addView(child, params)
    }

}
