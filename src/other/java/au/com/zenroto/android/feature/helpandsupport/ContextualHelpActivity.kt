/*
 * Hosts a single ContextualHelpFragment built from the navigation model's content type and source
 * track, and closes with a slide-down exit animation. Back press and any options menu item both go
 * through finish, so the fragment's back stack entry is never popped on its own.
 */
package au.com.zenroto.android.feature.helpandsupport

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.StringRes
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.KBaseActivity

class ContextualHelpActivity : KBaseActivity() {

    @JvmField
    var navigationModel = ContextualHelpActivityNavigationModel()

    @get:StringRes
    override val titleResId: Int
        get() = R.string.help_and_support

    override fun onCreate5(bundle: Bundle?) {
        setContentView(R.layout.activity_common)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // Reading navigationModel.contentType throws if it was never assigned, because it is
        // lateinit.
        with(supportFragmentManager.beginTransaction()) {
            ContextualHelpFragment.newInstance(
                navigationModel.contentType,
                navigationModel.sourceTrack)
                .also {
                    replace(R.id.contentPane, it)
                    addToBackStack(null)
                    commit()
                }
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the slide-down applies to this exit; 0 means no enter
        // animation.
        overridePendingTransition(0, R.anim.dialog_slide_down)
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.cancel_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }
}
