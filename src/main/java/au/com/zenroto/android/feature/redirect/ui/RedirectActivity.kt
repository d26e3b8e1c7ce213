/*
 * Hosts the redirect flow. launch starts this activity for a result, passing the tracking number
 * and source track. setUpContent binds the activity as the CollectionPointListener in a Toothpick
 * scope, then shows a RedirectFragment that receives the tracking number. Address screens report
 * back through onAddSuccess, which hands the address to that RedirectFragment. The enter and exit
 * animations mirror each other.
 */
package au.com.zenroto.android.feature.redirect.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.NoDialogCancelUiModel
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPointListener
import au.com.zenroto.android.feature.redirect.R
import toothpick.ktp.KTP
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

class RedirectActivity : BaseActivity(), CollectionPointListener {
    @kotlin.jvm.JvmField
    var redirectActivityNavigationModel: RedirectActivityNavigationModel =
        RedirectActivityNavigationModel()

    companion object {
        const val defaultCode = 0

        fun launch(fragment: Fragment, trackingNumber: String?, sourceTrack: String?) {
            val intentBuilder = HensonNavigator.gotoRedirectActivity(fragment.context)
                .trackingNumber(trackingNumber)
                .isDeeplink(false)
            intentBuilder.setSourceTrack(sourceTrack)
            // Request code 2001 identifies this flow's result to the launching fragment.
            fragment.startActivityForResult(intentBuilder.build(), 2001)
            fragment.activity?.overridePendingTransition(
                R.anim.push_up_in,
                R.anim.fade_out_top
            )
        }
    }

    override fun onBackPressed() {
        navigateBack()
    }

    private fun navigateBack() {
        // Exactly one back-stack entry is popped; with none, or with two or more, the activity
        // finishes.
        if (supportFragmentManager.backStackEntryCount ==1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun setUpContent(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_collection_point)
        showCancelOption(NoDialogCancelUiModel(R.drawable.ic_close))

        // The binding is installed in a scope named after this class, so objects injected from
        // that scope receive this activity as their CollectionPointListener.
        KTP.openScopes("rootscope", "appscope", RedirectActivity::class.java.name)
            .installModules(module {
                bind<CollectionPointListener>().toInstance(this@RedirectActivity)
            })

        showUpButton(false)

        // Fetch the tracking no from the state
        val trackingNo = redirectActivityNavigationModel.trackingNo

        next(
            RedirectFragment().apply {
                arguments = Bundle().apply {
                    putString("trackingNumber", trackingNo)
                }
            }
        )

        supportActionBar?.hide()
    }

    override fun trackScreenState() {
        analyticsManager.trackStateResIdsWithData(
            mapOf(getString(R.string.app_section_name) to sourceTrack.orEmpty()),
            analyticsTrackRes
        )
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in_top, R.anim.push_down_out)
    }

    override val analyticsTrackRes: Int = R.string.analytics_redirect_start

    /**
     * Requires a RedirectFragment registered with its class name as tag; otherwise the cast
     * throws.
     */
    override fun onAddSuccess(deliveryAddress: CollectionPoint?) {
        val fragment =
            supportFragmentManager.findFragmentByTag(RedirectFragment::class.java.name)
        (fragment as RedirectFragment).apply {
            this.selectedPoint = deliveryAddress
        }
    }
}
