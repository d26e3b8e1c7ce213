/*
 * Marks a view as a heading for accessibility services, using the platform flag on API 28 and
 * later and a compat delegate below that.
 */
package au.com.zenroto.android.feature.accessibility

import android.os.Build
import android.view.View

import androidx.core.view.ViewCompat

fun View.toAccessibilityHeading() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        isAccessibilityHeading = true
    } else {
        ViewCompat.setAccessibilityDelegate(this, AccessibilityNodeInfoDelegate(AccessibilityHeading))
    }
}
