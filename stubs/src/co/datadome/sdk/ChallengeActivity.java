// Stand-in for the DataDome bot-protection SDK (co.datadome.sdk, not served here), plain: no bot
// check runs, so no challenge and no cookie.
// The screen that shows a DataDome challenge; no challenge is ever shown here.
package co.datadome.sdk;

import android.app.Activity;

public class ChallengeActivity extends Activity {
}
