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

/**
 * The controls shown depend on whether the credential store reports a signed-in user. The same
 * check is repeated in the enter animation so that only the controls left visible are animated.
 */
class WelcomeActivity : BaseActivity() {

    @Inject lateinit var credentialStore: APCredentialStore
    @Inject lateinit var splashPrefs: ScreenLogicPrefs

    lateinit var binding: ActivityWelcomeBinding
    override fun getAnalyticsTrackRes(): Int = R.string.state_welcome

    @JvmField
    var navigationModel = WelcomeActivityNavigationModel()

    override fun setupViews() {
        super.setupViews()
        if (!credentialStore.isLoggedIn()) {
            // Each control gets its own index for WelcomeClickListener: 0 to 2 here and 3 in the
            // signed-in branch.
            binding.i.setOnClickListener(WelcomeClickListener(this, 0))
            binding.f.setOnClickListener(WelcomeClickListener(this, 1))
            binding.j.setOnClickListener(WelcomeClickListener(this, 2))
        } else {
            binding.b.setText(R.string.txtWelcomeLoggedIn)
            binding.i.visibility = View.GONE
            binding.f.visibility = View.GONE
            val userName = credentialStore.getUserName()
            // A null or blank name leaves e at its layout visibility, so an empty name is never
            // shown.
            if (userName != null && !userName.isBlank()) {
                binding.e.text = userName
                binding.e.visibility = View.VISIBLE
            }
            binding.d.visibility = View.VISIBLE
            binding.d.setOnClickListener(WelcomeClickListener(this, 3))
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        // OR-ing keeps any system UI flags already set and adds full-screen layout.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // binding is lateinit, so reading it before this assignment throws.
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar : View? = findViewById<View>(au.com.zenroto.android.feature.base.R.id.toolbar)
        toolbar?.setBackgroundResource(android.R.color.transparent)
        appBarLayout.visibility = View.GONE
        // post runs the animation on a later pass of the UI loop, after the content view set above
        // is in place.
        binding.h.post(Runnable {
            fun doShowEnterAnimation() {
                ViewCompat.animate(binding.h).alpha(1f).translationY(0f).setDuration(500L).setInterpolator(
                    DecelerateInterpolator()).setListener(object : ViewPropertyAnimatorListener {
                    public override fun onAnimationCancel(view: View) {}

                    public override fun onAnimationEnd(view: View) {}

                    // The children start when h starts, staggered by delay. Signed out, the delays
                    // are 200, 400 and 500 ms; signed in, they are 300 and 500 ms. Each child runs
                    // 350 ms, so the last one ends at 850 ms, while h ends at 500 ms.
                    public override fun onAnimationStart(view: View) {
                        ViewCompat.animate(binding!!.b).alpha(1.0f).setDuration(350L)
                            .setInterpolator(DecelerateInterpolator()).start()
                        if (!credentialStore!!.isLoggedIn())
                        {
                            ViewCompat.animate(binding!!.i).translationY(0.0f).alpha(1.0f)
                                .setStartDelay(200L).setDuration(350L)
                                .setInterpolator(DecelerateInterpolator()).start()

                            ViewCompat.animate(binding!!.f).translationY(0.0f).alpha(1.0f)
                                .setStartDelay(400L).setDuration(350L)
                                .setInterpolator(DecelerateInterpolator()).start()

                            ViewCompat.animate(binding!!.j).translationY(0.0f).alpha(1.0f)
                                .setStartDelay(500L).setDuration(350L)
                                .setInterpolator(DecelerateInterpolator()).start()
                        }
                        else
                        {
                            ViewCompat.animate(binding!!.e).translationY(0.0f).alpha(1.0f)
                                .setStartDelay(300L).setDuration(350L)
                                .setInterpolator(DecelerateInterpolator()).start()

                            ViewCompat.animate(binding!!.d).translationY(0.0f).alpha(1.0f)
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

        when (requestCode) {
            // The result code and data are ignored for request 1000. REORDER_TO_FRONT reuses an
            // existing track activity instead of stacking a new one. Passing (0, 0) suppresses the
            // transition, and finish removes this screen from the back stack.
            1000 -> {
                val intent: Intent = HensonNavigator.gotoTrackActivity(this).a()
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivity(intent)
                overridePendingTransition(0, 0)
                finish()
            }
        }
    }
}
