/*
 * Plain RelativeLayout subclass backing the empty-state model, whose animation the controller
 * wires up.
 */
package au.com.zenroto.android.feature.locations.epoxy.model

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class LocationListEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr)
