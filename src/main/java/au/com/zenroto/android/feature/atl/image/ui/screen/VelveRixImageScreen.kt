/*
 * Renders a photo above a card holding one navigation item, inside the app theme and the shared
 * base layout. The caller passes two state and dispatch pairs. The screen's own pair drives the
 * base layout and the card click. The photo pair goes straight to PhotoScreen. The top bar and the
 * body are drawn only when the common state is None and the state has data; otherwise both slots
 * stay empty.
 */
package au.com.zenroto.android.feature.atl.image.ui.screen

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.NavigationItemWithDefaults
import au.com.zenroto.android.feature.base.ui.compose.BaseContent
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.photo.PhotoScreen
import au.com.zenroto.android.feature.base.ui.compose.photo.PhotoViewContract
import au.com.zenroto.android.feature.base.ui.compose.style.AppTheme
import au.com.zenroto.android.feature.base.ui.compose.style.outlineColor
import au.com.zenroto.android.feature.base.ui.compose.topappbar.APTopAppBar
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarNavigation
import au.com.zenroto.android.feature.base.ui.compose.topappbar.TopAppBarUiContainer
import au.com.zenroto.android.feature.base.ui.compose.topappbar.createNavigationCallback

/**
 * Screen data arrives only as parameters, and user actions leave through the two dispatch lambdas.
 */
@Composable
fun VelveRixImageScreen(
    state: VelveRixImageContract.State,
    dispatch: (BaseUiEvent) -> Unit,
    photoState: PhotoViewContract.State,
    photoDispatch: (BaseUiEvent) -> Unit,
    container: TopAppBarUiContainer
) {
    // Remembered across recompositions, so the top bar and the navigation callback keep sharing
    // one controller and one back stack.
    val navController = rememberNavController()

    // The theme wraps the whole tree, so everything below, including outlineColor(), reads its
    // values.
    AppTheme {
        BaseContent(
            commonState = state.commonState,
            dispatch = dispatch,
            topBar = {
                if (state.commonState == CommonState.None && state.hasData) {
                    // Uses the same condition as the body, so the bar and its navigation wiring
                    // always appear together.
                    APTopAppBar(
                        container,
                        navController
                    )
                }
            },
        ) {
            if (state.commonState == CommonState.None && state.hasData) {
                // The cast throws if the composition has no hosting activity, because
                // LocalActivity.current can be null.
                val activity = LocalActivity.current as Activity
                // Built from both the activity and the shared nav controller, then registered with
                // the same container that the top bar receives.
                val navigationCallback = createNavigationCallback(
                    activity,
                    navController
                )
                TopAppBarNavigation(
                    container,
                    navigationCallback
                )

                // The background is applied before the padding, so the outline colour also fills
                // the 24 dp side margins. The whole column scrolls vertically.
                Column(
                    modifier = Modifier
                        .background(color = outlineColor(), shape = RectangleShape)
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Placed first in the column, so the photo sits above the contact card.
                    PhotoScreen(
                        state = photoState,
                        dispatch = photoDispatch,
                        modifier = Modifier
                            .weight(1f, true),
                    )

                    // The contact item sends its event through the screen's dispatch, not
                    // photoDispatch.
                    OutlinedCard(
                        modifier = Modifier
                            .padding(top = 8.dp, bottom = 64.dp)
                    ) {
                        // Contact the recipient item
                        NavigationItemWithDefaults(
                            text = stringResource(id = R.string.contact_the_recipient_safe_drop_info_title),
                            onClick = { dispatch(VelveRixImageContract.UiEvent.MissingItemClicked) },
                        )
                    }
                }
            }
        }
    }
}
