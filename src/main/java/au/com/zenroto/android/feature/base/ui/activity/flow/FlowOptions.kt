/*
 * Serializable options for opening a flow: whether its first screen shows a back button, an
 * optional animation pair for that screen, and an optional cancel option model.
 */
package au.com.zenroto.android.feature.base.ui.activity.flow

import androidx.core.util.Pair
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelOptionUiModel
import java.io.Serializable

data class FlowOptions constructor(val backButtonOnFirstScreen: Boolean = false,
                                   val animationOnFirstScreen: Pair<Int, Int>? = null,
                                   val cancelOptionUiModel: CancelOptionUiModel? = null
) : Serializable
