/*
 * Pairs a banner type with a string resource, defaulting the type to Success.
 */
package au.com.zenroto.android.feature.base.compose

import androidx.annotation.StringRes

data class LeprechaunState(
    val type: LeprechaunType,
    val resId: Int
) {
    constructor(@StringRes resId: Int) : this(LeprechaunType.Success, resId)
}
