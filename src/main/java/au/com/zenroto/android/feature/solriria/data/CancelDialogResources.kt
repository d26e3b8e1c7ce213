/*
 * Supplies the texts for the dialog that cancels registration as string resource ids. Each field
 * defaults to a registration-cancel string and can be overridden on its own.
 */
package au.com.zenroto.android.feature.solriria.data

import androidx.annotation.StringRes
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContract

data class CancelDialogResources(
    @StringRes
    override val title: Int? = R.string.registration_cancel_title,

    @StringRes
    override val body: Int = R.string.registration_cancel_message,

    @StringRes
    override val confirmButton: Int = R.string.registration_cancel_confirm,

    @StringRes
    override val cancelButton: Int = R.string.registration_cancel_button
) : TopAppBarUiContract.DialogResources()
