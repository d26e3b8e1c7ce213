/*
 * Closes itself in onCreate right after the superclass call, so launching it shows no screen.
 */
package au.com.zenroto.android.feature.app.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class ExitActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
