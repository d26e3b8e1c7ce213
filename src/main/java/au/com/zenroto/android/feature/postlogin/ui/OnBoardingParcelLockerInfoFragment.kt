/*
 * Shows a parcel-locker onboarding screen inside a parent fragment, mirroring the parcel-collect
 * screen but with locker resources and a cyber grape tint. The view binding inflated in
 * onCreateView is used by onViewCreated to wire both buttons and set the step images. Scan and
 * learn-more clicks each log an analytics action via trackAction before opening the
 * add-collection-point flow or the education screen. Both navigations pass along the inherited
 * sourceTrack.
 */
package au.com.zenroto.android.feature.postlogin.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import au.com.zenroto.android.feature.base.ui.activity.KBaseFragment
import au.com.zenroto.android.feature.base.ui.view.tintLayerDrawable
import au.com.zenroto.android.feature.education.model.EducationType
import au.com.zenroto.android.feature.postlogin.R
import au.com.zenroto.android.feature.postlogin.databinding.FragmentOnboardingParcelLockerInfoBinding
import com.jakewharton.rxbinding4.view.clicks

class OnBoardingParcelLockerInfoFragment : KBaseFragment() {

    /**
     * Set in onCreateView before onViewCreated reads it.
     */
    private var binding by bindingLifecycle<FragmentOnboardingParcelLockerInfoBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOnboardingParcelLockerInfoBinding.inflate(inflater)
        return binding.root
    }

    @SuppressLint("AutoDispose")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.scanButton.clicks().subscribe {
            trackAction(R.string.analytics_button, R.string.analytics_parcel_locker_search)
            // "PARCEL_LOCKER" chooses the collection point kind; the parent fragment's class name,
            // or null without a parent, goes along with sourceTrack.
            navigationHelper.gotoAddCollectionPointActivity("PARCEL_LOCKER", true, true, null,
                    this@OnBoardingParcelLockerInfoFragment.parentFragment?.javaClass?.name, sourceTrack)
        }

        binding.learnMoreButton.clicks().subscribe {
            trackAction(R.string.analytics_button, R.string.analytics_parcel_locker_what_is)
            // If the fragment has no activity when the click arrives, only the analytics action is
            // recorded.
            activity?.let{ safeActivity ->
                val goto = HensonNavigator.gotoEducationActivity(safeActivity)
                        .educationType(EducationType.PARCEL_LOCKER)
                goto.sourceTrack(sourceTrack)
                safeActivity.startActivity(goto.build())
                // Called after startActivity so the education screen slides in from the bottom
                // over a fade-out.
                safeActivity.overridePendingTransition(R.anim.activity_slide_in_bottom, android.R.anim.fade_out)
            }
        }

        // Runs only while a context is available; all images share one tint color applied to the
        // layer with id tint_layer_drawable_id.
        context?.let {
            val iconTintColor = it.getColor(R.color.ap_cyber_grape)
            binding.parcelLockerIcon.setImageDrawable(binding.parcelLockerIcon.tintLayerDrawable(iconTintColor, R.drawable.illus_mini_parcel_locker, R.id.tint_layer_drawable_id))
            binding.onboardingStep1.setImageDrawable(binding.onboardingStep1.tintLayerDrawable(iconTintColor, R.drawable.illus_ue_qr_code_graphic, R.id.tint_layer_drawable_id))
            binding.onboardingStep2.setImageDrawable(binding.onboardingStep2.tintLayerDrawable(iconTintColor, R.drawable.illus_ue_worldapp_graphic, R.id.tint_layer_drawable_id))
            binding.onboardingStep3.setImageDrawable(binding.onboardingStep3.tintLayerDrawable(iconTintColor, R.drawable.illus_ue_scan_parcel, R.id.tint_layer_drawable_id))
            binding.onboardingStep4.setImageDrawable(binding.onboardingStep3.tintLayerDrawable(iconTintColor, R.drawable.illus_ue_parcel_locker_2, R.id.tint_layer_drawable_id))
        }

    }

    /**
     * Passes sourceTrack and every given resource id to the analytics manager as one named action.
     */
    override fun trackAction(vararg actionResId: Int) {
        analyticsManager.trackNamedAction(sourceTrack, *actionResId)
    }
}
