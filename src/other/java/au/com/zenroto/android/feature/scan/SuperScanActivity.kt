/*
 * Base activity for the scan screens. The launch method starts MlKitScanActivity from a fragment
 * for a result, passing the title, description and trackRes as extras and sliding the new screen
 * up. The finish and onBackPressed methods play the reverse animation on exit. The navigationModel
 * holds per-screen values, and trackRes reads through it into the analytics hook, which subclasses
 * cannot override.
 */
package au.com.zenroto.android.feature.scan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.Fragment
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.BaseActivity
import kotlin.jvm.JvmField

open class SuperScanActivity : BaseActivity() {

    @JvmField
    var navigationModel = SuperScanActivityNavigationModel()

    /**
     * Read from navigationModel on each access, so later changes to navigationModel.trackRes are
     * seen here.
     */
    val trackRes get() = navigationModel.trackRes

    var imageView: ImageView? = null

    var scanFlag = false

    companion object {

        const val DEFAULT_TRACK_RES = 0

        @JvmStatic
        fun launch(fragment: Fragment?, title: String?, description: String?, requestCode: Int, trackRes: Int) {
            // A null fragment returns quietly, so no screen opens and the caller never gets a
            // result for requestCode.
            if (fragment == null) return

            val intent = Intent(fragment.activity as Context, MlKitScanActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("description", description)
            // The three extras go under the keys "title", "description" and "trackRes".
            intent.putExtra("trackRes", trackRes)
            fragment.startActivityForResult(intent, requestCode)
            // This is set right after starting the activity, so the slide-up applies to that
            // transition. It is skipped when the fragment has no activity.
            fragment.activity?.overridePendingTransition(
                R.anim.dialog_slide_up,
                android.R.anim.fade_out
            )
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
    }

    override fun finish() {
        super.finish()
        // This is called after super.finish so it replaces the closing animation: the screen below
        // fades in while this one slides down, mirroring launch.
        overridePendingTransition(android.R.anim.fade_in, R.anim.dialog_slide_down)
    }

    /**
     * Final, so every subclass closes on back with the same slide-down animation.
     */
    final override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(android.R.anim.fade_in, R.anim.dialog_slide_down)
    }

    /**
     * Final, so every subclass reports the trackRes of its navigationModel.
     */
    final override fun getAnalyticsTrackRes(): Int = trackRes
}
