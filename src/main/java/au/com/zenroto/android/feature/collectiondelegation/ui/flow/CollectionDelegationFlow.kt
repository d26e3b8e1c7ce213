/*
 * Configures a two-screen flow made of a details screen and a form screen. Injection fills the
 * context, details and source track, and then the injected initFlow builds both screen
 * configurations and points nextFragment at the details screen. Callers read fragmentConfiguration
 * to learn which screen to show. showDelegationForm stores the generated image and switches to the
 * form screen, and reset rebuilds both screens and returns to the details screen.
 */
package au.com.zenroto.android.feature.collectiondelegation.ui.flow

import android.app.Application
import android.graphics.Bitmap
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.ui.activity.flow.BaseFlowConfiguration
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.NoDialogCancelUiModel
import au.com.zenroto.android.feature.collectiondelegation.model.CollectionDelegationDetails
import au.com.zenroto.android.feature.collectiondelegation.ui.CollectionDelegationDetailsFragment
import au.com.zenroto.android.feature.collectiondelegation.ui.CollectionDelegationFormFragment
import javax.inject.Inject
import toothpick.InjectConstructor

@InjectConstructor
class CollectionDelegationFlow : BaseFlowConfiguration() {

    @Inject
    lateinit var context: Application

    @Inject
    lateinit var collectionDelegationDetails: CollectionDelegationDetails

    @CollectionDelegationSourceTrack
    @Inject
    lateinit var sourceTrack: String

    /**
     * Once initFlow has run, this always refers to either detailsFragment or formFragment.
     */
    private lateinit var nextFragment: FragmentConfiguration

    private lateinit var detailsFragment: FragmentConfiguration
    private lateinit var formFragment: FragmentConfiguration

    /**
     * Set only by showDelegationForm; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var collectionImage: Bitmap

    /**
     * Method injection runs after field injection, so collectionDelegationDetails and sourceTrack
     * are already set when this builds the bundles.
     */
    @Inject
    fun initFlow() {
        detailsFragment = FragmentConfiguration.Builder()
            .fragment(CollectionDelegationDetailsFragment().apply {
                // The details screen receives the injected details and source track under the keys
                // details and sourceTrack.
                arguments = bundleOf("details" to collectionDelegationDetails,
                                     "sourceTrack" to sourceTrack)
            })
            .showCancelOption(
                NoDialogCancelUiModel(
                    R.drawable.ic_close
                )
            )
            .showUpButton(false)
            .backAnimation(Pair(R.anim.slide_in_left, R.anim.slide_out_right))
            .clearBackStack(true)
            .showActionBar(true)
            .build()

        // The form screen's source track is built from fixed resource ids rather than the injected
        // sourceTrack. It is the same pair that DetailsStateObserver passes when it navigates.
        val formSource = AnalyticsUtil.buildStateFromResIds(context, R.string.cd_state_LandingPage, R.string.cd_event_loadNew)
        formFragment = FragmentConfiguration.Builder()
            .fragment(CollectionDelegationFormFragment().apply {
                arguments = bundleOf("sourceTrack" to formSource)
            })
            .showCancelOption(
                NoDialogCancelUiModel(
                    R.drawable.ic_close
                )
            )
            .animation(Pair(R.anim.slide_in_right, R.anim.slide_out_left))
            .clearBackStack(false)
            .showActionBar(true)
            .build()

        // Setup initial fragment
        nextFragment = detailsFragment
    }

    override val fragmentConfiguration: FragmentConfiguration
        get() = nextFragment

    /**
     * This uses an equality check between configurations. reset creates new objects but also
     * reassigns nextFragment to the new detailsFragment, so the check stays true after a rebuild.
     */
    override val isFirstScreen: Boolean
        get() = (nextFragment == detailsFragment)

    /**
     * Creates fresh fragment instances each time, while collectionImage keeps whatever value it
     * last had.
     */
    override fun reset() {
        // Rebuild fragments
        initFlow()
    }

    /**
     * This only changes which configuration is reported; it does not navigate by itself.
     */
    fun showDelegationForm(image: Bitmap) {
        collectionImage = image
        nextFragment = formFragment
    }
}
