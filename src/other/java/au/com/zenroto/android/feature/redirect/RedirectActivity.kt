/*
 * Hosts the redirect flow for one tracking number. On create it installs itself into a Toothpick
 * scope as the CollectionPointListener, hides the up button and shows RedirectFragment with the
 * tracking number from its navigation model. Child screens report a chosen address through
 * onAddSuccess, which stores it on that RedirectFragment. openRedirect starts the activity from a
 * fragment for a result, and finish plays the matching back animation.
 */
package au.com.zenroto.android.feature.redirect

import analytics.AnalyticsParams
import android.os.Bundle
import androidx.fragment.app.Fragment
import au.com.zenroto.android.feature.base.activity.BaseActivity
import au.com.zenroto.android.feature.base.activity.flow.goTo
import au.com.zenroto.android.feature.base.activity.webbrowser.NoDialogCancelUiModel
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.CollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.CollectionPointListener
import toothpick.ktp.KTP
import toothpick.ktp.binding.module

class RedirectActivity : BaseActivity(), CollectionPointListener {

    /**
     * Holds the launch values; doOnCreate hands its trackingNo to RedirectFragment.
     */
    @JvmField
    var redirectActivityNavigationModel = RedirectActivityNavigationModel()

    override val analyticsTrackRes: Int = R.string.analytics_track_redirect

    override fun onUpPressed(): Boolean {
        handleBack()
        return true
    }

    /**
     * Calls U() on the fragment manager only when I() returns exactly 1; any other result finishes
     * the activity.
     */
    override fun handleBack() {
        if (supportFragmentManager.I() == 1) {
            supportFragmentManager.U()
        } else {
            finish()
        }
    }

    override fun doOnCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_common)
        showCancelOption(
            NoDialogCancelUiModel(
                R.drawable.ic_close_white
            )
        )
        // Expose this activity as the CollectionPointListener of its scope
        KTP.openScopes("rootscope", "appscope", RedirectActivity::class.java.name)
            .installModules(module {
                bind(CollectionPointListener::class.java).toInstance(this@RedirectActivity)
            })
        showUpButton(false)

        val toolbar = supportActionBar
        // onAddSuccess later looks this fragment up with its class name as the tag.
        goTo(
            RedirectFragment.getInstance(
                redirectActivityNavigationModel.trackingNo
            )
        )
        toolbar?.h()
    }

    /**
     * Each finish, including the one from handleBack, plays the back animations paired with
     * from_left and from_right in openRedirect.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_back, R.anim.from_right_back)
    }

    override fun trackReferralPage() {
        analyticsManager.trackState(
            AnalyticsParams.of(
                getString(R.string.analytics_referral_page),
                sourceTrack
            ), analyticsTrackRes
        )
    }

    /**
     * Requires a RedirectFragment tagged with its class name; if none is found, the non-null cast
     * throws.
     */
    override fun onAddSuccess(collectionPoint: CollectionPoint) {
        val fragment = supportFragmentManager.findFragmentByTag(
            RedirectFragment::class.java.name
        ) as RedirectFragment
        fragment.selectedCollectionPoint = collectionPoint
    }

    companion object {
        /**
         * Launches with the deep link flag off and request code 2001, so the result goes back to
         * the calling fragment; the enter animation is skipped when the fragment has no activity.
         */
        fun openRedirect(fragment: Fragment, trackingNumber: String?, sourceTrack: String?) {
            val henson = HensonNavigator.gotoRedirectActivity(fragment.context)
                .sourceTrack(sourceTrack)
                .is_deep_link_flag(false)
                .TrackingNumber(trackingNumber)

            fragment.startActivityForResult(
                henson.build(),
                2001
            )
            fragment.activity?.overridePendingTransition(
                R.anim.from_left,
                R.anim.from_right
            )
        }

        const val REQUEST_CODE_BACK = 0
    }
}
