/*
 * Shows a confirmation dialog that spans the screen width. It is a bordered surface holding an
 * optional title, the caller's content and the DialogButtons. String resource ids for the title
 * and button captions are resolved during composition. onConfirm goes straight to DialogButtons,
 * and onCancel serves both the cancel button and any dismissal of the dialog itself.
 */
package au.com.zenroto.android.feature.base.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import au.com.zenroto.android.feature.base.ui.compose.style.onPrimaryColor

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfirmationDialog(
    titleRes: Int?,
    confirmTextRes: Int,
    dismissTextRes: Int,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    content: @Composable () -> Unit,
) {
    // With onDismissRequest set to onCancel, a back press, a tap outside and the cancel button all
    // reach the same callback. Setting usePlatformDefaultWidth to false lifts the platform width
    // limit, so the dialog fills the width minus 16dp on each side.
    AlertDialog(
        onDismissRequest = onCancel,
        modifier = Modifier.padding(horizontal = 16.dp),
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        ),
        content = {
            Surface(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                // All four corners use the medium shape's single corner size
                shape = RoundedCornerShape(MaterialTheme.shapes.medium.topEnd),
                border = BorderStroke(
                    CardDefaults.outlinedCardBorder().width,
                    SolidColor(onPrimaryColor())
                )
            ) {
                // The padding sets start, top and end only, so the column has no bottom inset
                // below the buttons.
                Column(
                    modifier = Modifier.padding(start = 32.dp, top = 32.dp, end = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null titleRes gives an empty string, but the text and its 16dp bottom
                    // padding still take space, so the content below starts at the same place
                    // either way.
                    APText(
                        style = APTextStyle.Subheading1,
                        modifier = Modifier.testTag("txt_confirmation_dialog_title").padding(bottom = 16.dp),
                        text = titleRes?.let { stringResource(id = it) } ?: ""
                    )

                    // The caller's content gets the column's 32dp start and 16dp end insets.
                    content()

                    // Both caption ids are resolved here, so each must refer to an existing string
                    // resource.
                    DialogButtons(
                        confirmButtonCaption = stringResource(id = confirmTextRes),
                        cancelButtonCaption = stringResource(id = dismissTextRes),
                        onConfirm = onConfirm,
                        onCancel = onCancel,
                        modifier = Modifier.padding(top = 32.dp)
                    )

                }
            }
        }
    )
}
