/*
 * Hosts a child VerifyMobileFragment and forwards its callbacks to the current dispatch flow when
 * that flow implements VerifyMobileNumber. The child is looked up only after the view is created,
 * so activity results that arrive earlier are dropped. The setters do nothing when the flow is not
 * a VerifyMobileNumber.
 */
package au.com.zenroto.android.feature.verifymobile

import android.content.Intent
import android.os.Bundle
import android.view.View
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.BaseDispatchFragment
import au.com.zenroto.android.feature.base.activity.flow.Flow
import au.com.zenroto.android.feature.verifymobile.model.VerifyMobileNumber

/**
 * Base dispatch fragment hosting the verify mobile view.
 */
abstract class BaseVerifyMobileFragment : BaseDispatchFragment(), VerifyMobileNumber {

    private var verifyMobileFragment: VerifyMobileFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        verifyMobileFragment = this.childFragmentManager.findFragmentById(R.id.verifyMobileView) as VerifyMobileFragment?
        verifyMobileFragment?.setAnalyticsTrackCallback(this)
    }

    /**
     * Does not call super, so only the child fragment sees the result. Marking it final keeps
     * subclasses from replacing this forwarding.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        verifyMobileFragment?.onActivityResult(requestCode, resultCode, data)
    }

    private fun getVerifyMobileNumber(): VerifyMobileNumber? {
        val flow: Flow? = dispatchManager.obtainCurrentFlow()
        return (flow as? VerifyMobileNumber)
    }

    final override fun getAnalyticsTrackRes(): Int = R.string.analytics_pl_onboarding_mobile_code_entry

    /**
     * Already Verified, go back
     */
    final override fun alreadyVerified() {
        dispatchManager.back()
    }

    final override fun setMobileNumber(number: String?) {
        getVerifyMobileNumber()?.setMobileNumber(number)
    }


    final override fun setSMSCode(code: String?) {
        getVerifyMobileNumber()?.setSMSCode(code)
    }

    /**
     * Advances the flow only on success. A false value is recorded but leaves the user on this
     * screen.
     */
    final override fun setVerified(verified: Boolean) {
        getVerifyMobileNumber()?.setVerified(verified)
        if (verified) dispatchManager.next()
    }

    /**
     * Returns null when the current flow is not a VerifyMobileNumber.
     */
    final override fun getMobileNumber(): String? {
        return getVerifyMobileNumber()?.getMobileNumber()
    }
}
