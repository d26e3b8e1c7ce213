/*
 * Base fragment that hosts a child VerifyMobileFragment and relays its callbacks to the current
 * dispatch flow. Once the view exists, it looks up the child by id and registers itself as the
 * child's analytics callback, and activity results go straight to the child. Each
 * VerifyMobileNumber call reaches the current flow only when that flow implements the interface,
 * otherwise it is silently skipped. A true verification advances the dispatcher, and an already
 * verified number steps back.
 */
package au.com.zenroto.android.feature.verifymobile.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import au.com.zenroto.android.feature.base.ui.activity.BaseDispatchFragment
import au.com.zenroto.android.feature.verifymobile.model.VerifyMobileNumber

abstract class BaseVerifyMobileFragment : BaseDispatchFragment(), VerifyMobileNumber {

    private var verifyMobileFragment: VerifyMobileFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        verifyMobileFragment =
            childFragmentManager.findFragmentById(R.id.verify_mobile_fragment) as VerifyMobileFragment?
        verifyMobileFragment?.analyticsTrackCallback = this
    }

    /**
     * Super is not called; when the child was not found, the result is dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        verifyMobileFragment?.onActivityResult(requestCode, resultCode, data)
    }

    /*
     * VerifyMobileNumber interface functions
     */
    override fun setVerified(isVerified: Boolean) {
        getVerifyMobileNumber()?.setVerified(isVerified)
        // False is still passed to the flow but leaves the current step in place.
        if (isVerified) {
            dispatchManager.next()
        }
    }

    override fun setSMSCode(code: String?) {
        getVerifyMobileNumber()?.setSMSCode(code)
    }

    override fun alreadyVerified() {
        // Moves the dispatcher back without telling the flow anything.
        dispatchManager.back()
    }

    override var mobileNumber: String?
        get() = getVerifyMobileNumber()?.mobileNumber
        set(value) {
            getVerifyMobileNumber()?.mobileNumber = value
        }

    // flow currently obtained has to be of type VerifyMobileNumber for use in fragment
    private fun getVerifyMobileNumber(): VerifyMobileNumber? =
        dispatchManager.obtainCurrentFlow() as? VerifyMobileNumber

    // #AnalyticsTrack
    override val analyticsTrackRes: Int get() = R.string.analytics_checkout_verify
}
