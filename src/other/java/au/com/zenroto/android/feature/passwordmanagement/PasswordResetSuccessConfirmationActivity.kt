/*
 * Shows the confirmation screen after a reset, hosting PasswordResetSuccessFragment in the shared
 * single-container layout.
 */
package au.com.zenroto.android.feature.passwordmanagement

import android.os.Bundle

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.BaseActivity
import au.com.zenroto.android.feature.base.activity.flow.FragmentFlow

class PasswordResetSuccessConfirmationActivity : BaseActivity() {
    override fun initActivity(savedInstanceState: Bundle?) {

        setContentView(R.layout.activity_common)

        supportActionBar?.h()

        // The fragment is attached after the content view is set, since it needs the layout's
        // container.
        FragmentFlow.showFragment(this, PasswordResetSuccessFragment())
    }
}
