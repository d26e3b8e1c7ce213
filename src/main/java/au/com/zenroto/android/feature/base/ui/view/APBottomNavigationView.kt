/*
 * A BottomNavigationView that takes its default styling from the apBottomNavigationStyle theme
 * attribute, so layouts get that look without naming a style.
 */
package au.com.zenroto.android.feature.base.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.google.android.material.bottomnavigation.BottomNavigationView

class APBottomNavigationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.apBottomNavigationStyle,
) : BottomNavigationView(
    context,
    attrs,
    defStyleAttr
) {
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
