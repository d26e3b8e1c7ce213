/*
 * A NestedScrollView with no added behaviour. Its constructor defaults allow inflation from XML or
 * creation in code with only a context.
 */
package au.com.zenroto.android.feature.base.view

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

class APNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr)
