package au.com.zenroto.android.feature.base.ui.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import au.com.zenroto.android.feature.base.ui.accessibility.onInitializeAccessibilityNodeInfoCompat

/**
 * This is a special TextView which returns true from 'View.accessibilityHeading' which is an API 28 feature.
 * On older versions its accessibility node info is marked as a heading instead.
 */
class SectionHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = R.attr.SubHeaderView) : AppCompatTextView(context, attrs, defStyleAttr) {
  init {
    // API 28 and up use the framework heading flag.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      isAccessibilityHeading = true
    } else {
      // Older versions mark the heading through the compat node info.
      onInitializeAccessibilityNodeInfoCompat { info -> info.isHeading = true }
    }
  }
}
