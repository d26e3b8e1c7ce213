/*
 * A RelativeLayout with no behaviour of its own; @JvmOverloads supplies the three standard view
 * constructors.
 */
package au.com.zenroto.android.feature.locations.ui.epoxy.model

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class LocationListEmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr)
