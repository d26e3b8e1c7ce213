/*
 * Shows the push-notification permission screen full screen and closes once that screen reports an
 * outcome. onCreate binds the navigation model through Dart, lets content draw behind the system
 * bars, inflates a ComposeView and puts PushPermissionScreen inside AppTheme. Each event from the
 * screen sets one fixed result code and then finishes the activity.
 */
package au.com.zenroto.android.feature.postlogin.permissions.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import au.com.zenroto.android.feature.base.ui.compose.style.AppTheme
import au.com.zenroto.android.feature.postlogin.R
import au.com.zenroto.android.feature.postlogin.permissions.ui.screen.PushPermissionScreen
import dart.Dart

class PermissionActivity : AppCompatActivity() {

    companion object {
        const val requestCode = 0
    }

    @JvmField
    var navigationModel = PermissionActivityNavigationModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before any content is built, so the Dart bindings are in place before the screen
        // composes.
        Dart.bind(this)

        WindowCompat.setDecorFitsSystemWindows(window, false)
        val contentView = layoutInflater.inflate(R.layout.push_permission_activity, null, false) as ComposeView
        setContentView(contentView)
        contentView.setContent {
            AppTheme {
                PushPermissionScreen(::handleResult)
            }
        }
    }

    /**
     * Allow, Skip and Deny share one branch, so the caller gets the same result code whichever
     * event arrives.
     */
    private fun handleResult(event: PermissionScreenUIEvent) = when(event) {
        is PermissionScreenUIEvent.Allow, PermissionScreenUIEvent.Skip, PermissionScreenUIEvent.Deny -> {
            setResult(11235)
            finish()
        }
    }
}
