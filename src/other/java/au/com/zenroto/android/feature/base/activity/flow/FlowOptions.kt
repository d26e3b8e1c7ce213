/*
 * Serializable settings for a flow's first screen: whether a back button shows, an optional
 * animation pair, and a cancel option.
 */
package au.com.zenroto.android.feature.base.activity.flow

import androidx.core.util.Pair
import au.com.zenroto.android.feature.base.activity.webbrowser.CancelOptionUiModel
import java.io.Serializable

data class FlowOptions (
    val backButtonOnFirstScreen: Boolean = false,
    val animationOnFirstScreen: Pair<Int, Int>? = null,
    val cancelOptionUiModel : CancelOptionUiModel? = null
) : Serializable
