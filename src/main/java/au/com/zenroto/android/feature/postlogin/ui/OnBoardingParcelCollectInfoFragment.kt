/*
 * Shows a parcel-locker onboarding screen, parallel to the locker screen, with a scan button, a
 * learn-more button and tinted step illustrations. onCreateView inflates the view binding, and
 * onViewCreated then uses it to wire clicks and set images, so inflation must happen first. Each
 * click first records an analytics action through trackAction, then navigates: scan opens the
 * add-collection-point flow and learn-more opens the education screen. Both paths carry the
 * inherited sourceTrack value.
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
import au.com.zenroto.android.feature.postlogin.databinding.FragmentOnboardingParcelCollectInfoBinding
import com.jakewharton.rxbinding4.view.clicks

class OnBoardingParcelCollectInfoFragment : KBaseFragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated, so the binding is only used while the
     * view exists.
     */
    private var binding by bindingLifecycle<FragmentOnboardingParcelCollectInfoBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOnboardingParcelCollectInfoBinding.inflate(inflater)
        return binding.root
    }

    @SuppressLint("AutoDispose")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.scanButton.clicks().subscribe {
            trackAction(R.string.analytics_button, R.string.analytics_parcel_collect_search)
            // The type string "PARCEL_COLLECT" selects the collection point kind; the parent
            // fragment's class name is passed, or null when this fragment has no parent.
            navigationHelper.gotoAddCollectionPointActivity(
                "PARCEL_COLLECT", true, true,
                null,
                this@OnBoardingParcelCollectInfoFragment.parentFragment?.javaClass?.name,
                sourceTrack
            )
        }

        binding.learnMoreButton.clicks().subscribe {
            trackAction(R.string.analytics_button, R.string.analytics_parcel_collect_what_is)
            // When the fragment is detached and activity is null, the click only records analytics
            // and no screen opens.
            activity?.let{ safeActivity ->
                val goto = HensonNavigator.gotoEducationActivity(safeActivity)
                    .educationType(EducationType.PARCEL_COLLECT)
                goto.sourceTrack(sourceTrack)
                safeActivity.startActivity(goto.build())
                // Must run right after startActivity so the education screen slides up from the
                // bottom while this one fades out.
                safeActivity.overridePendingTransition(R.anim.activity_slide_in_bottom, android.R.anim.fade_out)
            }
        }

        // Tinting is skipped without a context; every illustration uses the same carmine color,
        // applied to the drawable layer identified by tint_layer_drawable_id.
        context?.let {
            val iconTintColor = it.getColor(R.color.ap_deep_carmine)
            binding.parcelCollectIcon.setImageDrawable(binding.parcelCollectIcon.tintLayerDrawable(iconTintColor, R.drawable.illus_mini_parcel_collection, R.id.tint_layer_drawable_id))
            binding.onboardingStep1.setImageDrawable(binding.onboardingStep1.tintLayerDrawable(iconTintColor, R.drawable.illus_ue_qr_code_graphic, R.id.tint_layer_drawable_id))
            binding.onboardingStep2.setImageDrawable(binding.onboardingStep2.tintLayerDrawable(iconTintColor, R.drawable.illus_ue_worldapp_graphic, R.id.tint_layer_drawable_id))
            binding.onboardingStep3.setImageDrawable(binding.onboardingStep3.tintLayerDrawable(iconTintColor, R.drawable.illus_ue_scan_parcel, R.id.tint_layer_drawable_id))
            binding.onboardingStep4.setImageDrawable(binding.onboardingStep3.tintLayerDrawable(iconTintColor, R.drawable.illus_ue_collect_code, R.id.tint_layer_drawable_id))
        }

    }

    /**
     * Forwards sourceTrack together with all the given string resource ids to the analytics
     * manager as a single named action.
     */
    override fun trackAction(vararg actionResId: Int) {
        analyticsManager.trackNamedAction(sourceTrack, *actionResId)
    }

}
