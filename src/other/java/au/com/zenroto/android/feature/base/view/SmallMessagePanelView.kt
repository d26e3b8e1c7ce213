/*
 * Supplies the small layout variant of BaseMessagePanelView: inflateViews inflates
 * ViewMessagePanelSmallBinding into this view and keeps it, and getIconView returns that binding's
 * icon image.
 */
package au.com.zenroto.android.feature.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.view.databinding.ViewMessagePanelSmallBinding

class SmallMessagePanelView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.SmallMessagePanelStyle
) : BaseMessagePanelView(context, attrs, defStyleAttr) {

    /**
     * Set only in inflateViews; reading it before then throws.
     */
    lateinit var binding: ViewMessagePanelSmallBinding

    override fun inflateViews() {
        binding = ViewMessagePanelSmallBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun getIconView(): ImageView = binding.imgIcon
}
