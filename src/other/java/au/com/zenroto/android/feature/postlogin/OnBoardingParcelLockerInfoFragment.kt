/*
 * Shows the parcel locker onboarding info screen and wires its two buttons, each recording an
 * analytics action before it navigates. The add button asks navigationHelper to go to the
 * "PARCEL_LOCKER" destination. The how-to button starts the education activity for the parcel
 * locker type with a slide-up transition. Five image views get their vector drawables with one
 * layer tinted purple. Both click handlers go through the trackAction override, so every action
 * logged here carries sourceTrack.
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
import au.com.zenroto.android.feature.base.activity.navigation.navigateTo
import au.com.zenroto.android.feature.base.view.tintLayers
import au.com.zenroto.android.feature.education.EducationType
import au.com.zenroto.android.feature.onboarding.HensonNavigator
import au.com.zenroto.android.feature.postlogin.databinding.FragmentOnboardingParcelLockerInfoBinding
import com.jakewharton.rxbinding4.view.clicks
import unnamed.BindingLifecycles

class OnBoardingParcelLockerInfoFragment : KBaseFragment() {
    /**
     * The delegate is tied to this fragment, and the binding property below reads and writes
     * through it.
     */
    private val bindingDelegate = BindingLifecycles.bindingLifecycle(this)

    /**
     * This is assigned in onCreateView, and onViewCreated reads it, so the code relies on Android
     * calling onCreateView first.
     */
    var binding: FragmentOnboardingParcelLockerInfoBinding by bindingDelegate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflate call gets no parent container, so the root comes back unattached and the
        // fragment framework adds it to the hierarchy.
        binding = FragmentOnboardingParcelLockerInfoBinding.inflate(inflater)
        return binding.root
    }

    @SuppressLint("AutoDispose")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // clicks() emits once per tap, and each emission records the analytics action before
        // navigation starts.
        binding.addParcelLockerBtn.clicks().subscribe(
            {
                trackAction(
                    R.string.analytics_button,
                    R.string.analytics_parcel_locker_find
                )
                navigationHelper.navigateTo(
                    "PARCEL_LOCKER",
                    true,
                    true,
                    null,
                    parentFragment?.javaClass?.name,
                    sourceTrack
                )
            }
        )
        binding.howToBtn.clicks().subscribe(
            {
                trackAction(
                    R.string.analytics_button,
                    R.string.analytics_parcel_locker_how_to_use
                )
                // If the fragment has no activity, for example after it is detached, the tap does
                // nothing: neither the launch nor the transition runs.
                activity?.let {
                    it.startActivity(
                        HensonNavigator.gotoEducationActivity(it)
                            .withType(EducationType.PARCEL_LOCKER)
                            .sourceTrack(sourceTrack)
                            .build()
                    )
                    // This call comes after startActivity so that the transition applies to the
                    // launch just made.
                    it.overridePendingTransition(R.anim.dialog_slide_up, android.R.anim.fade_out)
                }
            }
        )

        // With no context, the images keep the drawables set in the layout; otherwise the purple
        // colour is resolved once and reused for all five images.
        context?.let {
            val purple = ContextCompat.getColor(it, R.color.AP_Color_Purple)
            binding.parcelLockerImage.setImageDrawable(
                binding.parcelLockerImage.tintLayers(
                    tintColor = purple,
                    vectorId = R.drawable.ic_ineligible_parcel_locker_round,
                    tintLayerId = R.id.ic_background
                )
            )
            binding.freeImage.setImageDrawable(
                binding.freeImage.tintLayers(
                    tintColor = purple,
                    vectorId = R.drawable.ic_round_small_marketing_tag,
                    tintLayerId = R.id.ic_background
                )
            )
            binding.hoursImage.setImageDrawable(
                binding.hoursImage.tintLayers(
                    tintColor = purple,
                    vectorId = R.drawable.ic_round_small_clock,
                    tintLayerId = R.id.ic_background
                )
            )
            binding.locationsImage.setImageDrawable(
                binding.locationsImage.tintLayers(
                    tintColor = purple,
                    vectorId = R.drawable.ic_round_small_location,
                    tintLayerId = R.id.ic_background
                )
            )
            binding.packagesImage.setImageDrawable(
                binding.locationsImage.tintLayers(
                    tintColor = purple,
                    vectorId = R.drawable.ic_round_small_medium_packages,
                    tintLayerId = R.id.ic_background
                )
            )
        }
    }

    /**
     * The vararg ids are spread to analyticsManager in order after sourceTrack, for example
     * (sourceTrack, analytics_button, analytics_parcel_locker_find).
     */
    override fun trackAction(vararg actionResId: Int) {
        analyticsManager.trackAction(sourceTrack, *actionResId)
    }
}
