/*
 * Navigation row that places a Material badge over the row and enlarges the icon. After the base
 * setup, it creates a badge with no number and equal offsets, and attaches it to the row's root
 * once the icon has a layout. It then sets the icon's width and height to the same dimension.
 */
package au.com.zenroto.android.feature.base.navigationview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.updateLayoutParams
import au.com.zenroto.android.R
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils

class PromoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NavigationItemView(context, attrs, defStyleAttr) {

    /**
     * Created in initView; because it is lateinit, reading it before then throws.
     */
    lateinit var badge: BadgeDrawable

    override fun initView(attrs: AttributeSet?, defStyleAttr: Int) {

        super.initView(attrs, defStyleAttr)

        badge = BadgeDrawable(context, null)

        // Offset the badge and show it without a number.
        badge.apply {

            verticalOffsetWithoutText = resources.getDimensionPixelSize(R.dimen.AP_2_5_unit)
            verticalOffsetWithText = resources.getDimensionPixelSize(R.dimen.AP_2_5_unit)
            horizontalOffsetWithoutText = resources.getDimensionPixelSize(R.dimen.AP_2_5_unit)
            horizontalOffsetWithText = resources.getDimensionPixelSize(R.dimen.AP_2_5_unit)
            clearNumber()
        }

        // Attach the badge once the icon has been laid out.
        binding.imgIcon.apply {

            // If the icon is already laid out and no layout is pending, the badge is attached at
            // once. Otherwise a listener removes itself on the first layout change and attaches
            // the badge then, so the badge is attached only once.
            if (isLaidOut && !isLayoutRequested) {
                BadgeUtils.attachBadgeDrawable(badge, binding.root)
            } else {
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        i: Int,
                        i1: Int,
                        i2: Int,
                        i3: Int,
                        i4: Int,
                        i5: Int,
                        i6: Int,
                        i7: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        BadgeUtils.attachBadgeDrawable(badge, binding.root)
                    }
                })
            }
        }

        binding.imgIcon.updateLayoutParams {
            height = resources.getDimensionPixelSize(R.dimen.AP_8_unit)
            width = resources.getDimensionPixelSize(R.dimen.AP_8_unit)
        }
    }
}
