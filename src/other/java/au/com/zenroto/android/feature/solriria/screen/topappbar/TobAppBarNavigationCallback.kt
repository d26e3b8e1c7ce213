/*
 * Bundles the two navigation actions the top app bar can trigger: going back and dismissing.
 */
package au.com.zenroto.android.feature.solriria.screen.topappbar

data class TobAppBarNavigationCallback(
    val onNavigateBack: () -> Unit,
    val onDismiss: () -> Unit
)
