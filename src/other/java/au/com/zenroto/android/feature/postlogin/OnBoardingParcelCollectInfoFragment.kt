/*
 * Shows an information screen about parcel collection, with two tracked buttons and a set of
 * tinted icons. One button hands the "PARCEL_COLLECT" link to navigationHelper, and the other
 * opens the education activity for EducationType.PARCEL_COLLECT with a slide-up transition. Both
 * the link call and the education intent carry this fragment's sourceTrack. Because trackAction is
 * overridden, every action tracked here is reported together with that source.
 */
package au.com.zenroto.android.feature.postlogin

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.KBaseFragment
import au.com.zenroto.android.feature.base.activity.navigation.navigateToLink
import au.com.zenroto.android.feature.base.view.tintLayers
import au.com.zenroto.android.feature.education.EducationType
import au.com.zenroto.android.feature.onboarding.HensonNavigator
import au.com.zenroto.android.feature.postlogin.databinding.FragmentOnboardingParcelCollectInfoBinding
import com.jakewharton.rxbinding4.view.clicks
import unnamed.BindingLifecycles

class OnBoardingParcelCollectInfoFragment : KBaseFragment() {
    /**
     * binding is set in onCreateView and must not be read before it, so every use is in
     * onViewCreated.
     */
    private val bindingDelegate = BindingLifecycles.bindingLifecycle(this)
    private var binding: FragmentOnboardingParcelCollectInfoBinding by bindingDelegate

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingParcelCollectInfoBinding.inflate(inflater)
        return binding.root
    }

    @SuppressLint("AutoDispose")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.addParcelLockerBtn.clicks().subscribe {
            trackAction(
                R.string.analytics_button,
                R.string.analytics_parcel_collect_find
            )
            // Passes the parent fragment's class name, which is null when this fragment has no
            // parent.
            navigationHelper.navigateToLink(
                "PARCEL_COLLECT",
                true,
                true,
                null,
                parentFragment?.javaClass?.name,
                sourceTrack
            )
        }

        binding.howToBtn.clicks().subscribe {
            trackAction(
                R.string.analytics_button,
                R.string.analytics_parcel_collect_how_to_use
            )
            // With no activity, for example once detached, the click does nothing.
            activity?.let {
                it.startActivity(
                    HensonNavigator.gotoEducationActivity(it)
                        .educationType(EducationType.PARCEL_COLLECT)
                        .apply {
                            sourceTrack(sourceTrack)
                        }
                        .build()
                )
                // overridePendingTransition only affects the transition when called right after
                // startActivity, so the two calls must stay in this order.
                it.overridePendingTransition(R.anim.dialog_slide_up, android.R.anim.fade_out)
            }
        }

        // Each image gets the same blue colour, a drawable resource and the R.id.ic_background
        // layer id passed to tintLayers, and the returned drawable replaces the view's image. With
        // no context, all images keep their layout defaults.
        context?.let {
            val color = ContextCompat.getColor(it, R.color.AP_Color_Blue)

            binding.parcelCollectImage.setImageDrawable(
                binding.parcelCollectImage.tintLayers(
                    color, R.drawable.ic_ineligible_post_office_round,
                    R.id.ic_background
                )
            )
            binding.freeImage.setImageDrawable(
                binding.freeImage.tintLayers(
                    color, R.drawable.ic_round_small_marketing_tag,
                    R.id.ic_background
                )
            )
            binding.hoursImage.setImageDrawable(
                binding.hoursImage.tintLayers(
                    color, R.drawable
                        .ic_round_small_clock, R.id.ic_background
                )
            )
            binding.locationsImage.setImageDrawable(
                binding.locationsImage.tintLayers(
                    color, R.drawable.ic_round_small_location,
                    R.id.ic_background
                )
            )
            binding.packagesImage.setImageDrawable(
                binding.locationsImage.tintLayers(
                    color, R.drawable
                        .ic_round_small_medium_large_packages, R.id.ic_background
                )
            )
        }
    }

    /**
     * Every vararg id is forwarded in order through the spread operator, so a call such as
     * trackAction(analytics_button, analytics_not_now) reaches trackActionWithSource as
     * sourceTrack followed by both ids.
     */
    override fun trackAction(vararg actionResId: Int) {
        analyticsManager.trackActionWithSource(sourceTrack, *actionResId)
    }
}
