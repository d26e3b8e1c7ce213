/*
 * A vertical LinearLayout that inflates its own header and collapsible content area, then moves
 * every child added after that inflation into the content area. The title and arrow angle are set
 * once from XML attributes in the constructor. Each header click swaps the title, rotates the
 * arrow, toggles the content and publishes the result of isExpanded on toggles.
 */
package au.com.zenroto.android.feature.base.ui.view.expandablelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import au.com.zenroto.android.feature.base.ui.view.expandablelayout.databinding.ViewExpandableLayoutBinding
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.subjects.PublishSubject

class ExpandableLayout : LinearLayout {

    private val binding: ViewExpandableLayoutBinding

    /**
     * Stays true while the layout's own views are inflated, so addView keeps those as direct
     * children; it is false afterwards, so later children, such as those declared in XML, are
     * redirected.
     */
    private var initializing = true

    private val defaultTitle: String?
    private val openTitle: String?
    private val closedTitle: String?

    val toggles: PublishSubject<Boolean> = PublishSubject.create()

    override fun addView(child: View?) {
        // Routes the one-argument form through the two-argument override so both paths get
        // redirected; a child without params gets LinearLayout defaults.
        addView(child, child?.layoutParams ?: generateDefaultLayoutParams())
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        super.addView(child, params)

        // Once our own layout is inflated, further children are moved into the expandable content
        if (initializing) {
            return
        }

        (child?.parent as? ViewGroup)?.removeView(child)
        binding.expandableContent.addView(child, params)
    }

    fun setTitle(title: String?) {
        binding.textView.text = title
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initializing = true
        binding = ViewExpandableLayoutBinding.inflate(LayoutInflater.from(context), this)
        initializing = false

        orientation = VERTICAL
        // Title rule used here and on each click: openTitle when expanded, closedTitle when
        // collapsed, each falling back to defaultTitle when null.
        val a = context.obtainStyledAttributes(attrs, R.styleable.attrs, 0, 0)
        defaultTitle = a.getString(R.styleable.attrs_defaultTitle)
        openTitle = a.getString(R.styleable.attrs_openTitle)
        closedTitle = a.getString(R.styleable.attrs_closedTitle)
        if (a.getBoolean(R.styleable.attrs_expanded, false)) {
            // An expanded start shows the arrow already turned, set directly with no animation.
            binding.imageView.rotation = 180F
            setTitle(if (openTitle != null) openTitle else defaultTitle)
            binding.expandableContent.setExpanded(true, true)
        } else {
            setTitle(if (closedTitle != null) closedTitle else defaultTitle)
            binding.expandableContent.setExpanded(false, true)
        }
        a.recycle()

        binding.headerLayout.clicks()
            .subscribe {
                // isExpanded still holds the state before this click, so an expanded layout
                // switches to the closed title, for example closedTitle when set, else
                // defaultTitle.
                val title = if (binding.expandableContent.isExpanded) {
                    if (closedTitle != null) closedTitle else defaultTitle
                } else {
                    if (openTitle != null) openTitle else defaultTitle
                }
                setTitle(title)

                val rotate = RotateAnimation(
                    if (binding.expandableContent.isExpanded) 180F else 0F,
                    if (binding.expandableContent.isExpanded) 0F else 180F,
                    (binding.imageView.width / 2).toFloat(),
                    (binding.imageView.height / 2).toFloat()
                )
                // 200 ms turn, and fillAfter keeps the arrow at its end angle once the animation
                // finishes.
                rotate.duration = 200
                rotate.fillAfter = true
                rotate.isFillEnabled = true
                // The animation turns on top of the view's rotation, so the 180 set for a layout
                // that starts expanded is cleared first.
                binding.imageView.rotation = 0F
                binding.imageView.startAnimation(rotate)
                if (binding.expandableContent.isExpanded) {
                    binding.expandableContent.setExpanded(false, true)
                } else {
                    binding.expandableContent.setExpanded(true, true)
                }
                // Read after setExpanded has been called, so subscribers see the value from after
                // the toggle call.
                toggles.onNext(binding.expandableContent.isExpanded)
            }
    }
}
