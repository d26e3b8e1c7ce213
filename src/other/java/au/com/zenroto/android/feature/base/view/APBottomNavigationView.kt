/*
 * A BottomNavigationView with no added behaviour. It only defaults the style attribute to
 * bottomNavigationStyle when none is given.
 */
package au.com.zenroto.android.feature.base.view

import android.content.Context
import android.util.AttributeSet

import au.com.zenroto.android.R

import com.google.android.material.bottomnavigation.BottomNavigationView

class APBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.bottomNavigationStyle)
    : BottomNavigationView(context, attrs, defStyleAttr)
