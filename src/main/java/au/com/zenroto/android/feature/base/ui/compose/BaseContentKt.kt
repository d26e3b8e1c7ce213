/*
 * Holds reusable composable lambdas: an empty slot and a snackbar renderer with fixed colours.
 */
@file:JvmName("BaseContentKt")
@file:JvmMultifileClass

package au.com.zenroto.android.feature.base.ui.compose

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import au.com.zenroto.android.feature.base.ui.compose.style.darkOutline
import au.com.zenroto.android.feature.base.ui.compose.style.white

/**
 * Draws nothing, for slots that need a composable.
 */
val baseContentLambda1: @Composable () -> Unit = {}

/**
 * Action text shares the content colour.
 */
val baseContentLambda2: @Composable (SnackbarData) -> Unit =
    { data -> Snackbar(snackbarData = data, containerColor = darkOutline, contentColor = white, actionColor = white) }
