/*
 * Shows the attempted-delivery screen in Compose: a photo view above a tracking detail card that
 * holds learn-more and close buttons. The screen takes two state and dispatch pairs, so photo
 * events go to photoDispatch and button events go to dispatch. The top bar and the body are drawn
 * only when the common state is None and hasData is true. In every other state, only BaseContent
 * and the navigation wiring are composed. A NavController remembered here is shared by the top bar
 * and the navigation callback.
 */
package au.com.zenroto.android.feature.attempteddelivery.image.ui.screen

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import au.com.zenroto.android.feature.attempteddelivery.R
import au.com.zenroto.android.feature.attempteddelivery.ui.view.AttemptedDeliveryLearnMoreButton
import au.com.zenroto.android.feature.base.ui.compose.BaseContent
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.photo.PhotoScreen
import au.com.zenroto.android.feature.base.ui.compose.photo.PhotoViewContract
import au.com.zenroto.android.feature.base.ui.compose.primaryButton
import au.com.zenroto.android.feature.base.ui.compose.style.AppTheme
import au.com.zenroto.android.feature.base.ui.compose.style.outlineColor
import au.com.zenroto.android.feature.base.ui.compose.topappbar.APTopAppBar
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarNavigation
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer
import au.com.zenroto.android.feature.base.ui.compose.topappbar.createNavigationCallback
import au.com.zenroto.android.feature.base.ui.view.postiecard.genericTrackDetailCard

@Composable
internal fun AttemptedDeliveryImageScreen(
    state: AttemptedDeliveryImageContract.State,
    dispatch: (BaseUiEvent) -> Unit,
    photoState: PhotoViewContract.State,
    photoDispatch: (BaseUiEvent) -> Unit,
    container: TopAppBarUiContainer
) {
    // One remembered controller is passed both to APTopAppBar and to createNavigationCallback, so
    // the bar and the callback act on the same back stack.
    val navController = rememberNavController()
    AppTheme {
        BaseContent(
            commonState = state.commonState,
            dispatch = dispatch,
            topBar = {
                if (state.commonState == CommonState.None && state.hasData) {
                    // This check matches the one guarding the body, so the bar never appears above
                    // an empty content area.
                    APTopAppBar(
                        container,
                        navController
                    )
                }
            }
        ) {
            // The screen must be hosted by an Activity, because a null LocalActivity makes this
            // cast throw.
            val navigationCallback = createNavigationCallback(
                LocalActivity.current as Activity,
                navController,
            )
            // This runs before the state check, so the container gets its navigation callback even
            // while loading or in an error state.
            TopAppBarNavigation(container, navigationCallback)
            if (state.commonState == CommonState.None && state.hasData) {
                // The horizontal padding sits after verticalScroll, so the background fills the
                // full width while the scrolled content is inset by 24dp on each side.
                Column(
                    modifier = Modifier
                        .background(outlineColor(), RectangleShape)
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Photo events go to photoDispatch rather than the screen's dispatch, so the
                    // photo view's own state handling receives them.
                    PhotoScreen(
                        Modifier,
                        state = photoState,
                        dispatch = photoDispatch
                    )
                    genericTrackDetailCard(
                        modifier = Modifier.padding(bottom = 24.dp),
                        state = state.postieCard,
                    ) {
                        // Both buttons are passed in the card's trailing lambda and raise screen
                        // events through dispatch.
                        AttemptedDeliveryLearnMoreButton(
                            onClick = { dispatch(AttemptedDeliveryImageContract.UiEvent.LearnMoreClicked) }
                        )
                        // The btn_close test tag lets UI tests find this button.
                        primaryButton(
                            modifier = Modifier
                                .padding(bottom = 24.dp)
                                .testTag("btn_close"),
                            text = stringResource(R.string.close_button_text),
                            onClick = { dispatch(AttemptedDeliveryImageContract.UiEvent.CloseClicked) }
                        )
                    }
                }
            }
        }
    }
}
