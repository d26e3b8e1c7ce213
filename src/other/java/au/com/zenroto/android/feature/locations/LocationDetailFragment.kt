/*
 * Base fragment for a detail card that slides up into place and down past its resting position.
 * Subclasses choose the item type and may override getDetailsSection to animate a different card.
 * Both animations run for 200 ms with ease-in-out timing.
 */
package au.com.zenroto.android.feature.locations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.cardview.widget.CardView
import au.com.zenroto.android.feature.base.activity.KBaseFragment
import au.com.zenroto.android.feature.locations.databinding.FragmentLocationPointDetailBinding
import unnamed.BindingLifecycles

abstract internal class LocationDetailFragment<T> : KBaseFragment() {

  var item: T? = null
  private var binding: FragmentLocationPointDetailBinding by BindingLifecycles.bind(this)

  protected open fun getDetailsSection(): CardView {
    return binding.detailsSection
  }

  /**
   * Slides the card down by its height plus bottom margin, so a 300 px card with a 16 px margin
   * moves 316 px. It stays visible, and the card must already be laid out or its height is zero.
   */
  fun hidePanel() {
    val view = getDetailsSection()
    val margin = (view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
    val hiddenY = (view.height + margin).toFloat()

    view.animate()
        .translationY(hiddenY)
        .setInterpolator(AccelerateDecelerateInterpolator())
        .setDuration(ANIM_DURATION)
        .start()
  }

  open fun showPanel(
    detail: T,
    animate: Boolean
  ) {
    val view = getDetailsSection()
    // Only a hidden card shown with animation is first moved to the parent's bottom edge, so it
    // rises from there. Otherwise it animates from its current offset back to zero.
    if (view.visibility == View.GONE && animate) {
      val parent = view.parent
      if (parent != null)
        view.y = (parent as ViewGroup).bottom.toFloat()
    }
    view.visibility = View.VISIBLE
    view.animate()
        .translationY(0f)
        .setInterpolator(AccelerateDecelerateInterpolator())
        .setDuration(ANIM_DURATION)
        .start()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentLocationPointDetailBinding.inflate(inflater, container, false)

    return binding.root
  }

  companion object {
    private const val ANIM_DURATION = 200L
  }
}
