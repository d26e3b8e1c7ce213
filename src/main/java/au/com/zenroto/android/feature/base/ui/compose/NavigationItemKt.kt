@file:JvmName("NavigationItemKt")
@file:JvmMultifileClass

package au.com.zenroto.android.feature.base.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import au.com.zenroto.android.R

/**
 * Called with no arguments, so PaddedTintedIcon runs with whatever defaults it declares.
 */
val navigationItemLambda1: @Composable () -> Unit = { PaddedTintedIcon() }

/**
 * Same body as navigationItemLambda3, but the two are separate instances and do not compare equal.
 */
val navigationItemLambda2: @Composable () -> Unit = { ClickablePaddedIcon() }

val navigationItemLambda3: @Composable () -> Unit = { ClickablePaddedIcon() }

// Not referenced elsewhere; kept as the app declares it.
val vectorIconLambda: @Composable () -> Unit = { VectorIcon64(ImageVector.vectorResource(id = R.drawable.ic_info)) }

// Not referenced elsewhere; kept as the app declares it.
val paddedTintedIconLambda: @Composable () -> Unit = { PaddedTintedIcon() }
