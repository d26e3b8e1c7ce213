/*
 * Binds an address book section header: title and details text, a tinted icon, an optional
 * tappable add section that can show a loading skeleton, and an optional footer divider. bind()
 * sets the text and icon first. It then calls showState, which shows, hides or puts the add
 * section into its loading state. Last, it rebuilds the layout params of the add section and the
 * content view. hasFooter drives the divider, the add section's bottom margin and corner radii,
 * and a negative bottom margin on the content view.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui.epoxy.model

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import au.com.zenroto.android.feature.base.ui.animation.LoadingSkeletonView
import au.com.zenroto.android.feature.base.ui.view.applyCornerRadii
import au.com.zenroto.android.feature.base.ui.view.circle.CircleView
import au.com.zenroto.android.feature.deliveryaddress.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.card.MaterialCardView

@EpoxyModelClass
abstract class AddressBookHeaderModel : EpoxyModelWithHolder<AddressBookHeaderModel.AddressHeaderHolder>() {

    @StringRes
    @EpoxyAttribute @set:CallSuper
    var header: Int = 0

    @StringRes
    @EpoxyAttribute @set:CallSuper
    var details: Int = 0

    @DrawableRes
    @EpoxyAttribute @set:CallSuper
    var icon: Int = 0

    /**
     * A colour resource id; bind() resolves it with getColor, so it must name a real colour.
     */
    @ColorRes
    @EpoxyAttribute @set:CallSuper
    var iconColor: Int = 0

    /**
     * showLoadingState is read only while this is true.
     */
    @EpoxyAttribute @set:CallSuper
    var showEmptyState: Boolean = false

    @EpoxyAttribute @set:CallSuper
    var showLoadingState: Boolean = false

    @EpoxyAttribute @set:CallSuper
    var hasFooter: Boolean = false

    @EpoxyAttribute
    lateinit var clickListener: View.OnClickListener

    @CallSuper
    override fun bind(holder: AddressHeaderHolder) {
        holder.header.setText(header)
        holder.details.setText(details)
        holder.icon.setImageResource(icon)
        // SRC_IN replaces the icon's colour with the tint and keeps the icon's alpha, so only its
        // shape shows through.
        holder.icon.setColorFilter(holder.icon.context.getColor(iconColor), PorterDuff.Mode.SRC_IN)
        holder.divider.visibility = if (hasFooter) View.VISIBLE else View.GONE
        showState(holder)
        // Worked example: with hasFooter true and the dimension resolving to 159px, addSection
        // gets a bottom margin of 159 and content gets -159 / 2 = -79, because integer division
        // truncates toward zero.
        val margin = if (hasFooter) {
            holder.header.context.resources.getDimensionPixelSize(R.dimen.dimen_53dp)
        } else {
            0
        }
        // Casts the current params, so the parent must be a LinearLayout. Only their topMargin
        // carries into the fresh params; the side margins become 0.
        with(holder.addSection.layoutParams as LinearLayout.LayoutParams) {
            holder.addSection.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).also {
                it.setMargins(0, this.topMargin, 0, margin)
            }
        }
        with(holder.content) {
            // New RelativeLayout params replace the old ones on each bind, so any rules set on the
            // previous params are dropped.
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).also {
                // The negative bottom margin is half the add section's bottom margin.
                it.setMargins(0, 0, 0, -margin / 2)
            }
        }
    }

    private fun showState(holder: AddressHeaderHolder) {
        if (showEmptyState) {
            holder.addSection.visibility = View.VISIBLE
            holder.addSection.applyCornerRadii(false, hasFooter)
            // The loading state hides the details and icon and disables taps while the skeleton
            // animates.
            if (showLoadingState) {
                holder.details.visibility = View.GONE
                holder.icon.visibility = View.GONE
                holder.iconBackground.visibility = View.GONE
                holder.addSection.isClickable = false
                holder.loadingSection.startAnimations()
            } else {
                holder.details.visibility = View.VISIBLE
                holder.icon.visibility = View.VISIBLE
                holder.iconBackground.visibility = View.VISIBLE
                // setOnClickListener makes the view clickable again, undoing the isClickable =
                // false set during loading.
                holder.addSection.setOnClickListener(clickListener)
                holder.loadingSection.stopAnimations()
            }
        } else {
            holder.addSection.visibility = View.GONE
            // Animations are stopped whenever the add section is hidden, so a reused holder
            // doesn't keep a skeleton running.
            holder.loadingSection.stopAnimations()
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.fragment_address_header
    }

    /**
     * Holds the views found once in bindView; bind() and showState need them already set.
     */
    class AddressHeaderHolder() : EpoxyHolder() {

        lateinit var content: View
        lateinit var header: TextView
        lateinit var details: TextView
        lateinit var addSection: MaterialCardView
        lateinit var icon: ImageView
        lateinit var iconBackground: CircleView
        lateinit var loadingSection: LoadingSkeletonView
        lateinit var divider: View

        override fun bindView(view: View) {
            header = view.findViewById(R.id.header)
            details = view.findViewById(R.id.details)
            icon = view.findViewById(R.id.icon)
            iconBackground = view.findViewById(R.id.icon_background)
            addSection = view.findViewById(R.id.add_section)
            content = view.findViewById(R.id.content)
            loadingSection = view.findViewById(R.id.loading_section)
            divider = view.findViewById(R.id.divider)
        }
    }
}
