package au.com.zenroto.android.feature.solriria.ui.view

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import au.com.zenroto.android.feature.base.ui.compose.style.darkOutline
import au.com.zenroto.android.feature.base.ui.compose.style.highlightYellow

/**
 * A card for the Customer Setup flow that can be used to display form steps and fields.
 *
 * @param modifier a [Modifier] for this composable
 * @param progress the amount of progress for the given step
 * @param content the ui elements (form fields) on the screen to capture data required to setup customer details
 */
@Composable
fun SolriRiaCard(
    modifier: Modifier,
    progress: Float?,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier) {
        progress?.let { ProgressIndicator(it) }

        OutlinedCard {
            content()
        }
    }
}

@Composable
internal fun ProgressIndicator(progress: Float) {
    val inspectionMode = LocalInspectionMode.current
    // Starts true only under preview tools, where LaunchedEffect never runs, so previews draw the
    // final progress at once.
    val isPreview = remember { mutableStateOf(inspectionMode) }
    // Outside preview the target is 0 until the effect below flips the flag, so the bar grows from
    // empty to progress over 600 ms, e.g. 0.5 reaches half width.
    val animatable by animateFloatAsState(
        targetValue = if (isPreview.value) progress else 0f,
        animationSpec = tween(600),
        label = "progress indicator animation",
    )

    // The constant key runs this once per entry into composition, so the animation does not replay
    // on recomposition.
    LaunchedEffect(true) {
        isPreview.value = true
    }

    LinearProgressIndicator(
        progress = { animatable },
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp)
            .semantics { },
        color = MaterialTheme.colorScheme.primary,
        trackColor = if (isSystemInDarkTheme()) darkOutline else highlightYellow,
        strokeCap = StrokeCap.Butt,
        gapSize = 0.dp,
        drawStopIndicator = {},
    )
}
