/*
 * Plain View subclass backing the footer model that ends each non-empty location list.
 */
package au.com.zenroto.android.feature.locations.epoxy.model

import android.content.Context
import android.util.AttributeSet
import android.view.View

class LocationListFooterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr)
