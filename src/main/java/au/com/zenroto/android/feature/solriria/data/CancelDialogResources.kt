package au.com.zenroto.android.feature.solriria.data

import androidx.annotation.StringRes
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContract

/**
 * Default string ids for the cancel dialog; only the title may be null.
 */
data class CancelDialogResources(
    @StringRes
    override val title: Int? = 2132019022,

    @StringRes
    override val body: Int = 2132019021,

    @StringRes
    override val confirmButton: Int = 2132019020,

    @StringRes
    override val cancelButton: Int = 2132019019
) : TopAppBarUiContract.DialogResources()
