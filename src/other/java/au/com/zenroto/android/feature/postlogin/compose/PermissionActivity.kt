/*
 * Hosts the push permission Compose screen and closes once the user makes a choice. onCreate binds
 * extras, turns off decor fitting of system windows, inflates a ComposeView and sets the themed
 * screen as its content. The screen reports events to handleResult, which sets the result and
 * finishes.
 */
package au.com.zenroto.android.feature.postlogin.compose

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.compose.Material3Theme
import dart.Dart

class PermissionActivity : AppCompatActivity() {

    @JvmField
    var navigationModel = PermissionActivityNavigationModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Dart.bind(this)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val layout: ComposeView = layoutInflater
            .inflate(R.layout.compose_permission, null, false)
                    as ComposeView
        setContentView(layout)

        layout.setContent {
            Material3Theme {
                PushPermissionScreen(::handleResult)
            }
        }
    }

    private fun handleResult(result: PermissionScreenUIEvent) {
        // All three events return the same result code, so the caller cannot tell Allow, Skip and
        // Deny apart by the code.
        when (result) {
            is PermissionScreenUIEvent.Allow,
            PermissionScreenUIEvent.Skip,
            PermissionScreenUIEvent.Deny-> {
                setResult(11235)
                finish()
            }
        }
    }
}
