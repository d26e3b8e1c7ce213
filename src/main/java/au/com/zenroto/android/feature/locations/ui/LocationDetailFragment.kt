/*
 * Base fragment for a card that slides up to show details of a T and slides down to hide them.
 * Both moves take 200 ms with accelerate-decelerate easing. Subclasses supply the content and may
 * point getDetailsSection at a different card.
 */
package au.com.zenroto.android.feature.locations.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import au.com.zenroto.android.feature.base.ui.activity.KBaseFragment
import au.com.zenroto.android.feature.locations.ui.databinding.FragmentLocationPointDetailBinding

import com.google.android.material.card.MaterialCardView

abstract class LocationDetailFragment<T> : KBaseFragment() {

    var item: T? = null

    var binding by bindingLifecycle<FragmentLocationPointDetailBinding>()
        private set

    open fun showDetails(detail: T, autoPopOutView: Boolean) {
        getDetailsSection().run {
            // Only a GONE card is first moved to the parent's bottom, so animating translationY to
            // 0 slides it up into place. A card that is already visible animates from where it is,
            // and that includes one moved off by hideDetails, which leaves it VISIBLE.
            if (visibility == View.GONE && autoPopOutView) {
                parent?.let {
                    y = (it as ViewGroup).bottom.toFloat()
                }
            }
            visibility = View.VISIBLE
            animate().translationY(0f).setInterpolator(AccelerateDecelerateInterpolator()).setDuration(200).start()
        }
    }

    fun hideDetails() {
        // If the card sits at the bottom of its parent, shifting it by its height plus its bottom
        // margin puts its top edge at the parent's bottom, fully out of view. For example, a
        // height of 300 and a margin of 16 give a shift of 316.
        getDetailsSection().animate()
            .translationY(getDetailsSection().height.toFloat() +
                    (getDetailsSection().layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(200)
            .start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentLocationPointDetailBinding.inflate(inflater, container, false).run {
            binding = this
            root
        }
    }


    open fun getDetailsSection(): MaterialCardView = binding.detailsSection
}
