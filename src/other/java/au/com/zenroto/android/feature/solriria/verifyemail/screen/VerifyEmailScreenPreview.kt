/*
 * Design-time preview that renders verifyEmailScreen inside a Column with inline stub contracts,
 * so the layout can be viewed without a real view model.
 */
package au.com.zenroto.android.feature.solriria.verifyemail.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import au.com.zenroto.android.feature.base.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.solriria.screen.topappbar.TopAppBarUiContract
import kotlinx.coroutines.flow.MutableStateFlow

@Preview(showBackground = true)
@Composable
fun VerifyEmailScreenPreview() {
    Column {
        verifyEmailScreen(
            uiContract = object : VerifyEmailUiContract {
                // Events are discarded, so buttons in the preview do nothing.
                override fun dispatch(uiEvent: BaseUiEvent) = Unit

                // Each call builds a new flow of fixed sample values, and the two different
                // addresses make the token email and the saved email easy to tell apart on screen.
                override fun getStateFlow(): MutableStateFlow<VerifyEmailUiContract.VerifyEmailUiState> =
                    MutableStateFlow(
                        VerifyEmailUiContract.VerifyEmailUiState(
                            isDialogDismissed = false,
                            emailFromSignUpToken = "user@mail.example",
                            savedEmail = "saved@mail.example"
                        )
                    )
            },
            appTopBarUiContract = object : TopAppBarUiContract {
                override fun dispatch(uiEvent: BaseUiEvent) {

                }

                // A default State() gives the top bar its default values.
                override fun getStateFlow(): MutableStateFlow<TopAppBarUiContract.State> =
                    MutableStateFlow(TopAppBarUiContract.State())


            }
        )
    }
}
