/*
 * Accessibility delegate that lets a caller adjust the node info built for a view, by running a
 * supplied action each time that info is initialised.
 */
package au.com.zenroto.android.feature.accessibility

import android.view.View

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class AccessibilityNodeInfoDelegate(private val action: (compat: AccessibilityNodeInfoCompat) -> Unit) :
    AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, compat: AccessibilityNodeInfoCompat) {
        // The default fill runs first, so the action edits the completed node and is not
        // overwritten by it.
        super.onInitializeAccessibilityNodeInfo(host, compat)
        action.invoke(compat)
    }

}
