/*
 * Hosts the collection delegation flow. setUpContent loads a navigation graph with the model's
 * details and the activity's source track, then shows a cancel button that closes the screen.
 * installScopeModule binds the same details and the model's source track into the injection scope.
 * Both read the lateinit details, so details must be assigned before either runs.
 */
package au.com.zenroto.android.feature.collectiondelegation.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import au.com.zenroto.android.feature.base.ui.activity.KBaseActivity
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchManager
import au.com.zenroto.android.feature.base.ui.activity.flow.ScopeModuleBindingProvider
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.NoDialogCancelUiModel
import au.com.zenroto.android.feature.collectiondelegation.di.CollectionDelegationModule
import au.com.zenroto.android.feature.collectiondelegation.model.CollectionDelegationDetails
import au.com.zenroto.android.feature.collectiondelegation.ui.flow.CollectionDelegationFlowScope
import au.com.zenroto.android.feature.collectiondelegation.ui.flow.CollectionDelegationSourceTrack
import javax.inject.Inject
import kotlin.jvm.JvmField
import toothpick.Scope

class CollectionDelegationActivity : KBaseActivity(), CollectionDelegationFlowScope,
    ScopeModuleBindingProvider {

    @Inject
    override lateinit var dispatchManager: FragmentDispatchManager

    @JvmField var navigationModel = CollectionDelegationActivityNavigationModel()

    override fun setUpContent(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_collection_delegation)

        supportActionBar?.hide()

        // Inside apply, details resolves to the model's details. Reading it before it is assigned
        // throws.
        navigationModel.apply {
            // The source track passed to the nav graph comes from the activity, not the navigation model
            val navHostFragment =
                NavHostFragment.create(
                    R.navigation.collection_delegation_nav_graph,
                    bundleOf(
                        "details" to details,
                        "sourceTrack" to this@CollectionDelegationActivity.sourceTrack
                    )
                )
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, navHostFragment, null)
                .setPrimaryNavigationFragment(navHostFragment)
                .commit()
        }

        // Selecting this option calls onCancelOptionSelected, which finishes the activity.
        showCancelOption(NoDialogCancelUiModel(R.drawable.ic_clear))
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish, so every exit, including cancel, uses no enter animation
        // (0) and slides this screen down.
        overridePendingTransition(
            0,
            au.com.zenroto.android.feature.base.R.anim.slide_out_down
        )
    }

    override fun onCancelOptionSelected() {
        finish()
    }

    override fun installScopeModule(scope: Scope?) {
        val details = navigationModel.details
        // A null source track becomes an empty string, so the named String binding always receives
        // a non-null instance.
        val sourceTrack = navigationModel.sourceTrack ?: ""
        val module = CollectionDelegationModule()
        module.bind(CollectionDelegationDetails::class.java).toInstance(details)
        module.bind(String::class.java).withName(CollectionDelegationSourceTrack::class.java).toInstance(sourceTrack)
        // With a null scope, nothing is installed and the module is discarded.
        scope?.installModules(module)
    }
}
