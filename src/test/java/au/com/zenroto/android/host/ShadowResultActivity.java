/*
 * Host glue for Robolectric, test sources only: Activity.createPendingResult, which Robolectric
 * leaves to a null activity manager (it returns null). As Android does, sending the pending
 * result hands it to the activity that made it when that activity is on top again
 * (Host.pendingResult). Named in robolectric.properties (shadows=).
 */
package au.com.zenroto.android.host;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Shadowing Activity itself sends every activity's createPendingResult through Host, while
 * extending ShadowActivity keeps Robolectric's other activity behaviour.
 */
@Implements(Activity.class)
public class ShadowResultActivity extends ShadowActivity {

    @Implementation
    protected PendingIntent createPendingResult(int requestCode, Intent data, int flags) {
        // realActivity is the activity making the request, passed along so Host can return the
        // result to it; requestCode, data and flags go over unchanged.
        return Host.pendingResult(realActivity, requestCode, data, flags);
    }
}
