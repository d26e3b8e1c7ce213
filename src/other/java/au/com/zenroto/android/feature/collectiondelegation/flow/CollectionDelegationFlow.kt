/*
 * Defines a two-screen collection delegation flow, with a details screen and a form screen, each
 * held as a FragmentConfiguration. initFlow is an injected method, so it runs after the field
 * injection it depends on (collectionDelegationDetails, sourceTrack, context). The flow starts on
 * the details screen. showDelegationForm stores the image and switches getFragmentConfiguration to
 * the form. reset rebuilds both screens and points back at details.
 */
package au.com.zenroto.android.feature.collectiondelegation.flow

import android.app.Application
import android.graphics.Bitmap
import androidx.core.os.bundleOf
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.activity.flow.BackActionHelper
import au.com.zenroto.android.feature.base.activity.flow.BaseFlowConfiguration
import au.com.zenroto.android.feature.base.activity.webbrowser.NoDialogCancelUiModel
import au.com.zenroto.android.feature.collectiondelegation.CollectionDelegationDetailsFragment
import au.com.zenroto.android.feature.collectiondelegation.CollectionDelegationFormFragment
import au.com.zenroto.android.feature.collectiondelegation.model.CollectionDelegationDetails
import javax.inject.Inject
import toothpick.InjectConstructor

@InjectConstructor
open class CollectionDelegationFlow : BaseFlowConfiguration() {

    private lateinit var detailsFragment: FragmentConfiguration
    private lateinit var formFragment: FragmentConfiguration
    /**
     * The screen that getFragmentConfiguration hands out, and the value isFirstScreen compares
     * against detailsFragment.
     */
    private lateinit var nextFragment: FragmentConfiguration

    @Inject
    lateinit var collectionDelegationDetails: CollectionDelegationDetails


    @CollectionDelegationSourceTrack
    @Inject
    lateinit var sourceTrack: String

    @Inject
    lateinit var context: Application

    /**
     * Assigned only in showDelegationForm, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var collectionImage:Bitmap

    override fun getFragmentConfiguration(): FragmentConfiguration {
        return nextFragment
    }

    @Inject
    fun initFlow() {
        val details = CollectionDelegationDetailsFragment()
        details.arguments = bundleOf("details" to collectionDelegationDetails,
            "sourceTrack" to sourceTrack)
        // The details screen clears the back stack and hides the up button, which makes it the
        // flow's starting screen.
        detailsFragment = FragmentConfiguration.Builder()
            .fragment(details)
            .showCancelOption(NoDialogCancelUiModel(R.drawable.ic_cross_white))
            .showUpButton(false)
            .backAnimation(androidx.core.util.Pair(R.anim.from_left_back, R.anim.from_right_back))
            .clearBackStack(true)
            .showActionBar(true)
            .build()
        val form = CollectionDelegationFormFragment()
        // The form's track name is built from the feature and form string resources instead of
        // reusing the injected sourceTrack.
        form.arguments = bundleOf("sourceTrack" to AnalyticsUtil.buildTrackName(context,
            R.string.analytics_collection_delegation,
            R.string.analytics_collection_delegation_form))
        formFragment = FragmentConfiguration.Builder()
            .fragment(form)
            .showCancelOption(NoDialogCancelUiModel(R.drawable.ic_cross_white))
            .animation(androidx.core.util.Pair(R.anim.from_left, R.anim.from_right))
            .clearBackStack(false)
            .showActionBar(true)
            .build()
        nextFragment = detailsFragment
    }

    override fun reset() {
        // Creates fresh fragment instances and returns nextFragment to details, while
        // collectionImage keeps its last value.
        initFlow()
    }

    override fun isFirstScreen(): Boolean {
        // Becomes false after showDelegationForm and stays false until initFlow runs again.
        return nextFragment == detailsFragment
    }

    fun showDelegationForm(image: Bitmap) {
        collectionImage = image
        nextFragment = formFragment
    }

    override fun onBackAction() {
        BackActionHelper.handleBackAction(this)
    }


}
