/*
 * Compact message panel: initView inflates view_message_panel_small into this view and binds it;
 * iconView reads the icon from that binding, so reading it before initView runs throws for the
 * unset lateinit binding.
 */
package au.com.zenroto.android.feature.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import au.com.zenroto.android.feature.base.ui.view.databinding.ViewMessagePanelSmallBinding

class SmallMessagePanelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = R.attr.SmallMessagePanelView
) : BaseMessagePanelView(context, attrs, defStyleAttr) {
  lateinit var binding: ViewMessagePanelSmallBinding

  override fun initView() {
    val inflater = LayoutInflater.from(context)
    inflater.inflate(R.layout.view_message_panel_small, this)
    binding = ViewMessagePanelSmallBinding.bind(this)
  }

  override val iconView: ImageView
    get() = binding.imgIcon
}
