// Stand-in for the DataDome bot-protection SDK (co.datadome.sdk, not served here), plain: no bot
// check runs, so no challenge and no cookie.
// The screen that shows a DataDome challenge; no challenge is ever shown here.
package co.datadome.sdk;

import android.app.Activity;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public class ChallengeActivity extends Activity {

  /** The challenge view's window insets handler: the insets pass through unchanged. */
  public static WindowInsetsCompat M(View view, WindowInsetsCompat insets) {
    return insets;
  }
}
