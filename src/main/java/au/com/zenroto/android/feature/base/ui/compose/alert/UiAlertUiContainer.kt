package au.com.zenroto.android.feature.base.ui.compose.alert

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.appconfig.model.AppConfig
import au.com.zenroto.android.feature.base.helper.app.AppUtil
import au.com.zenroto.android.feature.base.ui.compose.InfoCallOutType
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContainer
import au.com.zenroto.android.feature.base.ui.compose.mvi.UnidirectionalContract
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import toothpick.Toothpick
import toothpick.ktp.KTP

/**
 * Starts from an empty state, so no alert shows until the state changes.
 */
class UiAlertUiContainer(private val coroutineScope: CoroutineScope) :
    UiContainer<BaseUiEvent, UiAlertContract.State>(UiAlertContract.State(null, null)),
    UnidirectionalContract<BaseUiEvent, UiAlertContract.State> {

    @Inject
    lateinit var appConfigManager: ILocalAppConfigManager

    @Inject
    lateinit var appUtil: AppUtil

    private val parcelLockerType = "parcel_locker"

    init {
        // Injection runs in init so the lateinit fields are set when construction finishes.
        // Reading them before this line throws.
        Toothpick.inject(this, KTP.openScopes("rootscope", "appscope"))
    }

    /**
     * Coroutine work runs in the scope passed in by the owner.
     */
    override val scope: CoroutineScope
        get() = coroutineScope

    /**
     * Shows the parcel locker message of the app config when it is enabled and valid for this app
     * version: a "warning" message as a warning call-out, any other type as info. Otherwise the
     * state is left as it is.
     */
    fun getConfigurationMessages() {
        val uiMessage = appConfigManager.getConfig()?.getUiMessages(parcelLockerType)
        if (uiMessage?.isValid(appUtil.getAppVersionCode()) == true && uiMessage.enabled) {
            updateState {
                copy(
                    type = if (uiMessage.messageType == AppConfig.UiMessage.WARNING) InfoCallOutType.Warning else InfoCallOutType.Info,
                    message = uiMessage.message
                )
            }
        }
    }

    override fun afterUiEvent(it: Any) {
        // Nothing
    }

    override fun handleUiEvent(uiEvent: BaseUiEvent) {
    }
}
