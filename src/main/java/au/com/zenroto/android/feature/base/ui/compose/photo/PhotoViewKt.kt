/*
 * Shows one photo loaded from a URL with pinch zoom and pan, an animated rotation, a timestamp
 * line and download and rotate buttons, and reacts to permission outcomes held in the screen
 * state. PhotoScreen owns the rotation angle and passes it both to the rotated image column and to
 * PhotoActions, which adds to it on each tap. Photo owns its own zoom scale and transform origin.
 * Download clicks, image load results and failed permission prompts all leave through the single
 * dispatch callback as BaseUiEvents. The incoming State decides whether the snackbar, the storage
 * dialog, the settings launch and the recoverable-security prompt appear.
 */
@file:JvmName("PhotoViewKt")

package au.com.zenroto.android.feature.base.ui.compose.photo

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.graphics.drawable.toBitmap
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.input.pointer.pointerInput
import au.com.zenroto.android.feature.base.R
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorSnackbar
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.style.APText
import au.com.zenroto.android.feature.base.ui.compose.style.APTextStyle
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Each button present gets weight 1, so when only one of canDownload and canRotate is true, that
 * button takes the full width. IntrinsicSize.Min on the row, combined with fillMaxHeight on the
 * buttons, makes both buttons as tall as the taller one.
 */
@Composable
fun PhotoActions(
    state: PhotoViewContract.State,
    onEvent: (BaseUiEvent) -> Unit,
    rotation: MutableFloatState,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(bottom = 16.dp)
    ) {
        if (state.canDownload)
            DownloadButton(
                Modifier.weight(1f).fillMaxHeight()
            ) {
                onEvent(PhotoViewContract.UiEvent.OnDownloadClicked)
            }
        if (state.canRotate)
            RotateButton(modifier = Modifier.weight(1f).fillMaxHeight()) {
                // The angle grows by 90 on each tap and is never wrapped (0, 90, 180, 270, 360,
                // ...), so the animation in PhotoScreen always turns the same way instead of
                // swinging back from 270 to 0.
                rotation.floatValue = rotation.floatValue + 90f
            }
    }
}

/**
 * Draws nothing when timestamp is null; otherwise it inserts the value into the image_timestamp
 * string resource and centres it.
 */
@Composable
fun Timestamp(timestamp: String?) {
    timestamp?.let {
        APText(
            style = APTextStyle.Body,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("txt_timestamp")
                .padding(top = 8.dp, bottom = 24.dp),
            text = stringResource(id = R.string.image_timestamp, timestamp),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The end padding here and the start padding in RotateButton together leave a 16dp gap between the
 * two buttons. Because padding is applied before clickable, the padded strip does not respond to
 * taps.
 */
@Composable
fun DownloadButton(
    modifier: Modifier, onDownload: () -> Unit
) {
    Card(
        modifier = modifier.fillMaxWidth().padding(end = 8.dp).clickable { onDownload() },
        shape = CircleShape
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Image(
                modifier = Modifier.padding(top = 16.dp, bottom = 16.dp, end = 8.dp),
                painter = painterResource(id = R.drawable.actionsheet_icon_download_orange),
                contentDescription = stringResource(id = R.string.image_download)
            )
            APText(
                style = APTextStyle.Body,
                textAlign = TextAlign.Center,
                text = stringResource(id = R.string.image_download)
            )
        }
    }
}

/**
 * Same layout as DownloadButton, with the rotate icon and label and the padding on the start side.
 */
@Composable
fun RotateButton(
    modifier: Modifier,
    onRotate: () -> Unit
) {
    Card(
        modifier = modifier.padding(start = 8.dp).clickable { onRotate() },
        shape = CircleShape
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Image(
                modifier = Modifier.padding(top = 16.dp, bottom = 16.dp, end = 8.dp),
                painter = painterResource(id = R.drawable.actionsheet_icon_rotate_orange),
                contentDescription = stringResource(id = R.string.image_rotate)
            )
            APText(
                style = APTextStyle.Body,
                textAlign = TextAlign.Center,
                text = stringResource(id = R.string.image_rotate)
            )
        }

    }
}

/**
 * Holds zoom state locally, so the zoom is reset whenever this composable leaves composition and
 * returns. It also reports the load outcome through dispatch.
 */
@Composable
fun Photo(
    imageUrl: String?,
    dispatch: (BaseUiEvent) -> Unit
) {
    val initialScale = 1F
    val transOrigin = TransformOrigin.Center

    // Every pointer event multiplies this value by its zoom factor with no limit, so it can drop
    // below 1 while the user pinches inward.
    val scale = remember { mutableFloatStateOf(initialScale) }
    val isZoomed: MutableState<Boolean> = remember { mutableStateOf(false) }


    val animatedScale by animateFloatAsState(
        targetValue = scale.floatValue,
        label = "scale back"
    )
    val targetSize = remember { mutableStateOf(IntSize.Zero) }
    val targetOrigin = remember { mutableStateOf(transOrigin) }

    val imageRequest = ImageRequest.Builder(LocalContext.current)
        .data(imageUrl)
        .crossfade(100)
        .build()

    // While zoomed, the animated scale is drawn. Once a gesture brings the scale to 1 or below,
    // the raw value is used, so the image follows the fingers directly with no spring.
    val someScale = if (isZoomed.value) {
        animatedScale
    } else {
        scale.floatValue
    }

    // graphicsLayer scales the image around targetOrigin. onGloballyPositioned records the
    // laid-out pixel size, which the gesture code uses to turn pan distances into pivot fractions.
    val cmModifier = Modifier
        .graphicsLayer(
            scaleX = someScale,
            scaleY = someScale,
            transformOrigin = targetOrigin.value
        )
        .fillMaxSize()
        .onGloballyPositioned { coordinates ->
            targetSize.value = coordinates.size
        }
        .pointerInput(Unit) {
            // Size is taken once when the gesture handler starts
            val size = targetSize.value
            // Pinch to zoom; while zoomed, panning moves the transform origin
            awaitEachGesture {
                // A gesture starts with the first press. The loop then handles one pointer event
                // per pass until no pointer is still pressed.
                awaitFirstDown()
                do {
                    val event = awaitPointerEvent()
                    // Example: at scale 1.0, a pinch with zoom 1.5 gives 1.5, and a later event
                    // with 0.5 gives 0.75.
                    scale.floatValue *= event.calculateZoom()
                    if (scale.floatValue > 1) {
                        isZoomed.value = true

                        // The pan in pixels is divided by the recorded size to get a fraction.
                        // Example: a 100px drag right on a 1000px-wide image moves pivotFractionX
                        // from 0.5 to 0.6.
                        val offset = event.calculatePan()
                        val newOffset = Offset(targetOrigin.value.pivotFractionX.plus(
                            (offset.x / size.width)
                        ), targetOrigin.value.pivotFractionY.plus(
                            (offset.y / size.height)
                        )
                        )
                        // Clamping keeps the pivot inside the image, between 0 and 1 on each axis,
                        // however far the user drags.
                        targetOrigin.value = TransformOrigin(
                            newOffset.x.coerceIn(0F, 1F),
                            newOffset.y.coerceIn(0F, 1F)
                        )
                    } else {
                        // At scale 1 or below, the origin goes back to the centre, so the next
                        // zoom starts from the middle.
                        isZoomed.value = false
                        targetOrigin.value = transOrigin
                    }
                } while (event.changes.any { it.pressed })
            }
        }

    // On success, the loaded drawable is converted to a Bitmap and sent with OnImageLoadSuccess.
    // On failure, only OnImageLoadError is sent. ContentScale.Fit shows the whole image inside the
    // bounds.
    AsyncImage(
        model = imageRequest,
        contentDescription = null,
        modifier = cmModifier
            .clip(RectangleShape)
            .padding(top = 24.dp)
            .testTag("img_photo"),
        onSuccess = { dispatch.invoke(PhotoViewContract.UiEvent.OnImageLoadSuccess(it.result.drawable.toBitmap())) },
        onError = { dispatch.invoke(PhotoViewContract.UiEvent.OnImageLoadError) },
        contentScale = ContentScale.Fit
    )
}

@Composable
fun PhotoScreen(
    modifier: Modifier,
    state: PhotoViewContract.State,
    dispatch: (BaseUiEvent) -> Unit
) {
    // Two thirds of the screen height in dp, used as the outer column's maximum height. Example:
    // 900dp gives 600dp.
    val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat() * 2 / 3
    // The angle is held here so that the rotated column and PhotoActions share one state.
    val rotationAngle = remember { mutableFloatStateOf(0F) }
    val animatedAngle by animateFloatAsState(
        targetValue = rotationAngle.floatValue,
        label = "rotate"
    )

    // The smart cast to CommonState.Snackbar is what allows reading messageRes and dismissable.
    if (state.commonState is CommonState.Snackbar) {
        ErrorSnackbar(
            state.commonState.messageRes, state.commonState.dismissable, dispatch = dispatch
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .heightIn(max = screenHeight.dp)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the image column the space left after the timestamp and action row. The
        // rotation applies to the whole column, including the zoomed image.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .rotate(animatedAngle),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Until isInitialised is true the column stays empty, and Photo's remembered zoom
            // state only starts when it first appears.
            if (state.isInitialised) {
                Photo(
                    imageUrl = state.url, dispatch = dispatch
                )
            }
        }
        Timestamp(timestamp = state.formattedDate)

        PhotoActions(
            state,
            onEvent = dispatch,
            rotation = rotationAngle,
        )
    }

    // The storage dialog is shown only when downloading is allowed and a download result is
    // present.
    if (state.canDownload) {
        state.downLoadResultState?.let {
            StoragePermissionDialog(
                dispatch = dispatch, state = it
            )
        }
    }
    // Both helpers are called on every composition and each checks the state itself before doing
    // anything.
    permissionError(state, dispatch)
    permissionDialog(state)


}

/**
 * While isGivePermissionOpen is true, opens the system app-details settings page for this package.
 * The effect runs each time the flag turns true, and again if hasPermissionError changes while the
 * flag stays true.
 */
@Composable
fun permissionDialog(state: PhotoViewContract.State) {
    if (state.isGivePermissionOpen) {
        val context = LocalContext.current
        LaunchedEffect(state.hasPermissionError) {
            // Requires the composition's context to be an Activity; any other context makes this
            // cast throw.
            val activity = context as Activity
            val uri = Uri.fromParts("package", activity.packageName, null)
            val settingsIntent: Intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri
            )
            // The outcome comes back to the Activity's result callback under request code 1000.
            activity.startActivityForResult(settingsIntent, 1000)
        }
    }
}

/**
 * Acts only when hasPermissionError is set. It reruns whenever that error value changes.
 */
@Composable
fun permissionError(
    state: PhotoViewContract.State,
    onEvent: (BaseUiEvent) -> Unit
) {
    if (state.hasPermissionError != null) {
        val context = LocalContext.current
        LaunchedEffect(state.hasPermissionError) {
            val error = state.hasPermissionError
            // RecoverableSecurityException carries a system prompt the user can accept. Any other
            // error type, or an older API level, does nothing here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                error is RecoverableSecurityException
            ) {
                try {
                    val activity = context as Activity
                    // The prompt's result returns to the Activity under request code 1001. If the
                    // sender can no longer be started, OnPermissionGrantFailed is dispatched
                    // instead.
                    activity.startIntentSenderForResult(
                        error.userAction.actionIntent.intentSender, 1001, null, 0, 0, 0, null
                    )
                } catch (e: IntentSender.SendIntentException) {
                    onEvent.invoke(PhotoViewContract.UiEvent.OnPermissionGrantFailed)
                }
            }
        }
    }
}
