/*
 * Extends the list item view with a distance row added inside its container directly beneath the
 * anchor view.
 */
package au.com.zenroto.android.feature.locations

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintSet
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.navigationview.ListItemView
import au.com.zenroto.android.feature.locations.databinding.ViewDistanceBinding

internal class LocationListItemView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ListItemView(context, attrs, defStyleAttr) {

  override fun initView(
    attrs: AttributeSet?,
    defStyleAttr: Int
  ) {
    super.initView(attrs, defStyleAttr)
    val view =
      ViewDistanceBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_distance, null, false)).root
    val set2 = ConstraintSet()
    binding.container.addView(view)
    // The set is cloned after the row is added so it covers the new child. Then connect pins the
    // row's top to the anchor's bottom with no margin, and applyTo writes the constraints back.
    set2.clone(binding.container)
    set2.connect(view.id, ConstraintSet.TOP, binding.anchor.id, ConstraintSet.BOTTOM, 0)
    set2.applyTo(binding.container)
  }
}
