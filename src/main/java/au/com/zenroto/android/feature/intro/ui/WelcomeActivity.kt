/*
 * Shows the welcome screen in one of two forms, chosen by whether credentialStore reports a login.
 * Signed out, it wires the sign-up, login and skip buttons; signed in, it swaps the title, hides
 * the sign-up and login buttons, shows the stored name and adds a continue button. setUpContent
 * inflates the binding, hides the app bar and posts an entry animation that fades and slides in
 * the root layout and, as it starts, the buttons of the matching branch. setupViews reads binding,
 * so it must run after setUpContent has assigned it. A result with request code 1000 moves on to
 * the track screen and closes this one.
 */
package au.com.zenroto.android.feature.intro.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity
import au.com.zenroto.android.feature.base.ui.activity.sharedprefs.ScreenLogicPrefs
import au.com.zenroto.android.feature.intro.ui.databinding.ActivityWelcomeBinding
import app.welcome.listeners.WelcomeClickListener
import javax.inject.Inject
import kotlin.jvm.JvmField

class WelcomeActivity : BaseActivity() {

    @Inject lateinit var credentialStore: APCredentialStore
    @Inject lateinit var splashPrefs: ScreenLogicPrefs

    /**
     * Assigned in setUpContent; being lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityWelcomeBinding
    override val analyticsTrackRes: Int = R.string.state_welcome

    @JvmField
    var navigationModel = WelcomeActivityNavigationModel()

    override fun setupViews() {
        super.setupViews()
        if (!credentialStore.isLoggedIn()) {
            // Every listener gets this activity and its own integer code, 0 to 3, one per button.
            binding.signUpBtn.setOnClickListener(WelcomeClickListener(this, 0))
            binding.loginBtn.setOnClickListener(WelcomeClickListener(this, 1))
            binding.skipBtn.setOnClickListener(WelcomeClickListener(this, 2))
        } else {
            binding.title.setText(R.string.txtWelcomeLoggedIn)
            binding.signUpBtn.visibility = View.GONE
            binding.loginBtn.visibility = View.GONE
            val userName = credentialStore.getUsername()
            // A null or blank name leaves email at its layout visibility, so an empty name is never
            // shown.
            if (userName != null && !userName.isBlank()) {
                binding.email.text = userName
                binding.email.visibility = View.VISIBLE
            }
            binding.continueBtn.visibility = View.VISIBLE
            binding.continueBtn.setOnClickListener(WelcomeClickListener(this, 3))
        }
    }


    override fun setUpContent(savedInstanceState: Bundle?) {
        // Adds the fullscreen-layout flag with or, keeping any flags already set, so content is
        // laid out behind the status bar.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar is looked up by id and may be absent, hence the safe call; its background is
        // made transparent.
        val toolbar : View? = findViewById<View>(au.com.zenroto.android.feature.base.R.id.toolbar)
        toolbar?.setBackgroundResource(android.R.color.transparent)
        appBarLayout.visibility = View.GONE
        // Posting defers the animation until rootLayout has been attached and laid out, so the
        // animator starts from the view's actual state.
        binding.rootLayout.post(Runnable {
            fun doShowEnterAnimation() {
                // Animates rootLayout to fully opaque at its laid-out position over 500 ms; the
                // child animations are launched from onAnimationStart, not queued after this one
                // ends.
                ViewCompat.animate(binding.rootLayout).alpha(1f).translationY(0f).setDuration(500L).setInterpolator(
                    DecelerateInterpolator()).setListener(object : ViewPropertyAnimatorListener {
                    public override fun onAnimationCancel(view: View) {}

                    public override fun onAnimationEnd(view: View) {}

                    // The children start when rootLayout starts, staggered by delay. Signed out, the delays
                    // are 200, 400 and 500 ms; signed in, they are 300 and 500 ms. Each child runs
                    // 350 ms, so the last one ends at 850 ms, while rootLayout ends at 500 ms.
                    public override fun onAnimationStart(view: View) {
                        ViewCompat.animate(binding!!.title).alpha(1.0f).setDuration(350L)
                            .setInterpolator(DecelerateInterpolator()).start()
                        // Picks the same branch as setupViews, so only the views configured for
                        // the current login state are animated in.
                        if (!credentialStore!!.isLoggedIn())
                        {
                            ViewCompat.animate(binding!!.signUpBtn).translationY(0.0f).alpha(1.0f)
                                .setStartDelay(200L).setDuration(350L)
                                .setInterpolator(DecelerateInterpolator()).start()

                            ViewCompat.animate(binding!!.loginBtn).translationY(0.0f).alpha(1.0f)
                                .setStartDelay(400L).setDuration(350L)
                                .setInterpolator(DecelerateInterpolator()).start()

                            ViewCompat.animate(binding!!.skipBtn).translationY(0.0f).alpha(1.0f)
                                .setStartDelay(500L).setDuration(350L)
                                .setInterpolator(DecelerateInterpolator()).start()
                        }
                        else
                        {
                            ViewCompat.animate(binding!!.email).translationY(0.0f).alpha(1.0f)
                                .setStartDelay(300L).setDuration(350L)
                                .setInterpolator(DecelerateInterpolator()).start()

                            ViewCompat.animate(binding!!.continueBtn).translationY(0.0f).alpha(1.0f)
                                .setStartDelay(500L).setDuration(350L)
                                .setInterpolator(DecelerateInterpolator()).start()
                        }
                    }
                }).start()
            }
            doShowEnterAnimation()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1000 is acted on; any other code goes to super and nothing more.
        when (requestCode) {
            1000 -> {
                val intent: Intent = HensonNavigator.gotoTrackActivity(this).build()
                // REORDER_TO_FRONT brings an existing track screen forward instead of stacking a
                // new instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivity(intent)
                // Zero resources turn off the transition animation, and finish removes the welcome
                // screen from the back stack.
                overridePendingTransition(0, 0)
                finish()
            }
        }
    }
}
