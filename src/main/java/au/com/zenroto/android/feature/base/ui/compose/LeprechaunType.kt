/*
 * Maps each message kind to the drawable resource shown as its icon.
 */
package au.com.zenroto.android.feature.base.ui.compose

import au.com.zenroto.android.R

enum class LeprechaunType(val iconRes: Int) {
    Success(R.drawable.ic_leprechaun_success),
    Error(R.drawable.ic_error),
    Alert(R.drawable.ic_info_blue),
    Warning(R.drawable.ic_warning_orange)
}
