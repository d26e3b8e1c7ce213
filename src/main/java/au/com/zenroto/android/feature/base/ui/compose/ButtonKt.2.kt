package au.com.zenroto.android.feature.base.ui.compose

import androidx.compose.runtime.Composable

/**
 * One shared lambda instance that takes no parameters for every caller.
 */
val buttonLambda: @Composable () -> Unit = { ThemedIcon22() }
