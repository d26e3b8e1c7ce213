/*
 * Stateless node-info action that flags a node as a heading, used with
 * AccessibilityNodeInfoDelegate on pre-28 devices.
 */
package au.com.zenroto.android.feature.accessibility

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

internal object AccessibilityHeading : (AccessibilityNodeInfoCompat) -> Unit {
    override fun invoke(compat: AccessibilityNodeInfoCompat) {
        compat.isHeading = true
    }
}
