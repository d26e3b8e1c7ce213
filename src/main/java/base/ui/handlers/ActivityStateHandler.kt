/*
 * A single callback type whose private constructor keeps generic slots that each public
 * constructor fills differently, and invoke casts them back according to mode. The first
 * constructor fixes mode 0; the second takes mode from the caller, so a slot holding the wrong
 * type fails only when invoke casts it.
 */
package base.ui.handlers

import android.app.Activity
import android.content.Context
import au.com.zenroto.android.feature.base.constants.APConstants.ZenroToAPIType
import au.com.zenroto.android.feature.base.ui.activity.KBaseActivity
import au.com.zenroto.android.feature.base.ui.activity.KBaseFragment
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.AppendToUrlHandler
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData
import au.com.zenroto.android.feature.base.ui.view.ProgressOverlayView

/**
 * Mode 0 opens an appended url, mode 1 handles an activity's state, any other mode a fragment's.
 */
class ActivityStateHandler private constructor(
    private val mode: Int,
    private val callback: Any?,
    private val context: Any?,
    private val config: Any?,
    private val showOverlay: Boolean,
) : Function1<Any?, Any?> {

    constructor(
        callback: AppendToUrlHandler,
        context: Context,
        config: WebBrowserLauncher.WebBrowserConfig,
        showOverlay: Boolean,
    ) : this(0, callback, context, config, showOverlay)

    /**
     * apiType lands in the context slot and owner in the config slot, which invoke later reads as
     * the activity or fragment.
     */
    constructor(
        callback: ((Any?) -> Any?)?,
        apiType: ZenroToAPIType?,
        showOverlay: Boolean,
        owner: Any?,
        mode: Int,
    ) : this(mode, callback, apiType, owner, showOverlay)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when(mode) {
            0 -> {
                // The callback hears about the url before any attempt to open it, even when
                // context is not an Activity and nothing opens.
                val url = p1 as String
                (callback as AppendToUrlHandler).onEndCall.invoke(url)
                (context as? Activity)?.let {
                    with(config as WebBrowserLauncher.WebBrowserConfig) { it.openUrl(url, showOverlay) }
                }
                Unit
            }
            1 -> {
                val state = p1 as StateLiveData.State
                val activity = config as KBaseActivity

                // On an Error state the optional callback always receives the error, and the
                // generic error consumer is used only when an apiType was supplied, with
                // requestType set before accept.
                if (state is StateLiveData.State.Error) {
                    (callback as ((Any?) -> Any?)?)?.invoke(state.error)
                    (context as ZenroToAPIType?)?.let { apiType ->
                        activity.genericErrorConsumer.apply {
                            requestType = apiType
                            accept(state.error)
                        }
                    }
                }

                // With showOverlay set, Loading attaches the progress overlay and every other
                // state, Error included, removes it.
                if (showOverlay) {
                    when(state) {
                        is StateLiveData.State.Loading -> ProgressOverlayView.attachToActivity(activity.overlayView)
                        else -> activity.removeOverlay()
                    }
                }
                Unit
            }
            else -> KBaseFragment.forwardErrorEvent(
                callback as ((Any?) -> Any?)?,
                context as ZenroToAPIType?,
                showOverlay,
                config as KBaseFragment,
                p1 as StateLiveData.State
            )
        }
    }
}
