/*
 * Shows the welcome screen and sets up its buttons by whether the credential store reports a
 * logged-in user. initLayout inflates the binding, lets the layout extend under the status bar,
 * calls configButtonsOnLayout and posts a LearnMoreClickListener. configureButtons reads the
 * lateinit binding, so it must not run before initLayout assigns it. A result with request code
 * 1000 sends the user to the track activity.
 */
package au.com.zenroto.android.feature.intro

import android.content.Intent
import android.os.Bundle
import android.view.View

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.activity.BaseActivity
import au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs
import au.com.zenroto.android.feature.intro.databinding.ActivityWelcomeBinding

import javax.inject.Inject

import lambdas.LearnMoreClickListener

import listeners.LogoutCallable

open class WelcomeActivity : BaseActivity() {
    companion object {
        const val NO_FLAGS = 0
    }

    @Inject
    lateinit var credentialStore: APCredentialStore
    @Inject
    lateinit var splashPrefs: ScreenLogicPrefs
    lateinit var binding: ActivityWelcomeBinding

    @JvmField
    var navigationModel = WelcomeActivityNavigationModel()

    final override val analyticsTrackRes: Int
        get() = R.string.analytics_welcome

    final override fun configureButtons() {
        super.configureButtons()

        // Logged out: sign-up, login and skip each get a LogoutCallable with their own index, 0, 1
        // and 2. No listener is set on the continue button here.
        if (!credentialStore.isLoggedIn()) {
            binding.signUpBtn.setOnClickListener(LogoutCallable(this, 0))
            binding.loginBtn.setOnClickListener(LogoutCallable(this, 1))
            binding.skipBtn.setOnClickListener(LogoutCallable(this, 2))

        } else {
            // Logged in: hide sign-up and login, show the account email and the continue button
            binding.title.setText(R.string.intro_title_logged_in)
            binding.signUpBtn.visibility = View.GONE
            binding.loginBtn.visibility = View.GONE

            val email = credentialStore.getUsername()
            // A null or blank username leaves the email view as the layout declares it.
            if (!email.isNullOrBlank()) {
                binding.email.visibility = View.VISIBLE
                binding.email.text = email
            }

            binding.continueBtn.visibility = View.VISIBLE
            binding.continueBtn.setOnClickListener(LogoutCallable(this, 3))

        }
    }

    final override fun initLayout(savedInstanceState: Bundle?) {
        // OR-ing keeps any system UI flags that are already set.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        findViewById<View>(R.id.contentPanel)?.apply {
            setBackgroundResource(android.R.color.transparent)
        }


        configButtonsOnLayout()
        // post defers the listener until the root layout's queue runs it, after this setup
        // returns.
        binding.rootLayout.post(LearnMoreClickListener(this, 20));

    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1000 is handled, and resultCode and data are ignored.
        if (requestCode == 1000) {
            val myParcelIntent =
                HensonNavigator.gotoTrackActivity(this).build()
            // REORDER_TO_FRONT brings an existing track activity forward rather than stacking a
            // new one. overridePendingTransition(0, 0) drops the switch animation.
            myParcelIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(myParcelIntent)
            overridePendingTransition(0, 0)
            finish()
        }
    }


}
