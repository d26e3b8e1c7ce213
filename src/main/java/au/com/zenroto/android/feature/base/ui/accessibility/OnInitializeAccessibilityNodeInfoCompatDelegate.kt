/*
 * Lets a caller add to the accessibility node info built for a view. It installs a compat delegate
 * that runs the default fill and then hands the node to a callback.
 */
package au.com.zenroto.android.feature.base.ui.accessibility

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class OnInitializeAccessibilityNodeInfoCompatDelegate(
    val callback: (AccessibilityNodeInfoCompat) -> Unit
) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        // The default fill runs first, so the callback sees the standard fields and can change
        // them.
        super.onInitializeAccessibilityNodeInfo(host, info)
        callback.invoke(info)
    }
}

/**
 * Lets [callback] add to this view's accessibility node info.
 */
fun View.onInitializeAccessibilityNodeInfoCompat(callback: (AccessibilityNodeInfoCompat) -> Unit) {
    // This replaces any accessibility delegate already set on the view.
    ViewCompat.setAccessibilityDelegate(this, OnInitializeAccessibilityNodeInfoCompatDelegate(callback))
}
