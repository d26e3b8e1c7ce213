package au.com.zenroto.android.feature.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * It sets no layout and finishes during its own onCreate.
 */
class ExitActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Finishing here assumes that if we've been started, then we want to quit.
        finish()
    }
}
