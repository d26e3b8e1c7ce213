/*
 * The concrete message panel. It inflates view_message_panel into itself and exposes its icon
 * view, so the base class can set the type's icon.
 */
package au.com.zenroto.android.feature.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.view.databinding.ViewMessagePanelBinding

import kotlin.jvm.JvmOverloads

class MessagePanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.MessagePanelStyle
) : BaseMessagePanelView(context, attrs, defStyleAttr) {

    /**
     * Assigned by inflateViews while the base constructor runs. With no initialiser here, it is
     * not reset when this class's own initialisation runs afterwards.
     */
    lateinit var binding: ViewMessagePanelBinding

    override fun getIconView(): ImageView = binding.imgIcon

    override fun inflateViews() {
        LayoutInflater.from(context).inflate(R.layout.view_message_panel, this)
        binding = ViewMessagePanelBinding.bind(this)
    }
}
