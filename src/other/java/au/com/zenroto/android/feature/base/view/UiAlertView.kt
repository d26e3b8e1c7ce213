/*
 * A FrameLayout that shows a message panel configured remotely. The `message` XML attribute names
 * a UiMessage in the local app config. Assigning `name` looks that message up, shows it only if it
 * is valid for the running version code and not disabled, and styles the card as a warning or as
 * info. Init must inject dependencies before it reads the attribute, because the `name` setter
 * uses both injected fields.
 */
package au.com.zenroto.android.feature.base.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.appconfig.model.AppConfig
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.helper.app.AppUtil
import au.com.zenroto.android.feature.base.view.databinding.MessagePanelBinding

import javax.inject.Inject

import toothpick.Toothpick

class UiAlertView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * It is inflated unattached and added as the only child in init.
     */
    val binding: MessagePanelBinding = MessagePanelBinding.inflate(LayoutInflater.from(context), this, false)

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager
    @Inject
    lateinit var appUtil: AppUtil

    var name: String? = null
        set(value) {
            field = value
            // A null name leaves text, visibility and styling unchanged.
            value?.let {
                val uiMessage: AppConfig.UiMessage? = appConfigManager.getConfig()?.getUiMessages(value)
                val appVersionCode = appUtil.appVersionCode
                // The view is hidden when no message is found, when isValid fails, or when enabled
                // is false; a null `enabled` still shows it.
                visibility = if (uiMessage?.isValid(appVersionCode) != true || uiMessage.enabled == false) View.GONE else View.VISIBLE
                binding.infopanelText.text = uiMessage?.message
                // A missing type falls to the info style.
                setType(uiMessage?.messageType)
            }
        }

    init {
        addView(binding.root)
        // This must run before the attribute is read below; otherwise the setter would touch
        // uninitialised lateinit fields.
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
        context.theme.obtainStyledAttributes(attrs, R.styleable.UiAlertView, 0, 0).apply {
            name = getString(R.styleable.UiAlertView_message)
            // The TypedArray is recycled once its one value has been read.
            recycle()
        }
    }

    /**
     * Only "warning" selects the yellow card and warning icon; every other value, including null,
     * gets the blue info look.
     */
    private fun setType(type: String?) {
        val color: Int
        val drawable: Drawable?
        if (type == "warning") {
            color = ContextCompat.getColor(context, R.color.AP_Color_Feedback_Yellow)
            drawable = context.getDrawable(R.drawable.ic_warning_orange)
        } else {
            color = ContextCompat.getColor(context, R.color.AP_Color_Feedback_Blue)
            drawable = context.getDrawable(R.drawable.ic_info_blue)
        }
        binding.root.setCardBackgroundColor(color)
        binding.infopanelIcon.setImageDrawable(drawable)
    }
}
