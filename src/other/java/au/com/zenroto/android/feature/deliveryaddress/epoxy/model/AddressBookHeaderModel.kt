/*
 * Renders a section header in the address book list. `bind` sets the header text, details text and
 * tinted icon from resource IDs, then `showState` chooses one of three looks for the add section:
 * hidden, a loading skeleton, or a clickable prompt. Finally, `bind` replaces the layout params of
 * the add section and the content view so their margins follow `hasFooter`.
 */
package au.com.zenroto.android.feature.deliveryaddress.epoxy.model

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.animation.view.LoadingSkeletonView
import au.com.zenroto.android.feature.circle.view.CircleView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.address_book_section_header)
abstract class AddressBookHeaderModel : EpoxyModelWithHolder<AddressBookHeaderModel.AddressHeaderHolder>() {

    @EpoxyAttribute
    var hasFooter: Boolean = false

    /**
     * `header`, `details`, `icon` and `iconColor` are resource IDs passed to `setText`,
     * `setImageResource` and `ContextCompat.getColor`, so each must name a real resource before
     * binding.
     */
    @EpoxyAttribute
    var header: Int = 0

    @EpoxyAttribute
    var details: Int = 0

    @EpoxyAttribute
    var icon: Int = 0

    @EpoxyAttribute
    var iconColor: Int = 0

    @EpoxyAttribute
    var showEmptyState: Boolean = false

    @EpoxyAttribute
    var showLoadingState: Boolean = false

    @EpoxyAttribute
    lateinit var clickListener: View.OnClickListener

    /**
     * There are three outcomes. Empty and loading shows the add section with the skeleton, hiding
     * details and icon, and blocks clicks. Empty and not loading shows details and icon, attaches
     * `clickListener` and hides the skeleton. Not empty hides the add section and skeleton,
     * whatever `showLoadingState` is.
     */
    private fun showState(holder: AddressHeaderHolder) {
        when {
            showEmptyState -> {
                holder.addSection.visibility = View.VISIBLE

                when {
                    showLoadingState -> {
                        holder.details.visibility = View.GONE
                        holder.icon.visibility = View.GONE
                        holder.iconBackground.visibility = View.GONE
                        // `setOnClickListener` in the other branch makes the view clickable again,
                        // so a recycled holder switches correctly between the two states.
                        holder.addSection.isClickable = false

                        holder.loadingSection.showLoading()
                    }
                    !showLoadingState -> {
                        holder.details.visibility = View.VISIBLE
                        holder.icon.visibility = View.VISIBLE
                        holder.iconBackground.visibility = View.VISIBLE
                        holder.addSection.setOnClickListener(clickListener)

                        holder.loadingSection.hideLoading()
                    }
                }
            }
            else -> {
                // The skeleton is hidden here too, so a holder reused after a loading state does
                // not keep showing it.
                holder.addSection.visibility = View.GONE
                holder.loadingSection.hideLoading()
            }
        }
    }

    override fun bind(holder: AddressHeaderHolder) {
        holder.header.setText(header)
        holder.details.setText(details)
        holder.icon.setImageResource(icon)
        // SRC_IN replaces the icon's colour with `iconColor` and keeps the icon's own alpha shape.
        holder.icon.setColorFilter(ContextCompat.getColor(holder.icon.context, iconColor),
            PorterDuff.Mode.SRC_IN)
        holder.divider.visibility = if (hasFooter) View.VISIBLE else View.GONE

        showState(holder)

        // Calculate the margin offset that will be used by both addSection and content, if hasFooter false they'll
        // be both 0
        val offset = if (hasFooter) {
            holder.header.context.resources.getDimensionPixelSize(R.dimen.margin_card_list)
        } else {
            0
        }

        // Recalculate the margins for addSection
        val addSectionLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        // The top margin is copied from the existing params before they are replaced, so only the
        // bottom margin changes. For example, with an offset of 16 px the bottom margin becomes
        // 16. The cast requires the parent to be a LinearLayout.
        addSectionLayoutParams.setMargins(0,
            (holder.addSection.layoutParams as LinearLayout.LayoutParams).topMargin,
            0,
            offset)
        holder.addSection.layoutParams = addSectionLayoutParams

        // Recalculate the margins for content
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        // The bottom margin is minus half the offset, using integer division. An offset of 16
        // gives -8, and an offset of 15 gives -7, since Kotlin truncates toward zero.
        layoutParams.setMargins(0, 0, 0, (offset * -1) / 2)
        // These fresh params carry no RelativeLayout rules or side margins from the XML; they
        // replace whatever the layout declared for `content`.
        holder.content.layoutParams = layoutParams
    }

    public override fun getDefaultLayout(): Int = R.layout.address_book_section_header

    class AddressHeaderHolder : EpoxyHolder() {
        lateinit var header: TextView
        lateinit var details: TextView

        lateinit var icon: ImageView
        lateinit var iconBackground: CircleView

        lateinit var addSection: View
        lateinit var content: View

        lateinit var loadingSection: LoadingSkeletonView

        lateinit var divider: View

        override fun bindView(view: View) {
            header = view.findViewById(R.id.header)
            details = view.findViewById(R.id.details)

            icon = view.findViewById(R.id.iconImage)

            iconBackground = view.findViewById(R.id.background_icon) as CircleView

            addSection = view.findViewById(R.id.addSection)
            content = view.findViewById(R.id.view_content)

            loadingSection = view.findViewById(R.id.loadingSkeletonView)

            divider = view.findViewById(R.id.view_divider)
        }
    }
}
