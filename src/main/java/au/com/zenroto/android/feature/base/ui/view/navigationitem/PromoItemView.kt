/*
 * Adds a numberless Material badge to a navigation item and shrinks its icon to a fixed square.
 * The badge is attached to the layout root once the icon has been laid out, either at once or from
 * a one-shot layout listener.
 */
package au.com.zenroto.android.feature.base.ui.view.navigationitem

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils

class PromoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NavigationItemView(context, attrs, defStyleAttr) {

    private lateinit var badge: BadgeDrawable

    /**
     * Runs from the parent's init block, before this class's own property initializers; badge has
     * none, so the value set here is kept.
     */
    override fun initialize(attrs: AttributeSet?, defStyleAttr: Int) {
        super.initialize(attrs, defStyleAttr)
        badge = BadgeDrawable.create(context)

        val largeMargin = context.resources.getDimensionPixelSize(R.dimen.activity_large_margin)
        badge.horizontalOffset = largeMargin
        badge.verticalOffset = largeMargin

        // With no number set, the badge draws as a plain dot.
        badge.clearNumber()

        // The badge is attached to the root once the icon has been laid out
        if (binding.imageIcon.isLaidOut && !binding.imageIcon.isLayoutRequested) {
            BadgeUtils.attachBadgeDrawable(badge, binding.root)
        } else {
            binding.imageIcon.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first stops later layout passes from attaching the
                    // badge again.
                    v.removeOnLayoutChangeListener(this)
                    BadgeUtils.attachBadgeDrawable(badge, binding.root)
                }
            })
        }

        // The same dimension is used for both sides, so the icon becomes square.
        val layoutParams = binding.imageIcon.layoutParams
        layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.cell_padding_12px)
        layoutParams.width = context.resources.getDimensionPixelSize(R.dimen.cell_padding_12px)

        binding.imageIcon.layoutParams = layoutParams
    }
}
