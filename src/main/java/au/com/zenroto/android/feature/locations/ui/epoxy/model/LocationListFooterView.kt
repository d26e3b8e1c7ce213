/*
 * A bare View with the standard constructors; the results controller appends it after all
 * sections.
 */
package au.com.zenroto.android.feature.locations.ui.epoxy.model

import android.content.Context
import android.util.AttributeSet
import android.view.View

class LocationListFooterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
