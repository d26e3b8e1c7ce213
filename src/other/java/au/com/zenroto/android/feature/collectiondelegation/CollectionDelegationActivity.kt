/*
 * Hosts the collection delegation flow. showContent inflates a common layout, builds a
 * NavHostFragment for the collection delegation graph with the details and source track as its
 * start arguments, and places it in the content pane. installScopeModule binds the same details
 * and a source track string into the Toothpick scope, so injected flow classes see the same
 * values. Both read navigationModel, so its details must be set before either runs.
 */
package au.com.zenroto.android.feature.collectiondelegation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.navigation.fragment.NavHostFragment
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.KBaseActivity
import au.com.zenroto.android.feature.base.activity.flow.FragmentDispatchManager
import au.com.zenroto.android.feature.base.activity.flow.ScopeModuleBindingProvider
import au.com.zenroto.android.feature.base.activity.webbrowser.NoDialogCancelUiModel
import au.com.zenroto.android.feature.collectiondelegation.flow.CollectionDelegationFlowScope
import au.com.zenroto.android.feature.collectiondelegation.flow.CollectionDelegationSourceTrack
import au.com.zenroto.android.feature.collectiondelegation.injection.CollectionDelegationModule
import au.com.zenroto.android.feature.collectiondelegation.model.CollectionDelegationDetails
import javax.inject.Inject
import kotlin.jvm.JvmField
import toothpick.Scope

class CollectionDelegationActivity : KBaseActivity(), CollectionDelegationFlowScope,
    ScopeModuleBindingProvider {

    /**
     * Reading details before it is assigned throws, because details is lateinit in the navigation
     * model.
     */
    @JvmField
    var navigationModel = CollectionDelegationActivityNavigationModel()

    @Inject
    override lateinit var dispatchManager: FragmentDispatchManager

    override fun closeFlow() {
        // Closing the flow goes through finish, so it gets the same slide-down exit as any other
        // close.
        finish()
    }

    override fun showContent(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_common)
        supportActionBar?.h()
        val navHostFragment = NavHostFragment.create(
            R.navigation.collectiondelegation_nav_graph,
            bundleOf(
                "details" to navigationModel.details,
                "sourceTrack" to sourceTrack
            )
        )
        // The nav host goes into R.id.contentPane from activity_common, so setContentView above
        // must run first.
        supportFragmentManager.commit {
            k(R.id.contentPane, navHostFragment, null)
            m(navHostFragment)
        }
        showCancelOption(NoDialogCancelUiModel(R.drawable.ic_cross_white))
    }

    override fun finish() {
        super.finish()
        // No enter animation; the closing screen slides down
        overridePendingTransition(0, R.anim.dialog_slide_down)
    }
    override fun hasBackNavigation() = false

    override fun installScopeModule(scope: Scope) {
        val moduleInstaller = this.navigationModel
        val details = moduleInstaller.details
        // A null source track becomes an empty string, the same default that
        // CollectionDelegationDetailsFragmentArgs uses when the key is absent.
        val sourceTrack = moduleInstaller.sourceTrack ?: ""
        val module = CollectionDelegationModule()
        module.bind(CollectionDelegationDetails::class.java).toInstance(details)
        // A named binding keeps this String apart from any other String bound in the same scope.
        module.bind(String::class.java)
            .withName(CollectionDelegationSourceTrack::class.java)
            .toInstance(sourceTrack)
        scope.installModules(module)
    }
}
