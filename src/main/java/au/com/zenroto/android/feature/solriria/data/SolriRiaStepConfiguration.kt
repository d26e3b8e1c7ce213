/*
 * Describes one setup step: its id, progress, flags and cancel settings, which also configure the
 * top bar.
 */
package au.com.zenroto.android.feature.solriria.data

import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContract

/**
 * The top bar always shows navigation, and its back button follows canNavigateBack.
 */
data class SolriRiaStepConfiguration(
    val stepId: String,
    val completePercent: Float,
    val canNavigateBack: Boolean,
    val isFinalStep: Boolean,
    val isMandatoryStep: Boolean,
    override val canCancel: Boolean,
    override val cancelDialogResources: CancelDialogResources,
) : TopAppBarUiContract.BaseTopBarConfiguration(
    isNavigationVisible = true,
    hasBackButton = canNavigateBack,
    canCancel = canCancel,
    cancelDialogResources = cancelDialogResources,
)
