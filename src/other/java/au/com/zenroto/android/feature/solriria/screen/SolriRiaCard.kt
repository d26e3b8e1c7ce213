/*
 * Draws a Material card whose column can begin with a full-width progress bar above the caller's
 * content. When a progress value is given, the private indicator animates it from zero over 600 ms
 * on first composition, driven by a remembered flag that a launched effect turns on. The bar is
 * hidden from accessibility services, and its track colour follows the system dark theme.
 */
package au.com.zenroto.android.feature.solriria.screen

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics

import unnamed.ColorKt

@Composable
fun SolriRiaCard(
    modifier: Modifier,
    progress: Float?,
    content: @Composable ColumnScope.() -> Unit,
) {
    Card(
        modifier = modifier,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null progress leaves out the bar, so the content starts at the top of the card.
            progress?.let {
                ProgressIndicator(progress)
            }

            content()
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun ProgressIndicator(progress: Float) {
    // In inspection mode the bar is shown at its target value right away; otherwise it animates from zero.
    val inspectionMode = LocalInspectionMode.current
    val visibleState = remember {
        // Outside inspection mode the flag starts false, so the first frame targets 0F.
        mutableStateOf(inspectionMode)
    }

    val animatedProgress by animateFloatAsState(
        targetValue = if (visibleState.value) progress else 0F,
        animationSpec = tween(durationMillis = 600),
        label = "progress indicator animation"
    )

    // Keyed on a constant, this runs once per entry into composition. Setting the flag moves the
    // target to progress, which starts the tween. Later progress changes animate from the current
    // value, because the flag stays true.
    LaunchedEffect(true) {
        visibleState.value = true
    }

    LinearProgressIndicator(
        modifier = Modifier
            .fillMaxWidth()
            .semantics {
                // Screen readers skip the bar.
                invisibleToUser()
            },
        progress = animatedProgress,
        color = MaterialTheme.colorScheme.primary,
        trackColor = if (isSystemInDarkTheme()) ColorKt.DarkTrackColor else ColorKt.LightTrackColor
    )
}
