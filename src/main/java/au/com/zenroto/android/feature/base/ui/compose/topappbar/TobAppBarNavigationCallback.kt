package au.com.zenroto.android.feature.base.ui.compose.topappbar

/**
 * Back and dismiss actions that TopAppBarNavigation runs when the state sets their flags.
 */
data class TobAppBarNavigationCallback(
    val onNavigateBack: () -> Unit,
    val onDismiss: () -> Unit
)
