/*
 * A message panel whose text, visibility and style come from an app-config UI message keyed by the
 * view's name attribute. init inflates message_panel, injects dependencies through Toothpick, then
 * reads the attribute and assigns name, which triggers the setter. Assigning name later reloads
 * the panel from config.
 */
package au.com.zenroto.android.feature.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.helper.app.AppUtil
import au.com.zenroto.android.feature.base.ui.view.databinding.MessagePanelBinding
import javax.inject.Inject
import toothpick.Toothpick

class UiAlertView(context: Context, attrs: AttributeSet) : FrameLayout(context,
									attrs) {

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    @Inject
    lateinit var appUtil: AppUtil

    val binding: MessagePanelBinding

    var name: String? = null
        set(value) {
            field = value
            // A null name is stored, but the panel's current state is left as it was.
            value ?: return
            val uiMessage = appConfigManager.getConfig()?.getUiMessages(value)
            val appVersionCode = appUtil.getAppVersionCode()
            // The panel is visible only when a message exists, is valid for the current version
            // code and is enabled. Otherwise it is GONE, but text and type are still applied.
            visibility = if (uiMessage?.isValid(appVersionCode) == true && uiMessage.enabled) {
                VISIBLE
            } else {
                GONE
            }
            binding.textView.text = uiMessage?.message
            setType(uiMessage?.messageType)
        }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.message_panel, this, false)
        addView(view)
        binding = MessagePanelBinding.bind(view)
        // Must come before name is assigned below, because the setter reads the lateinit managers.
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.sizeAttrs,
            0, 0
        )
        name = array.getString((R.styleable.sizeAttrs_name))
        array.recycle()
    }

    /**
     * Any type other than "warning", including null, gets the success colour and the tick icon.
     */
    private fun setType(type: String?) {
        binding.rootCard.setCardBackgroundColor(
            if (type == "warning")
                context.getColor(R.color.message_panel_warning_background_color)
            else
                context.getColor(R.color.message_panel_success_background_color)
        )
        binding.imageView.setImageDrawable(
            if (type == "warning")
                context.getDrawable(R.drawable.ic_exclamation)
            else
                context.getDrawable(R.drawable.ic_tick)
        )
    }
}
