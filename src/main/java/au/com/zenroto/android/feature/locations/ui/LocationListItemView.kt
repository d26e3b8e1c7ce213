/*
 * Extends ListItemView with a distance layout shown under the title. The layout is added to
 * labelsLayout, then the existing constraints are cloned, the new view's top is tied to the
 * title's bottom with no margin, and the result is applied back.
 */
package au.com.zenroto.android.feature.locations.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintSet

import au.com.zenroto.android.feature.base.ui.view.navigationitem.ListItemView
import au.com.zenroto.android.feature.locations.ui.databinding.ViewDistanceBinding

class LocationListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListItemView(context, attrs, defStyleAttr) {
    override fun initialize(attrs: AttributeSet?, defStyleAttr: Int) {
        super.initialize(attrs, defStyleAttr)
        // Inflated without a parent; labelsLayout becomes its parent in the addView call below.
        val inflatedBinding = ViewDistanceBinding.inflate(LayoutInflater.from(context))
        val distanceRootLayout = inflatedBinding.root
        val constraintSet = ConstraintSet()
        // Adding the view before clone lets the copied ConstraintSet include it. The connect call
        // also needs the inflated root to carry an id from its layout.
        binding.labelsLayout.addView(distanceRootLayout)
        constraintSet.apply {
            clone(binding.labelsLayout)
            connect(
                distanceRootLayout.id,
                ConstraintSet.TOP,
                binding.textTitle.id,
                ConstraintSet.BOTTOM,
                0
            )
            applyTo(binding.labelsLayout)
        }
    }
}
