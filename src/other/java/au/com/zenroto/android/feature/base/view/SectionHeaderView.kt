/*
 * A styled text view that marks itself as an accessibility heading as soon as it is built. Its
 * attrs parameter is non-null, so it is created from XML rather than from code alone.
 */
package au.com.zenroto.android.feature.base.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.accessibility.setAccessibilityHeading

import kotlin.jvm.JvmOverloads

class SectionHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyleAttr: Int = R.attr.SectionHeaderStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setAccessibilityHeading(this)
    }

}
