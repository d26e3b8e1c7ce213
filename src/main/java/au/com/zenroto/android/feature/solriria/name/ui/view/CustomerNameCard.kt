/*
 * Renders the customer name step as a stateless card that shows progress, a given-name field, a
 * surname field and a next button. Everything on screen comes from the State passed in. Each edit
 * becomes a UiEvent sent through dispatch, so typed text only shows once the caller supplies a
 * State with the new value. Validation errors arrive as string resource ids and are passed
 * straight to the text fields.
 */
package au.com.zenroto.android.feature.solriria.name.ui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.MaterialTextField
import au.com.zenroto.android.feature.base.ui.compose.primaryButton
import au.com.zenroto.android.feature.solriria.name.ui.screen.CustomerNameUiContract
import au.com.zenroto.android.feature.solriria.name.ui.screen.CustomerNameUiContract.UiEvent
import au.com.zenroto.android.feature.solriria.ui.view.SolriRiaCard

@Composable
fun CustomerNameCard(
    modifier: Modifier,
    state: CustomerNameUiContract.State,
    dispatch: (BaseUiEvent) -> Unit
) {
    // Both fields and the button go inside the card's content lambda, and the card's progress
    // indicator is fed from state.progress.
    SolriRiaCard(
        modifier = modifier,
        progress = state.progress
    ) {
        // ImeAction.Next on the given-name field and ImeAction.Done on the surname field set the
        // keyboard action key for each field, Next on the first and Done on the last.
        CustomerNameTextField(
            title = stringResource(id = R.string.customer_setup_first_name),
            value = state.name,
            validationError = state.nameValidationError,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            testTag = "given_name",
            onNameChanged = { dispatch(UiEvent.NameUpdated(it)) }
        )
        CustomerNameTextField(
            title = stringResource(id = R.string.customer_setup_surname),
            value = state.surname,
            validationError = state.surnameValidationError,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            testTag = "surname",
            onNameChanged = { dispatch(UiEvent.SurnameUpdated(it)) }
        )
        // The button's padding is set here, not inside NextButton. The button itself only
        // dispatches NextClicked, and any check of the names happens wherever that event is
        // handled.
        NextButton(modifier = Modifier.padding(24.dp), dispatch = dispatch)
    }
}

/**
 * Wraps MaterialTextField with the padding and accessibility setup shared by both name fields; the
 * value shown is always the one passed in, never local state.
 */
@Composable
fun CustomerNameTextField(
    title: String,
    value: String,
    validationError: Int? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    testTag: String? = null,
    onNameChanged: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            // Announce the field and its error as a single accessibility node
            .semantics(mergeDescendants = true) {}
            .padding(start = 24.dp, end = 24.dp, top = 24.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // fieldTag takes a non-null String, so a missing testTag is replaced with an empty string.
        MaterialTextField(
            label = title,
            value = value,
            onValueChange = onNameChanged,
            errorResId = validationError,
            keyboardOptions = keyboardOptions,
            fieldTag = testTag ?: ""
        )
    }
}

@Composable
fun NextButton(
    modifier: Modifier,
    dispatch: (BaseUiEvent) -> Unit
) {
    // testTag is chained onto the caller's modifier, so padding passed by the caller is kept.
    primaryButton(modifier = modifier.testTag("btn_next"),
        text = stringResource(id = R.string.btn_next),
        onClick = { dispatch(UiEvent.NextClicked) })
}
