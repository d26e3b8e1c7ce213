/*
 * Builds the alert state from app config. Injection fills the config manager and app util from the
 * root and app scopes. setupUiAlertView reads the message for one key and, if that message is
 * valid for the running version code and enabled, reduces it into the state that UiAlertView
 * collects. UI events are received but ignored.
 */
package au.com.zenroto.android.feature.base.compose.widget

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.compose.InfoCallOutType
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.compose.mvi.UiContainer
import au.com.zenroto.android.feature.base.helper.app.AppUtil

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

import toothpick.Toothpick
import toothpick.ktp.KTP

class UiAlertUiContainer(override val scope: CoroutineScope) :
    UiContainer<BaseUiEvent, UiAlertContract.State>(UiAlertContract.State()),
    UiAlertContract {

    @Inject internal lateinit var appConfigManager: ILocalAppConfigManager
    @Inject internal lateinit var appUtil: AppUtil

    val uiMessageKey = "parcel_locker"

    init {
        // Injection runs in init, so the lateinit fields are set before setupUiAlertView can use
        // them.
        Toothpick.inject(this, KTP.openScopes("rootscope", "appscope"))
    }

    fun setupUiAlertView() {
        val message = appConfigManager.getConfig()?.getUiMessages(uiMessageKey)
        val appVersionCode = appUtil.getAppVersionCode()
        // Both checks compare to true, so a null config, a missing message or a failed check
        // leaves the state unchanged.
        if (message?.isValid(appVersionCode) == true && message?.enabled == true) {
            reduceState {
                copy(
                    type = when (message?.messageType) {
                        "warning" -> InfoCallOutType.Warning
                        "info" -> InfoCallOutType.Info
                        else -> InfoCallOutType.Warning
                    },
                    message = message?.message
                )
            }
        }
    }

    override fun onUiEvent(uiEvent: BaseUiEvent) {
    }

    override fun onEventReceived(event: Any) {

    }
}
