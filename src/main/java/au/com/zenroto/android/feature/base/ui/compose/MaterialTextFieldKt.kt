/*
 * Holds one composable lambda that draws a close icon, described for accessibility by the
 * clear-text string.
 */
@file:JvmName("MaterialTextFieldKt")
@file:JvmMultifileClass

package au.com.zenroto.android.feature.base.ui.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * Color.Unspecified keeps the drawable's own colours untinted.
 */
val materialTextFieldLambda: @Composable () -> Unit =
    { Icon(painter = painterResource(id = R.drawable.zenroto_ic_close_token), contentDescription = stringResource(id = zenroto.common.libs.ui.R.string.clear_text), tint = Color.Unspecified) }
