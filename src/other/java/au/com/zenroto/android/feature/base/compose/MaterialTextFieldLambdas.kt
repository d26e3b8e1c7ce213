/*
 * Holds composable lambdas for text fields: a clear-text icon and a sample materialTextField.
 */
package au.com.zenroto.android.feature.base.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import au.com.zenroto.android.R

/**
 * Color.Unspecified applies no tint, so the drawable keeps its own colors.
 */
internal val clearIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_circle_cross),
        contentDescription = stringResource(id = R.string.textfield_clear_text_accessibility),
        tint = Color.Unspecified
    )
}

/**
 * Passes hard-coded value and placeholder strings, plus an empty lambda as the third argument.
 */
internal val placeholder: @Composable () -> Unit = {
    materialTextField(
        value = "Content",
        placeholder = "text",
        { }
    )
}
